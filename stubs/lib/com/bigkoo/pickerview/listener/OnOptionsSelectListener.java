// Stand-in for Android-PickerView's OnOptionsSelectListener: a small replacement written for this app
// from its callers (not from the library's source). The stand-in picker has one column, so options2
// and options3 are always 0.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
