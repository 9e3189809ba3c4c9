/*
 * Gives every grid cell the same gap on its left, right and bottom by setting the offsets
 * RecyclerView adds around each item. No gap is added on top.
 */
package yd.view.sz.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space px to the left, right and below each cell of a grid.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public GridSpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring cells each add space, so two columns sit 2 * space apart while the outer
        // edges get space once.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
