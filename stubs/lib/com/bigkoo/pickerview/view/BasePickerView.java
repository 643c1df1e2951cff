// Stand-in for Android-PickerView's BasePickerView: a small replacement written for this app from its
// callers (not from the library's source). The picker is a dialog at the bottom of the screen.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom dialog. Subclasses add their views to contentContainer; setTitleBar puts a cancel and a
 * submit button on top: cancel dismisses, submit calls onSubmit and then dismisses.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout contentContainer;
    private final Dialog mDialog;

    protected BasePickerView(Context context) {
        this.context = context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentContainer);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitleBar(String cancelText, int cancelColor, String submitText, int submitColor, int titleBgColor) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor);
        bar.addView(button(cancelText, cancelColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        View space = new View(context);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(button(submitText, submitColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        }));
        contentContainer.addView(bar, 0);
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    protected void onSubmit(View v) {
    }

    /**
     * false: a tap outside the picker does not close it.
     */
    public void setOutSideCancelable(boolean cancelable) {
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
