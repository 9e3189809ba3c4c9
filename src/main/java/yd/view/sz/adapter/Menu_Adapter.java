/*
 * Reuses the binding of BotmGrid_Adapter on the info_item layout, where setting_item_text2 gets
 * the title and setting_item_text gets the icon.
 */
package yd.view.sz.adapter;

import android.content.res.TypedArray;

import yd.view.sz.R;

/**
 * The side menu's rows: a title with its icon from the TypedArray at the same index.
 */
public class Menu_Adapter extends BotmGrid_Adapter {
    public Menu_Adapter(String[] titles, TypedArray imgs) {
        super(titles, imgs, R.layout.info_item, R.id.setting_item_text2, R.id.setting_item_text);
    }
}
