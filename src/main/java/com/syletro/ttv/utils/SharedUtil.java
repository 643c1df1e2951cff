/*
 * Stores and reads strings in one private SharedPreferences file shared by all callers.
 */
package com.syletro.ttv.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class SharedUtil {
    private static final String FILE_NAME = "ttv_share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, and a
        // null value removes the key.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 没有存过时返回 ""
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }
}
