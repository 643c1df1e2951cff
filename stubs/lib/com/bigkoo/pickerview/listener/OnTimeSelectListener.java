// Stand-in for Android-PickerView's OnTimeSelectListener: a small replacement written for this app from
// its callers (not from the library's source).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
