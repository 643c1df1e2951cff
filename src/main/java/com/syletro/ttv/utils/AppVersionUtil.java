/*
 * Reads the app's own versionName from PackageManager and falls back to "" when the lookup fails.
 */
package com.syletro.ttv.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    /**
     * 取得 app 版本名称, 取不到时返回 ""
     */
    public static String getVersion(Context context) {
        try {
            // Flags 0 asks for the basic PackageInfo only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
