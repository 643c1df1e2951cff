// Stand-in for Android-PickerView's TimePickerView: a small replacement written for this app from its
// callers (not from the library's source); only the members the app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Date columns under a cancel/submit bar; submit reports the picked date and closes.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener mListener;
    private final WheelTime mWheelTime;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate, Calendar date, boolean cyclic) {
        super(context);
        mListener = listener;
        mWheelTime = new WheelTime(context, type, startDate, endDate, cyclic);
        mWheelTime.setDate(date);
        contentContainer.addView(mWheelTime.getView());
    }

    @Override
    protected void onSubmit(View v) {
        mListener.onTimeSelect(mWheelTime.getDate(), v);
    }
}
