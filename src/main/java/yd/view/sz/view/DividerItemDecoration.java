/*
 * Draws a divider after every child of a RecyclerView and reserves the space for it. The divider
 * is drawn under the items, in onDraw, and its thickness is the drawable's intrinsic size, or 1px
 * when it has none. getItemOffsets and onDraw must use the same size, or the line would overlap
 * the rows or leave gaps.
 */
package yd.view.sz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider between the rows of a list: the theme's list divider (a 1px grey line when the theme
 * has none). orientation 1 (VERTICAL_LIST) puts it below each row, 0 (HORIZONTAL_LIST) to the right
 * of each item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
    /**
     * Looks up the theme's android:listDivider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // A TypedArray must be recycled once it has been read.
        a.recycle();
        if (mDivider == null) {
            // An opaque light grey, used when the theme gives no divider.
            mDivider = new ColorDrawable(0xFFDDDDDD);
        }
        // Any value other than HORIZONTAL_LIST, for example 5, falls back to VERTICAL_LIST.
        mOrientation = orientation == HORIZONTAL_LIST ? HORIZONTAL_LIST : VERTICAL_LIST;
    }

    /**
     * height picks the intrinsic height, used by the vertical list, or the width, used by the
     * horizontal one.
     */
    private int size(boolean height) {
        int s = height ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // A ColorDrawable has no intrinsic size (-1), so it gets 1px.
        return s > 0 ? s : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL_LIST) {
                // Starts right after the child's bottom margin, in the space reserved below; a
                // child bottom of 200 with a 4px margin and a 1px divider fills y 204 to 205.
                final int top = child.getBottom() + params.bottomMargin;
                // Spans the list's width inside its padding.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size(true));
            } else {
                final int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + size(false), parent.getHeight() - parent.getPaddingBottom());
            }
            // The last child gets a divider too, since every child reserves one.
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last included, gets the gap: below it in a vertical list, to its right
        // in a horizontal one.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, size(true));
        } else {
            outRect.set(0, 0, size(false), 0);
        }
    }
}
