/*
 * Watches scrolling and asks for the next page when the last row is visible. It remembers the item
 * count at which it last asked, so each length of the list triggers one request.
 */
package yd.view.sz.refresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Calls onLoadNextPage when the list's last row comes into view, once for each length of the
 * list (a new page makes it longer, so its own last row asks again).
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * -1 means nothing has been requested yet. Only the last count is kept, so a page that adds no
     * rows never triggers another request until the count changes.
     */
    private int mLoadedAtCount = -1;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses can report the last visible position; any
        // other layout gets no paging.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // Example: with 10 items, a last visible position of 9 asks once and stores 10; once a
        // page makes it 20, position 19 asks again. An empty list never asks.
        if (itemCount > 0 && lastVisible == itemCount - 1 && itemCount != mLoadedAtCount) {
            mLoadedAtCount = itemCount;
            onLoadNextPage(recyclerView);
        }
    }

    public abstract void onLoadNextPage(View view);
}
