/*
 * Gives the width of the screen in pixels, from the display metrics of the resources, under three
 * names that all return the same value.
 */
package yd.view.sz.tools;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public class DensityUtils {

    /** Width for full-width dialogs and banners: the screen width in px. */
    public static int getDialogW(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenW(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenWidth(Context context) {
        // This is the width in the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
