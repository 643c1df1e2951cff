// Stand-in for MagicIndicator's UIUtil: a small replacement written for this app from its callers (not
// from the library's source); only the member the app calls.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
