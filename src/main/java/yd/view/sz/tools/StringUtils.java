/*
 * Validates form text: blank, a mobile number, an email address. Each check trims the text first,
 * and null is always rejected or treated as empty.
 */
package yd.view.sz.tools;

import java.util.regex.Pattern;

/**
 * Checks on the text of the account forms.
 */
public class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** True for null, "" and text of spaces only. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhone(String str) {
        // Example: " 13812345678 " passes after trimming, "12812345678" fails on its second digit,
        // and a 10-digit number fails the length.
        return str != null && PHONE.matcher(str.trim()).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str.trim()).matches();
    }
}
