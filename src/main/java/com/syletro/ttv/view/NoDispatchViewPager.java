/*
 * A ViewPager that, from press until lift or cancel, asks each parent up the chain not to
 * intercept touches. Horizontal drags therefore stay with the pager even where a parent would
 * claim them.
 */
package com.syletro.ttv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 列表頭部的輪播 ViewPager：手指按下期間不把觸摸交給父容器（列表、下拉刷新）攔截，
 * 左右滑動只切換輪播頁。
 */
public class NoDispatchViewPager extends ViewPager {

    public NoDispatchViewPager(Context context) {
        super(context);
    }

    public NoDispatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Giving interception back on lift lets the parent handle the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
