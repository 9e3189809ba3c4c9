/*
 * Makes a vertical RecyclerView take the height of all its rows when it sits in an unbounded
 * parent. Only getHeight differs from LinearLayoutManager, so the list behaves as usual once it
 * gets a fixed or at-most height.
 */
package yd.view.sz.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

/**
 * A vertical list for RecyclerViews inside scroll views, measured with all of its rows. A scroll
 * view measures its content with an UNSPECIFIED height; RecyclerView (from API 23) still passes the
 * scroll view's own height along with it, so LinearLayoutManager would lay out only one screenful
 * and the list would scroll inside the page. While the height is UNSPECIFIED this manager reports
 * a height of 0, as RecyclerView itself does below API 23, and LinearLayoutManager then lays out
 * every row; the support library's auto-measure sizes the list to them.
 * <p>
 * Every caller's list is a vertical one (rows with vertical dividers, pull-up footers, menus),
 * while they pass 0, HORIZONTAL or 5 here; LinearLayoutManager rejects 5 with an
 * IllegalArgumentException. So the list is always vertical and the second argument is not used.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation) {
        // reverseLayout is false, so row 0 is at the top.
        super(context, VERTICAL, false);
    }

    @Override
    public int getHeight() {
        // Under EXACTLY or AT_MOST the real height is kept, so the list recycles rows and scrolls
        // as a normal RecyclerView does.
        return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? 0 : super.getHeight();
    }
}
