/*
 * The same cells, default layout and click handling as BotmGrid_Adapter, under a type of its own.
 */
package yd.view.sz.adapter;

import android.content.res.TypedArray;

/**
 * A grid of shortcuts: a title with its icon from the TypedArray at the same index.
 */
public class ThreeGrid_Adapter extends BotmGrid_Adapter {
    public ThreeGrid_Adapter(String[] titles, TypedArray imgs) {
        super(titles, imgs);
    }
}
