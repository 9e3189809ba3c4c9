/*
 * Lets a grid RecyclerView grow to the height of all its rows when a parent measures it without a
 * height limit. It also adds a fixed gap under the last row.
 */
package yd.view.sz.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

/**
 * A vertical grid of spanCount columns for RecyclerViews inside scroll views, measured with all of
 * its rows (as FullyLinearLayoutManager explains), plus bottomSpace px below the last row.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    private int mBottomSpace;

    public FullyGridLayoutManager(Context context, int spanCount, int bottomSpace) {
        super(context, spanCount);
        this.mBottomSpace = bottomSpace;
    }

    @Override
    public int getHeight() {
        // Returning 0 under UNSPECIFIED lets GridLayoutManager fill rows with no screen-height
        // limit. Any other mode keeps the real height.
        return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? 0 : super.getHeight();
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        // Copies the bounds so the caller's Rect is left unchanged. With 300 px of rows and a
        // bottomSpace of 40, the list asks for 340 px plus padding, which super then fits to
        // hSpec.
        Rect bounds = new Rect(childrenBounds);
        bounds.bottom += mBottomSpace;
        super.setMeasuredDimension(bounds, wSpec, hSpec);
    }
}
