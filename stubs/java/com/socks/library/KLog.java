/*
 * Stand-in for KLog (com.socks.library, com.github.zhaokaiqiang.klog), written for this project: the
 * library is not served here. Writes to android.util.Log, tagged with the calling class.
 */
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KLog {
    private KLog() {
    }

    public static void i(Object msg) {
        Log.i(callerTag(), String.valueOf(msg));
    }

    public static void i(String tag, Object... objects) {
        Log.i(tag, join(objects));
    }

    public static void e(Object msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    /** Logs the JSON text indented, or as it is when it is not JSON. */
    public static void json(String json) {
        String text = json;
        try {
            String t = json.trim();
            if (t.startsWith("{")) {
                text = new JSONObject(t).toString(4);
            } else if (t.startsWith("[")) {
                text = new JSONArray(t).toString(4);
            }
        } catch (Exception ignored) {
            // not JSON: logged as it is
        }
        Log.d(callerTag(), String.valueOf(text));
    }

    private static String join(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        return sb.toString();
    }

    private static String callerTag() {
        StackTraceElement[] st = new Throwable().getStackTrace();
        // The tag is the simple name of the class that called i, e or json (two stack frames up).
        // This stub logs only the message itself, without the file, line and method header that
        // KLog adds in front of each message.
        String name = st.length > 2 ? st[2].getClassName() : "KLog";
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
