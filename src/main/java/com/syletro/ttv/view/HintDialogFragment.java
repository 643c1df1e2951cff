/*
 * Shows a dialog with an optional top image, a title, a message and up to two buttons, confirm and
 * cancel, all configured through the nested Builder. build() hands the Builder to newInstance,
 * which copies every setting except the two click listeners into the arguments Bundle.
 * onCreateView reads the Bundle back and applies each value to the bound views, treating null or
 * empty strings and zero numbers as "keep the layout's default". Each button click calls its own
 * listener from a field, or dismisses the dialog when that listener is null.
 */
package com.syletro.ttv.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.syletro.ttv.R;
import com.syletro.ttv.databinding.FragmentHintDialogBinding;

/**
 * 带有标题图片的dialog
 */
public class HintDialogFragment extends DialogFragment {

    /**
     * Keys of the arguments Bundle, each written in newInstance and read in onCreateView; a key
     * renamed on one side only makes its value arrive as null, false or zero.
     */
    private static final String DIALOG_TITLE = "title";
    private static final String DIALOG_TITLE_TEXT_COLOR = "title_text_color";
    private static final String DIALOG_TITLE_TEXT_SIZE = "title_text_size";
    private static final String DIALOG_MESSAGE = "msg";
    private static final String DIALOG_MESSAGE_TEXT_COLOR = "msg_text_color";
    private static final String DIALOG_MESSAGE_TEXT_SIZE = "msg_text_size";
    private static final String DIALOG_CONFIRM_BUTTON_TEXT_COLOR = "confirm_button_text_color";
    private static final String DIALOG_CONFIRM_BUTTON_TEXT = "confirm_button_text";
    private static final String DIALOG_CANCEL_BUTTON_TEXT_COLOR = "cancel_button_text_color";
    private static final String DIALOG_CANCEL_BUTTON_TEXT = "cancel_button_text";
    private static final String DIALOG_LOGO_IMG = "logo_img";
    private static final String DIALOG_IMG_WIDTH = "dialog_img_width";
    private static final String DIALOG_IMG_HEIGHT = "dialog_img_height";
    private static final String DIALOG_CONFIRM_BUTTON = "confirm_button";
    private static final String DIALOG_CONFIRM_BUTTON_BG = "confirm_button_bg";
    private static final String DIALOG_CANCEL_BUTTON = "cancel_button";
    private static final String DIALOG_CANCEL_BUTTON_BG = "cancel_button_bg";
    private static final String DIALOG_TOUCH_OUT_SIDE = "touch_out_side";
    private static final String DIALOG_KEYCODE_BACK_INVALID = "key_back_invalid";
    private static final String DIALOG_IMG_TITLE_VERTICAL_SPACE = "img_title_vertical_space";

    /**
     * Set by build() or the public setters and read only at click time, so a listener replaced
     * after the view exists still takes effect; neither is kept in the arguments.
     */
    private DialogOnConfirmClickListener onConfirmClickListener;
    private DialogOnCancelClickListener onCancelClickListener;

    /**
     * Binding for the inflated layout, assigned in onCreateView; initClick uses it, so it must run
     * after inflation.
     */
    private FragmentHintDialogBinding mRootView;

    /**
     * The framework recreates fragments through a public no-argument constructor, so settings
     * reach this one through the arguments, not constructor parameters.
     */
    public HintDialogFragment() {
    }

    /**
     * Unset Builder fields arrive as null, 0 or false, which onCreateView reads as "not set": both
     * buttons stay hidden unless their show flags were set to true, and an image size of 0 keeps
     * the layout's size.
     */
    private static HintDialogFragment newInstance(Builder builder) {
        HintDialogFragment hintDialogFragment = new HintDialogFragment();
        Bundle args = new Bundle();
        args.putString(DIALOG_TITLE, builder.title);
        args.putString(DIALOG_TITLE_TEXT_COLOR, builder.title_text_color);
        args.putInt(DIALOG_TITLE_TEXT_SIZE, builder.title_text_size);
        args.putString(DIALOG_MESSAGE, builder.msg);
        args.putString(DIALOG_MESSAGE_TEXT_COLOR, builder.msg_text_color);
        args.putInt(DIALOG_MESSAGE_TEXT_SIZE, builder.msg_text_size);
        args.putInt(DIALOG_LOGO_IMG, builder.logoImg);
        args.putBoolean(DIALOG_CONFIRM_BUTTON, builder.isShowConfirmButton);
        args.putString(DIALOG_CONFIRM_BUTTON_TEXT, builder.confirmButtonText);
        args.putString(DIALOG_CONFIRM_BUTTON_TEXT_COLOR, builder.confirm_button_text_color);
        args.putInt(DIALOG_CONFIRM_BUTTON_BG, builder.confirm_button_bg);
        args.putBoolean(DIALOG_CANCEL_BUTTON, builder.isShowCancelButton);
        args.putString(DIALOG_CANCEL_BUTTON_TEXT, builder.cancelButtonText);
        args.putString(DIALOG_CANCEL_BUTTON_TEXT_COLOR, builder.cancel_button_text_color);
        args.putInt(DIALOG_CANCEL_BUTTON_BG, builder.cancel_button_bg);
        args.putBoolean(DIALOG_TOUCH_OUT_SIDE, builder.canceledOnTouchOutside);
        args.putBoolean(DIALOG_KEYCODE_BACK_INVALID, builder.key_back_invalid);
        args.putInt(DIALOG_IMG_WIDTH, builder.img_width);
        args.putInt(DIALOG_IMG_HEIGHT, builder.img_height);
        args.putInt(DIALOG_IMG_TITLE_VERTICAL_SPACE, builder.img_title_vertical_space);
        hintDialogFragment.setArguments(args);
        return hintDialogFragment;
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
        // attachToParent is false because the DialogFragment places the returned root view into
        // the dialog itself.
        mRootView = DataBindingUtil.inflate(inflater, R.layout.fragment_hint_dialog, container, false);

        //設置圖片
        final int logoImg = getArguments().getInt(DIALOG_LOGO_IMG);
        // 0 is never a valid resource ID, so it means "no image" and hides the view; any other
        // value must name a drawable resource.
        if (logoImg == 0) {
            mRootView.ivDialogLogo.setVisibility(View.GONE);
        } else {
            mRootView.ivDialogLogo.setImageResource(logoImg);
            mRootView.ivDialogLogo.setVisibility(View.VISIBLE);
        }

        //設置圖片寬度
        final int dialog_img_width = getArguments().getInt(DIALOG_IMG_WIDTH);
        // Width and height are pixels written into the existing LayoutParams object in place; the
        // view has not been laid out yet, so its first layout uses them. They are applied even
        // when the image is hidden, where they have no visible effect.
        if (dialog_img_width != 0) {
            mRootView.ivDialogLogo.getLayoutParams().width = dialog_img_width;
        }

        //設置圖片高度
        final int dialog_img_height = getArguments().getInt(DIALOG_IMG_HEIGHT);
        if (dialog_img_height != 0) {
            mRootView.ivDialogLogo.getLayoutParams().height = dialog_img_height;
        }

        //設置標題
        final String title = getArguments().getString(DIALOG_TITLE);
        // TextUtils.isEmpty is true for both null and "", so an unset title is removed with GONE
        // rather than left as empty space; the message below follows the same rule.
        if (TextUtils.isEmpty(title)) {
            mRootView.tvDialogTitle.setVisibility(View.GONE);
        } else {
            mRootView.tvDialogTitle.setText(title);
            mRootView.tvDialogTitle.setVisibility(View.VISIBLE);
        }
        //設置標題字體顏色
        final String title_text_color = getArguments().getString(DIALOG_TITLE_TEXT_COLOR);
        // The color must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB";
        // anything else throws IllegalArgumentException and the view is not created. The other
        // color strings below carry the same rule.
        if (!TextUtils.isEmpty(title_text_color)) {
            mRootView.tvDialogTitle.setTextColor(Color.parseColor(title_text_color));
        }
        //設置標題字體大小
        final int title_text_size = getArguments().getInt(DIALOG_TITLE_TEXT_SIZE);
        // setTextSize(float) takes scaled pixels, so 18 gives 18sp; zero keeps the layout's size.
        if (title_text_size != 0) {
            mRootView.tvDialogTitle.setTextSize(title_text_size);
        }

        //設置msg
        final String msg = getArguments().getString(DIALOG_MESSAGE);
        if (TextUtils.isEmpty(msg)) {
            mRootView.tvDialogMsg.setVisibility(View.GONE);
        } else {
            mRootView.tvDialogMsg.setText(msg);
            mRootView.tvDialogMsg.setVisibility(View.VISIBLE);
        }
        //設置msg字體顏色
        final String msgTextColor = getArguments().getString(DIALOG_MESSAGE_TEXT_COLOR);
        if (!TextUtils.isEmpty(msgTextColor)) {
            mRootView.tvDialogMsg.setTextColor(Color.parseColor(msgTextColor));
        }
        //設置msg字體大小
        final int msgTextSize = getArguments().getInt(DIALOG_MESSAGE_TEXT_SIZE);
        // Same zero-means-default rule as the title size.
        if (msgTextSize != 0) {
            mRootView.tvDialogMsg.setTextSize(msgTextSize);
        }

        //設置確定按鈕
        final boolean isShowConfirmButton = getArguments().getBoolean(DIALOG_CONFIRM_BUTTON);
        // Visibility follows only the flag; label, background and color below are applied either
        // way.
        if (isShowConfirmButton) {
            mRootView.tvDialogConfirm.setVisibility(View.VISIBLE);
        } else {
            mRootView.tvDialogConfirm.setVisibility(View.GONE);
        }
        final String confirmButtonText = getArguments().getString(DIALOG_CONFIRM_BUTTON_TEXT);
        // An unset or empty label falls back to a fixed built-in string, not to the layout's text;
        // the cancel label gets its own fallback the same way.
        if (TextUtils.isEmpty(confirmButtonText)) {
            mRootView.tvDialogConfirm.setText("確定");
        } else {
            mRootView.tvDialogConfirm.setText(confirmButtonText);
        }
        final int confirmButtonBg = getArguments().getInt(DIALOG_CONFIRM_BUTTON_BG);
        // Zero means no background given; any other value must name a drawable resource or the
        // lookup throws.
        if (confirmButtonBg != 0) {
            mRootView.tvDialogConfirm.setBackground(getContext().getResources().getDrawable(confirmButtonBg));
        }
        final String confirmButtonTextColor = getArguments().getString(DIALOG_CONFIRM_BUTTON_TEXT_COLOR);
        if (!TextUtils.isEmpty(confirmButtonTextColor)) {
            mRootView.tvDialogConfirm.setTextColor(Color.parseColor(confirmButtonTextColor));
        }

        //設置取消按鈕
        final boolean isShowCancelButton = getArguments().getBoolean(DIALOG_CANCEL_BUTTON);
        // Configured like the confirm button, with its own flag, label, background and color.
        if (isShowCancelButton) {
            mRootView.tvDialogCancel.setVisibility(View.VISIBLE);
        } else {
            mRootView.tvDialogCancel.setVisibility(View.GONE);
        }
        final String cancelButtonText = getArguments().getString(DIALOG_CANCEL_BUTTON_TEXT);
        if (TextUtils.isEmpty(cancelButtonText)) {
            mRootView.tvDialogCancel.setText("取消");
        } else {
            mRootView.tvDialogCancel.setText(cancelButtonText);
        }
        final int cancelButtonBg = getArguments().getInt(DIALOG_CANCEL_BUTTON_BG);
        if (cancelButtonBg != 0) {
            mRootView.tvDialogCancel.setBackground(getContext().getResources().getDrawable(cancelButtonBg));
        }
        final String cancelButtonTextColor = getArguments().getString(DIALOG_CANCEL_BUTTON_TEXT_COLOR);
        if (!TextUtils.isEmpty(cancelButtonTextColor)) {
            mRootView.tvDialogCancel.setTextColor(Color.parseColor(cancelButtonTextColor));
        }

        //兩個按鈕中間設置一個空白
        if (isShowCancelButton && isShowConfirmButton) {
            // The spacer between the buttons shows only when both are visible; with one button,
            // for example confirm only, it is GONE so no gap sits beside that button.
            mRootView.emptyView.setVisibility(View.VISIBLE);
        } else {
            mRootView.emptyView.setVisibility(View.GONE);
        }

        //設置點擊背景空白處是否關閉
        final boolean canceledOnTouchOutside = getArguments().getBoolean(DIALOG_TOUCH_OUT_SIDE);
        // Always applied, so with the Builder default of false a tap outside the dialog does not
        // close it.
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);

        //設置返回鍵無效
        final boolean key_back_invalid = getArguments().getBoolean(DIALOG_KEYCODE_BACK_INVALID);
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // cancels the dialog; other keys return false and keep their usual handling. Without this
        // listener back cancels as normal.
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

        //設置圖片距離標題的距離
        final int img_title_vertical_space = getArguments().getInt(DIALOG_IMG_TITLE_VERTICAL_SPACE);
        // The margin is in pixels and sets the gap below the image, above the title. The cast
        // requires the image's parent in the layout to be a LinearLayout; setLayoutParams is
        // called again so the view picks up the changed margin.
        if (img_title_vertical_space != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRootView.ivDialogLogo.getLayoutParams();
            layoutParams.bottomMargin = img_title_vertical_space;
            mRootView.ivDialogLogo.setLayoutParams(layoutParams);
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
     * Each button has its own listener. When one is set it receives this fragment and decides
     * whether to dismiss it, so the dialog stays open unless the callback closes it; when it is
     * null, the click only dismisses.
     */
    private void initClick() {
        mRootView.tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClickCallback(HintDialogFragment.this);
                } else {
                    dismiss();
                }
            }
        });
        mRootView.tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClickCallback(HintDialogFragment.this);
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
     * both click fallbacks, do not throw.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    /**
     * Replaces the confirm listener given through the Builder; null brings back the dismiss-only
     * confirm click.
     */
    public void setOnConfirmClickListener(DialogOnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Replaces the cancel listener given through the Builder; null brings back the dismiss-only
     * cancel click.
     */
    public void setOnCancelClickListener(DialogOnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    /**
     * Fields are package-private so newInstance reads them directly; each setter returns this
     * Builder for chaining.
     */
    public static class Builder {
        String title;
        String title_text_color;
        int title_text_size;
        String msg;
        String msg_text_color;
        int msg_text_size;
        String confirmButtonText;
        String confirm_button_text_color;
        String cancelButtonText;
        String cancel_button_text_color;
        /**
         * Drawable resource ID for the image; 0 keeps the image hidden.
         */
        int logoImg;
        /**
         * This size and img_height below are in pixels, as is img_title_vertical_space; 0 leaves
         * the layout's own value.
         */
        int img_width;
        int img_height;
        int confirm_button_bg;
        int cancel_button_bg;
        int img_title_vertical_space;
        boolean isShowConfirmButton;
        boolean isShowCancelButton;
        boolean canceledOnTouchOutside;
        boolean key_back_invalid;
        DialogOnConfirmClickListener onConfirmClickListener;
        DialogOnCancelClickListener onCancelClickListener;
        /**
         * The fragment made by the first build() call, returned again by every later call.
         */
        HintDialogFragment hintDialogFragment;

        public Builder() {

        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle_text_color(String title_text_color) {
            this.title_text_color = title_text_color;
            return this;
        }

        public Builder setTitle_text_size(int title_text_size) {
            this.title_text_size = title_text_size;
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

        public Builder setCancel_button_bg(int cancel_button_bg) {
            this.cancel_button_bg = cancel_button_bg;
            return this;
        }

        public Builder setCancel_button_text_color(String cancel_button_text_color) {
            this.cancel_button_text_color = cancel_button_text_color;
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

        public Builder setCancelButtonText(String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        public Builder setLogoImg(int logoImg) {
            this.logoImg = logoImg;
            return this;
        }

        public Builder setShowConfirmButton(boolean showConfirmButton) {
            isShowConfirmButton = showConfirmButton;
            return this;
        }

        public Builder setShowCancelButton(boolean showCancelButton) {
            isShowCancelButton = showCancelButton;
            return this;
        }

        public Builder setOnConfirmClickListener(DialogOnConfirmClickListener onConfirmClickListener) {
            this.onConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(DialogOnCancelClickListener onCancelClickListener) {
            this.onCancelClickListener = onCancelClickListener;
            return this;
        }

        public Builder setImg_width(int img_width) {
            this.img_width = img_width;
            return this;
        }

        public Builder setImg_height(int img_height) {
            this.img_height = img_height;
            return this;
        }

        public Builder setImg_title_vertical_space(int img_title_vertical_space) {
            this.img_title_vertical_space = img_title_vertical_space;
            return this;
        }

        /**
         * Only the first call creates the fragment; later calls return the same instance, so
         * Builder changes made after the first build(), both listeners included, do not reach it.
         */
        public HintDialogFragment build() {
            if (hintDialogFragment == null) {
                hintDialogFragment = HintDialogFragment.newInstance(this);
                hintDialogFragment.setOnConfirmClickListener(onConfirmClickListener);
                hintDialogFragment.setOnCancelClickListener(onCancelClickListener);
            }
            return hintDialogFragment;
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
        void onConfirmClickCallback(HintDialogFragment hintDialogFragment);
    }

    /**
     * 處理Dialog 點擊事件的回調
     */
    public interface DialogOnCancelClickListener {
        /**
         * Receives the fragment whose cancel button was clicked, so the callback can call
         * dismiss() on it.
         */
        void onCancelClickCallback(HintDialogFragment hintDialogFragment);
    }
}
