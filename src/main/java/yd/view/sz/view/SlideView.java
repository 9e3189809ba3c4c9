/*
 * Makes a row follow horizontal finger drags by scrolling its own content, clamped between 0 and
 * the holder width, and animates it fully open or fully closed on release. Touches arrive from
 * outside through onRequireTouchEvent, not through the view's own touch handling. mLastX and
 * mLastY carry the previous event's point between calls, so each move is measured against it.
 * smoothScrollTo starts a Scroller, and computeScroll advances it on each redraw.
 */
package yd.view.sz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import yd.view.sz.R;

/**
 * A list row that slides left to show its delete holder (R.id.holder, from slide_view_merge) at
 * its right. ListViewCompat hands it the touches that land on it. The listener hears
 * SLIDE_STATUS_START_SCROLL when a touch starts, then SLIDE_STATUS_ON when the row is let go slid
 * open, or SLIDE_STATUS_OFF when it is let go closed (a plain tap gives OFF too).
 */
public class SlideView extends LinearLayout {
    public static final int SLIDE_STATUS_OFF = 0;
    public static final int SLIDE_STATUS_START_SCROLL = 1;
    public static final int SLIDE_STATUS_ON = 2;

    public interface OnSlideListener {
        void onSlide(View view, int status);
    }

    /** A move counts as a slide when it is at least this many times wider than it is high. */
    private static final int TAN = 2;

    /**
     * Container into which setContentView adds the row's own layout.
     */
    private FrameLayout mViewContent;
    private Scroller mScroller;
    private OnSlideListener mOnSlideListener;
    /**
     * 80 dp in px, for example 240 px on a density-3 screen. It is both the drag limit and the
     * fully open scroll position.
     */
    private int mHolderWidth;
    /**
     * Point of the previous event handled, as that event gave it.
     */
    private int mLastX;
    private int mLastY;

    public SlideView(Context context) {
        super(context);
        initView();
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        mScroller = new Scroller(getContext());
        // Inflating into this view is what makes R.id.view_content findable on the next line.
        View.inflate(getContext(), R.layout.slide_view_merge, this);
        mViewContent = (FrameLayout) findViewById(R.id.view_content);
        mHolderWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                getResources().getDisplayMetrics()));
    }

    public void setContentView(View view) {
        mViewContent.addView(view);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        mOnSlideListener = onSlideListener;
    }

    /** Slides the row closed. */
    public void shrink() {
        // Starts no animation when the row is already closed.
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    /** Follows a touch on this row: a horizontal drag slides it, the release opens or closes it. */
    public void onRequireTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int scrollX = getScrollX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press stops a running open or close animation where it is, so the drag
                // continues from the current offset.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                if (mOnSlideListener != null) {
                    mOnSlideListener.onSlide(this, SLIDE_STATUS_START_SCROLL);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event. The first move after a press uses
                // the press point, which is saved at the end of this method.
                int deltaX = x - mLastX;
                int deltaY = y - mLastY;
                // Slides only on mostly horizontal moves. dx 30 with dy 10 passes (30 >= 20), but
                // dx 30 with dy 20 fails (30 < 40), and a zero dx is ignored.
                if (deltaX != 0 && Math.abs(deltaX) >= Math.abs(deltaY) * TAN) {
                    // Dragging left gives a negative deltaX, which raises scrollX and reveals the
                    // holder at the right. The clamp keeps it between closed and fully open.
                    int newScrollX = scrollX - deltaX;
                    if (newScrollX < 0) {
                        newScrollX = 0;
                    } else if (newScrollX > mHolderWidth) {
                        newScrollX = mHolderWidth;
                    }
                    scrollTo(newScrollX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps by the halfway point. With a 240 px holder, a release at 121 opens the row
                // and a release at 120 closes it.
                int target = scrollX > mHolderWidth / 2 ? mHolderWidth : 0;
                smoothScrollTo(target);
                if (mOnSlideListener != null) {
                    // The listener hears the target state at once, before the animation ends.
                    mOnSlideListener.onSlide(this, target == 0 ? SLIDE_STATUS_OFF : SLIDE_STATUS_ON);
                }
                break;
            default:
                break;
        }
        // Saved for every action, including the press, so the next move has its starting point.
        mLastX = x;
        mLastY = y;
    }

    private void smoothScrollTo(int destX) {
        int scrollX = getScrollX();
        // The duration is 3 ms per pixel, so closing from 240 px takes 720 ms.
        mScroller.startScroll(scrollX, 0, destX - scrollX, 0, Math.abs(destX - scrollX) * 3);
        // invalidate causes the redraw whose computeScroll takes the first animation step.
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns false once the Scroller has finished, which ends the redraw chain.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Asks for another frame so the next step of the animation is drawn.
            postInvalidate();
        }
    }
}
