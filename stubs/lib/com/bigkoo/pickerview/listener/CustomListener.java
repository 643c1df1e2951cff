// Stand-in for Android-PickerView's CustomListener: a small replacement written for this app from its
// callers (not from the library's source).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the view inflated from the picker's custom layout, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
