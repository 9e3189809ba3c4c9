/*
 * Gives an EditText a ruled-paper look. Each draw paints one light gray line per text line, then
 * draws the text over them.
 */
package yd.view.sz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that draws a thin line under each row of its text.
 */
public class LinedEditText extends EditText {
    /**
     * Reused across draws, so onDraw allocates nothing.
     */
    private Rect mRect = new Rect();
    private Paint mPaint = new Paint();

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFDDDDDD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getLineCount();
        for (int i = 0; i < count; i++) {
            // getLineBounds fills mRect with the box of line i and returns its baseline. The line
            // is drawn 1 px below that baseline, across the full width of the box.
            int baseline = getLineBounds(i, mRect);
            canvas.drawLine(mRect.left, baseline + 1, mRect.right, baseline + 1, mPaint);
        }
        // super draws after the lines, so the text and cursor stay on top of them.
        super.onDraw(canvas);
    }
}
