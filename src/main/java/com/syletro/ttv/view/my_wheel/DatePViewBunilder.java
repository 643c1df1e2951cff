/*
 * Collects the picker's settings through chained setters, each returning the builder. build()
 * hands them to a new DatePView, then sets its title bar and outside-cancel flag. Each build gives
 * a fresh view from the settings at that moment.
 */
package com.syletro.ttv.view.my_wheel;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * DatePView 的构建器, 设置项与 TimePickerBuilder 相同, 另加 setContentTextSize。
 */
public class DatePViewBunilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * Year, month and day shown; hour, minute and second hidden.
     */
    private boolean[] type = {true, true, true, false, false, false};
    /**
     * Texts and colors that are never set stay null or 0 and go as they are to setTitleBar.
     */
    private String cancelText;
    private String submitText;
    private boolean cyclic;
    private int submitColor;
    private int cancelColor;
    private int titleBgColor;
    private int contentTextSize;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * A touch outside cancels the picker unless this is set to false.
     */
    private boolean outSideCancelable = true;

    public DatePViewBunilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 显示哪些列: 年, 月, 日, 时, 分, 秒
     */
    public DatePViewBunilder setType(boolean[] type) {
        // The array itself is kept, so changing its elements before build changes the columns.
        this.type = type;
        return this;
    }

    public DatePViewBunilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DatePViewBunilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public DatePViewBunilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public DatePViewBunilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public DatePViewBunilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public DatePViewBunilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    /**
     * 日期文字大小(sp)
     */
    public DatePViewBunilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /**
     * 可选日期范围
     */
    public DatePViewBunilder setRangDate(Calendar startDate, Calendar endDate) {
        // Either bound may stay null; both go as given to each wheel.
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public DatePViewBunilder setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public DatePView build() {
        // Each wheel is built in the DatePView constructor from these values, so the range,
        // columns and text size are fixed once the view exists.
        DatePView datePView = new DatePView(context, listener, type, startDate, endDate, cyclic, contentTextSize);
        datePView.setTitleBar(cancelText, cancelColor, submitText, submitColor, titleBgColor);
        datePView.setOutSideCancelable(outSideCancelable);
        return datePView;
    }
}
