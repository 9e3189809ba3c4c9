/*
 * Keeps string settings in named SharedPreferences files, which are private to the app. A read
 * returns defValue when the key is absent; a write replaces the value.
 */
package yd.view.sz.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes string values in the app's private SharedPreferences files. The file name
 * groups the keys, e.g. "denglu"/"mid" for the signed-in account and "start"/"flag" for the guide.
 */
public class PreferenceHelper {

    public static String readString(Context context, String fileName, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static void write(Context context, String fileName, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // commit writes to disk before returning, so a value is saved even if the process dies
        // right after; its boolean result is ignored here.
        sp.edit().putString(key, value).commit();
    }
}
