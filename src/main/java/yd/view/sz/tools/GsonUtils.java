/*
 * Parses a JSON string into one object of the given class with a new Gson on every call; a null or
 * empty string yields null rather than an exception.
 */
package yd.view.sz.tools;

import com.google.gson.Gson;

/**
 * Turns a JSON reply into its bean. Malformed JSON throws, and the callers catch it.
 */
public class GsonUtils {

    public static <T> T getSingleBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }
}
