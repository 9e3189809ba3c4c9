/*
 * Reports system facts: the SDK level, the current time as text, server times turned into text,
 * and the device id. Formatting uses the device's default time zone, and each read of the device
 * id swallows every failure.
 */
package yd.view.sz.tools;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * System information: SDK level, the current time, the device id.
 */
public class SystemTool {

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss"; the first four characters are the year. */
    public static String getDataTime() {
        // A new SimpleDateFormat on each call, so no formatter is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * A time from the server as "yyyy-MM-dd HH:mm". The server sends seconds since 1970; any
     * text that is not a number is shown as it is.
     */
    public static String getTime(String time) {
        // A null time gives "", not "null".
        if (time == null) {
            return "";
        }
        try {
            long seconds = Long.parseLong(time.trim());
            // Multiplied by 1000 because Date takes milliseconds; surrounding spaces are trimmed
            // before parsing.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /** The device id, or "" when it can't be read (no permission, no telephony). */
    public static String getPhoneIMEI(Context context) {
        // The catch covers a missing READ_PHONE_STATE permission (a SecurityException) and a null
        // TelephonyManager.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
