/*
 * Thin wrappers over Log.e and Log.d that accept a null message.
 */
package com.syletro.ttv.utils;

import android.util.Log;

/**
 * 日志工具, msg 可为 null
 */
public class LogUtil {

    public static void debugE(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it is logged.
        Log.e(tag, String.valueOf(msg));
    }

    public static void debugD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
