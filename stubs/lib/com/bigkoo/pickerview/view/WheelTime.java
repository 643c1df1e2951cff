// Stand-in for Android-PickerView's date wheels: a small replacement written for this app from its
// callers (not from the library's source). A row of NumberPickers, one per shown field.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * type[i] shows the column of FIELDS[i] (year, month, day, hour, minute, second). Every field, shown
 * or not, is kept within start..end: a hidden field keeps the value of the date it was given unless
 * that leaves the range.
 */
public class WheelTime {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final LinearLayout mView;
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];
    private final int[] mValues = new int[FIELDS.length];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final boolean mCyclic;

    public WheelTime(Context context, boolean[] type, Calendar start, Calendar end, boolean cyclic) {
        mStart = start;
        mEnd = end;
        mCyclic = cyclic;
        mView = new LinearLayout(context);
        mView.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) continue;
            final int index = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mValues[index] = newVal - offset(index);
                    fit();
                }
            });
            mPickers[i] = picker;
            mView.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        setDate(Calendar.getInstance());
    }

    public LinearLayout getView() {
        return mView;
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) {
            mValues[i] = date.get(FIELDS[i]);
        }
        fit();
    }

    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
        return c.getTime();
    }

    /**
     * Text size of the numbers, in sp (the platform allows it from API 29).
     */
    public void setTextSize(float sp) {
        if (Build.VERSION.SDK_INT < 29) return;
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, mView.getResources().getDisplayMetrics());
        for (NumberPicker picker : mPickers) {
            if (picker != null) picker.setTextSize(px);
        }
    }

    /** Months are shown 1-12. */
    private static int offset(int index) {
        return FIELDS[index] == Calendar.MONTH ? 1 : 0;
    }

    /**
     * Field by field from the year down, limits the values to what the calendar and the range allow
     * (a field is bound by start or end only while the fields above it equal start's or end's), and
     * gives each column its limits and value.
     */
    private void fit() {
        Calendar c = Calendar.getInstance();
        c.clear();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = c.getActualMinimum(field);
            int max = c.getActualMaximum(field);
            if (atStart) min = Math.max(min, mStart.get(field));
            if (atEnd) max = Math.min(max, mEnd.get(field));
            mValues[i] = Math.min(Math.max(mValues[i], min), max);
            c.set(field, mValues[i]);
            atStart = atStart && mValues[i] == mStart.get(field);
            atEnd = atEnd && mValues[i] == mEnd.get(field);
            NumberPicker picker = mPickers[i];
            if (picker != null) {
                picker.setMinValue(min + offset(i));
                picker.setMaxValue(max + offset(i));
                picker.setValue(mValues[i] + offset(i));
                picker.setWrapSelectorWheel(mCyclic);
            }
        }
    }
}
