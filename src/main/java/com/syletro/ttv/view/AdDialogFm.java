package com.syletro.ttv.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.syletro.ttv.R;
import com.syletro.ttv.bean.ADInfo;
import com.syletro.ttv.databinding.FragmentAdDialogBinding;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.utils.CommUtils;

/**
 * 彈窗廣告 (ad location "3"): shows the ad image; tapping it opens the ad like the top and bottom
 * ad slots do, and the close button dismisses the dialog.
 */
public class AdDialogFm extends DialogFragment {

    private ADInfo info;
    private FragmentAdDialogBinding mRootView;

    /**
     * Used by the FragmentManager when it re-creates the dialog. The ad is not kept, so such a
     * dialog closes itself.
     */
    public AdDialogFm() {
    }

    public AdDialogFm(ADInfo info) {
        this.info = info;
    }

    /**
     * The ad reply can arrive after the host saved its state (screen in the background);
     * commitAllowingStateLoss shows the dialog then instead of throwing.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = DataBindingUtil.inflate(inflater, R.layout.fragment_ad_dialog, container, false);
        if (info == null) {
            dismissAllowingStateLoss();
            return mRootView.getRoot();
        }

        Glide.with(this).load(info.getImgs()).into(mRootView.ivAd);
        mRootView.ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Is_external "0" opens the ad in WebViewAct, any other value in the external browser.
                if (!TextUtils.isEmpty(info.getIs_external()) && info.getIs_external().equals("0")) {
                    Intent intent = new Intent(getActivity(), WebViewAct.class);
                    intent.putExtra("title", "廣告詳情");
                    intent.putExtra("url", info.getUrl());
                    startActivity(intent);
                } else {
                    CommUtils.openBrowser(info.getUrl(), getActivity());
                }
            }
        });
        //關閉
        mRootView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mRootView.getRoot();
    }
}
