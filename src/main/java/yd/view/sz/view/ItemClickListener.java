/*
 * Callback contract between the list adapters and the screens that own them. Only onItemClick
 * carries the flag.
 */
package yd.view.sz.view;

import android.view.View;

/**
 * Taps reported by the RecyclerView adapters. flag is the tag the screen gave with
 * setItemClickListener, so one screen can tell its lists apart.
 */
public interface ItemClickListener {
    void onItemClick(View view, int postion, String flag);

    /**
     * postion is the position of the row that was pressed.
     */
    void onItemLongClick(View view, int postion);

    /** A tap on a button inside a row (call, follow, book ...). */
    void onItemSubViewClick(View view, int postion);
}
