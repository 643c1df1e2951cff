// Stand-in for Android-PickerView's OptionsPickerView: a small replacement written for this app from
// its callers (not from the library's source); only the members the app calls. One column of options.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * The custom layout (its buttons wired by the CustomListener) with one column showing the items'
 * toString(). returnData reports the row shown; the app calls it from its own submit button.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private final NumberPicker mPicker;
    private List<T> mItems;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener) {
        super(context);
        mListener = listener;
        View custom = LayoutInflater.from(context).inflate(layoutRes, contentContainer, false);
        contentContainer.addView(custom);
        customListener.customLayout(custom);
        mPicker = new NumberPicker(context);
        mPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mPicker.setWrapSelectorWheel(false);
        // The column goes into the custom layout's container with id "optionspicker" (this stand-in
        // has no resources of its own, so it looks the id up by name), else below the layout.
        int holderId = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
        ViewGroup holder = holderId == 0 ? null : (ViewGroup) custom.findViewById(holderId);
        (holder != null ? holder : contentContainer).addView(mPicker,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPicker(List<T> items) {
        mItems = items;
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(texts.length - 1);
        mPicker.setDisplayedValues(texts);
        mPicker.setWrapSelectorWheel(false);
    }

    /**
     * Shows this row; a row outside the list (such as -1 from a failed indexOf) shows the nearest end.
     */
    public void setSelectOptions(int option1) {
        mPicker.setValue(option1);
    }

    /**
     * Reports the row shown to the OnOptionsSelectListener. With no items nothing is reported.
     */
    public void returnData() {
        if (mItems == null || mItems.isEmpty()) return;
        mListener.onOptionsSelect(mPicker.getValue(), 0, 0, mPicker);
    }
}
