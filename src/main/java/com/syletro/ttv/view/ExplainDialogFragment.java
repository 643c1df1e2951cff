/*
 * Shows a one-button explanation dialog whose title, message, colors, text sizes, button look and
 * dismissal rules are set through the nested Builder. build() hands the Builder to newInstance,
 * which copies every setting except the click listener into the arguments Bundle. onCreateView
 * reads that Bundle back and applies each value to the bound views, treating null or empty strings
 * and zero numbers as "keep the layout's default". The listener is kept in a field, and the
 * confirm click either calls it or dismisses the dialog.
 */
package com.syletro.ttv.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.syletro.ttv.R;
import com.syletro.ttv.databinding.FragmentExplainDialogBinding;

/**
 * 說明類型dialog
 */
public class ExplainDialogFragment extends DialogFragment {

    /**
     * Keys of the arguments Bundle. newInstance writes each one and onCreateView reads it back, so
     * a key renamed on one side only makes its value arrive as null, false or zero.
     */
    private static final String DIALOG_TITLE = "title";
    private static final String DIALOG_MESSAGE = "msg";
    private static final String DIALOG_MESSAGE_TEXT_COLOR = "msg_text_color";
    private static final String DIALOG_MESSAGE_TEXT_SIZE = "msg_text_size";
    private static final String DIALOG_CONFIRM_BUTTON_TEXT_COLOR = "confirm_button_text_color";
    private static final String DIALOG_CONFIRM_BUTTON_TEXT = "confirm_button_text";
    private static final String DIALOG_CONFIRM_BUTTON = "confirm_button";
    private static final String DIALOG_CONFIRM_BUTTON_BG = "confirm_button_bg";
    private static final String DIALOG_TOUCH_OUT_SIDE = "touch_out_side";
    private static final String DIALOG_KEYCODE_BACK_INVALID = "key_back_invalid";

    /**
     * Set by build() or the public setter and read only at click time, so a listener replaced
     * after the view exists still takes effect; it is not stored in the arguments.
     */
    private DialogOnConfirmClickListener onConfirmClickListener;
    private FragmentExplainDialogBinding mRootView;

    /**
     * The framework recreates fragments through a public no-argument constructor, which is why
     * every setting travels in the arguments Bundle.
     */
    public ExplainDialogFragment() {
    }

    /**
     * Unset Builder fields arrive as null, 0 or false, which onCreateView reads as "not set"; for
     * example the confirm button stays hidden unless setShowConfirmButton(true) was called.
     */
    private static ExplainDialogFragment newInstance(Builder builder) {
        ExplainDialogFragment explainDialogFragment = new ExplainDialogFragment();
        Bundle args = new Bundle();
        args.putString(DIALOG_TITLE, builder.title);
        args.putString(DIALOG_MESSAGE, builder.msg);
        args.putString(DIALOG_MESSAGE_TEXT_COLOR, builder.msg_text_color);
        args.putInt(DIALOG_MESSAGE_TEXT_SIZE, builder.msg_text_size);
        args.putBoolean(DIALOG_CONFIRM_BUTTON, builder.isShowConfirmButton);
        args.putString(DIALOG_CONFIRM_BUTTON_TEXT, builder.confirmButtonText);
        args.putString(DIALOG_CONFIRM_BUTTON_TEXT_COLOR, builder.confirm_button_text_color);
        args.putInt(DIALOG_CONFIRM_BUTTON_BG, builder.confirm_button_bg);
        args.putBoolean(DIALOG_TOUCH_OUT_SIDE, builder.canceledOnTouchOutside);
        args.putBoolean(DIALOG_KEYCODE_BACK_INVALID, builder.key_back_invalid);
        explainDialogFragment.setArguments(args);
        return explainDialogFragment;
    }

    /**
     * Relies on the dialog already existing, as it does when the fragment is added through show().
     * The transparent window background leaves only the inflated layout visible, and the title
     * feature must be requested before the dialog's content is set, which happens after this
     * method returns.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToParent is false because the DialogFragment itself places the returned root view
        // into the dialog.
        mRootView = DataBindingUtil.inflate(inflater, R.layout.fragment_explain_dialog, container, false);

        //設置msg滚動條
        mRootView.tvDialogMsg.setMovementMethod(ScrollingMovementMethod.getInstance());

        //設置標題
        final String title = getArguments().getString(DIALOG_TITLE);
        // TextUtils.isEmpty is true for both null and "", so an unset title is removed with GONE
        // instead of leaving empty space.
        if (TextUtils.isEmpty(title)) {
            mRootView.tvDialogTitle.setVisibility(View.GONE);
        } else {
            mRootView.tvDialogTitle.setText(title);
            mRootView.tvDialogTitle.setVisibility(View.VISIBLE);
        }

        //設置msg
        final String msg = getArguments().getString(DIALOG_MESSAGE);
        if (TextUtils.isEmpty(msg)) {
            mRootView.tvDialogMsg.setVisibility(View.GONE);
        } else {
            mRootView.tvDialogMsg.setText(msg);
            mRootView.tvDialogMsg.setVisibility(View.VISIBLE);
        }

        final String msgTextColor = getArguments().getString(DIALOG_MESSAGE_TEXT_COLOR);
        // The string must be a form Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB";
        // anything else throws IllegalArgumentException and the view is not created.
        if (!TextUtils.isEmpty(msgTextColor)) {
            mRootView.tvDialogMsg.setTextColor(Color.parseColor(msgTextColor));
        }

        final int msgTextSize = getArguments().getInt(DIALOG_MESSAGE_TEXT_SIZE);
        // setTextSize(float) takes scaled pixels, so 16 gives 16sp; zero keeps the layout's size.
        if (msgTextSize != 0) {
            mRootView.tvDialogMsg.setTextSize(msgTextSize);
        }

        //設置確定按鈕
        final boolean isShowConfirmButton = getArguments().getBoolean(DIALOG_CONFIRM_BUTTON);
        if (isShowConfirmButton) {
            mRootView.tvDialogConfirm.setVisibility(View.VISIBLE);
        } else {
            mRootView.tvDialogConfirm.setVisibility(View.GONE);
        }

        // An unset or empty label falls back to a fixed built-in string, not to the layout's text.
        final String confirmButtonText = getArguments().getString(DIALOG_CONFIRM_BUTTON_TEXT);
        if (TextUtils.isEmpty(confirmButtonText)) {
            mRootView.tvDialogConfirm.setText("確定");
        } else {
            mRootView.tvDialogConfirm.setText(confirmButtonText);
        }

        final int confirmButtonBg = getArguments().getInt(DIALOG_CONFIRM_BUTTON_BG);
        // 0 is never a valid resource ID, so it means "no background given"; any other value must
        // name a drawable resource or the lookup throws.
        if (confirmButtonBg != 0) {
            mRootView.tvDialogConfirm.setBackground(getContext().getResources().getDrawable(confirmButtonBg));
        }

        final String confirmButtonTextColor = getArguments().getString(DIALOG_CONFIRM_BUTTON_TEXT_COLOR);
        if (!TextUtils.isEmpty(confirmButtonTextColor)) {
            mRootView.tvDialogConfirm.setTextColor(Color.parseColor(confirmButtonTextColor));
        }

        //設置點擊背景空白處是否關閉
        final boolean canceledOnTouchOutside = getArguments().getBoolean(DIALOG_TOUCH_OUT_SIDE);
        // Always applied, so with the Builder default of false a tap outside the dialog does not
        // close it.
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);

        //設置返回鍵無效
        final boolean key_back_invalid = getArguments().getBoolean(DIALOG_KEYCODE_BACK_INVALID);
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // cancels the dialog; other keys return false and keep their normal handling. Without this
        // listener back cancels as usual.
        if (key_back_invalid) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        // Uses mRootView, so it must come after inflation.
        initClick();
        return mRootView.getRoot();
    }

    /**
     * Entry point for callers: configure the returned Builder, call build(), then show().
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * With a listener set, the listener receives this fragment and decides whether to dismiss it;
     * the dialog stays open unless the callback closes it. Without one, the click only dismisses.
     */
    private void initClick() {
        mRootView.tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClickCallback(ExplainDialogFragment.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Adds the fragment only while it is not already added, so a repeated call does nothing: the
     * commit runs at once, so a second call right after the first already sees it added.
     * commitNowAllowingStateLoss lets this run after the host saved its state instead of throwing.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss();
        }
    }

    /**
     * Routed to dismissAllowingStateLoss so calls made after the host saved its state, including
     * the click fallback, do not throw.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    /**
     * Replaces the listener passed through the Builder; null brings back the dismiss-only click.
     */
    public void setOnConfirmClickListener(DialogOnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Fields are package-private so newInstance reads them directly; each setter returns this
     * Builder for chaining.
     */
    public static class Builder {
        String title;
        String msg;
        String msg_text_color;
        int msg_text_size;
        String confirmButtonText;
        String confirm_button_text_color;
        int confirm_button_bg;
        boolean isShowConfirmButton;
        boolean canceledOnTouchOutside;
        boolean key_back_invalid;
        DialogOnConfirmClickListener onConfirmClickListener;
        ExplainDialogFragment explainDialogFragment;

        public Builder() {

        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setMsg_text_color(String msg_text_color) {
            this.msg_text_color = msg_text_color;
            return this;
        }

        public Builder setMsg_text_size(int msg_text_size) {
            this.msg_text_size = msg_text_size;
            return this;
        }

        public Builder setConfirm_button_bg(int confirm_button_bg) {
            this.confirm_button_bg = confirm_button_bg;
            return this;
        }

        public Builder setConfirm_button_text_color(String confirm_button_text_color) {
            this.confirm_button_text_color = confirm_button_text_color;
            return this;
        }

        public Builder setConfirmButtonText(String confirmButtonText) {
            this.confirmButtonText = confirmButtonText;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setKey_back_invalid(boolean key_back_invalid) {
            this.key_back_invalid = key_back_invalid;
            return this;
        }

        public Builder setShowConfirmButton(boolean showConfirmButton) {
            isShowConfirmButton = showConfirmButton;
            return this;
        }

        public Builder setOnConfirmClickListener(DialogOnConfirmClickListener onConfirmClickListener) {
            this.onConfirmClickListener = onConfirmClickListener;
            return this;
        }

        /**
         * Only the first call creates the fragment; later calls return that same instance, so
         * Builder changes made after the first build(), the listener included, do not reach it.
         */
        public ExplainDialogFragment build() {
            if (explainDialogFragment == null) {
                explainDialogFragment = ExplainDialogFragment.newInstance(this);
                explainDialogFragment.setOnConfirmClickListener(onConfirmClickListener);
            }
            return explainDialogFragment;
        }
    }

    /**
     * 處理Dialog 點擊事件的回調
     */
    public interface DialogOnConfirmClickListener {
        /**
         * Receives the fragment whose confirm button was clicked, so the callback can call
         * dismiss() on it.
         */
        void onConfirmClickCallback(ExplainDialogFragment explainDialogFragment);
    }
}
