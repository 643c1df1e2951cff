/*
 * Shows a dialog that asks for a vote count and passes a positive whole number to a
 * caller-supplied listener. The dialog stays open after confirm, and the listener receives the
 * fragment so it can dismiss it. Cancel closes it directly, and both show and dismiss go through
 * state-loss-allowing paths.
 */
package com.syletro.ttv.ui.red_white;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.syletro.ttv.R;
import com.syletro.ttv.databinding.FragmentInputDialogBinding;

public class InputDialogFragment extends DialogFragment {

    private FragmentInputDialogBinding mRootView;
    private OnConfirmClickListener onConfirmCilckListener;

    /**
     * Gets the parsed count and this dialog, so the caller decides when to close it.
     */
    public interface OnConfirmClickListener {
        void getInputNum(int num, DialogFragment dialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background transparent and drops the title bar, so only the inflated
        // layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = DataBindingUtil.inflate(inflater, R.layout.fragment_input_dialog, container, false);

        mRootView.tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mRootView.et.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(getContext(), "請輸入投票數", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(s) <= 0) {
                    Toast.makeText(getContext(), "投票數不能低於0票", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no listener set, a valid confirm does nothing and the dialog stays open.
                if (onConfirmCilckListener != null) {
                    onConfirmCilckListener.getInputNum(Integer.parseInt(s), InputDialogFragment.this);
                }
            }
        });
        mRootView.tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mRootView.getRoot();
    }

    //给外部调用的时间监听器
    public void setOnConfirmCilckListener(OnConfirmClickListener onConfirmCilckListener) {
        this.onConfirmCilckListener = onConfirmCilckListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The isAdded check stops a repeated show from adding this fragment twice: the add is
        // committed at once, so a second call sees it. Allowing state loss lets it open after
        // state was saved.
        if (!isAdded()) {
            manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss, including the one from the cancel button, goes through
        // dismissAllowingStateLoss, so closing after state was saved is allowed.
        super.dismissAllowingStateLoss();
    }
}
