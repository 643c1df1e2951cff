/*
 * A TextView that scrolls its own text inside a scrolling parent. On press, it asks the parent
 * chain not to intercept touches, but only when the text can scroll up or down. On lift or cancel,
 * it withdraws that request.
 */
package com.syletro.ttv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 可在 ScrollView 內自行滾動的 TextView：文字可滾動時，按下期間不讓父容器攔截觸摸事件。
 */
public class DTTextView extends TextView {

    public DTTextView(Context context) {
        super(context);
    }

    public DTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 文字超出可見範圍時才接管滑動，否則照常滾動外層頁面
                if (canScrollVertically(1) || canScrollVertically(-1)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared on every lift, whether or not DOWN set it, so the parent can intercept
                // again in the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
