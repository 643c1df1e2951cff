/*
 * A single Gson instance, created when the class loads, is returned by every call.
 */
package com.syletro.ttv.https.utils;

import com.google.gson.Gson;

/**
 * 解析接口数据共用的 Gson
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
