/*
 * A WebView for a scrolling parent. From press to lift or cancel it always asks the parent chain
 * not to intercept, so the page alone handles each drag in that gesture. It does not first check
 * whether it can scroll, as DTTextView does.
 */
package com.syletro.ttv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 放在 ScrollView 內的 WebView：按下期間不讓父容器攔截觸摸事件，網頁自己處理滑動。
 */
public class DTWebView extends WebView {

    public DTWebView(Context context) {
        super(context);
    }

    public DTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Handing interception back on lift lets the parent react to later gestures.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
