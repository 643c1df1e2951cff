/*
 * Static helpers that open a URL in an external app through an ACTION_VIEW intent and copy plain
 * text to the system clipboard.
 */
package com.syletro.ttv.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class CommUtils {

    /**
     * 用外部浏览器打开网址
     */
    public static void openBrowser(String url, Context context) {
        // A null or empty url returns without launching anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Uri.parse does not validate the string, so a URL no app can handle ends in the catch
        // below.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the intent, the failure is only logged and the caller is not
            // told.
            LogUtil.debugE("openBrowser", e.getMessage());
        }
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyTextToClipboar(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label, and the copied content is the text argument.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
