/*
 * Decides whether a context can still be used to load images, treating null and finishing or
 * destroyed activities as unusable.
 */
package com.syletro.ttv.utils;

import android.app.Activity;
import android.content.Context;

public class ImgLoadUtils {

    /**
     * 页面已关闭(或 context 为 null)时返回 true, 此时不能再用 Glide 加载图片
     */
    public static boolean isDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        // Any context that is not an Activity, such as an application context, counts as still
        // alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isFinishing also catches an activity that is closing but has not yet been destroyed.
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
