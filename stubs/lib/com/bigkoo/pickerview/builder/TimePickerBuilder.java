// Stand-in for Android-PickerView's TimePickerBuilder: a small replacement written for this app from
// its callers (not from the library's source); only the members the app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Gathers settings and hands them to TimePickerView in build.
 */
public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private boolean[] mType = {true, true, true, false, false, false};
    private String mCancelText;
    private String mSubmitText;
    private boolean mCyclic;
    private int mSubmitColor;
    private int mCancelColor;
    private int mTitleBgColor;
    private Calendar mDate = Calendar.getInstance();
    /**
     * Stays null unless setRangDate is called, and the wheels read it directly, so build needs the
     * range first; the library instead falls back to its default year range.
     */
    private Calendar mStartDate;
    private Calendar mEndDate;
    private boolean mOutSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Which columns show: year, month, day, hour, minute, second.
     */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        mSubmitText = submitText;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        mCyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        mSubmitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        mCancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int titleBgColor) {
        mTitleBgColor = titleBgColor;
        return this;
    }

    /**
     * The date shown first.
     */
    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    /**
     * The earliest and the latest date that can be picked.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mOutSideCancelable = cancelable;
        return this;
    }

    public TimePickerView build() {
        TimePickerView view = new TimePickerView(mContext, mListener, mType, mStartDate, mEndDate, mDate, mCyclic);
        view.setTitleBar(mCancelText, mCancelColor, mSubmitText, mSubmitColor, mTitleBgColor);
        view.setOutSideCancelable(mOutSideCancelable);
        return view;
    }
}
