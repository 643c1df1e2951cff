package com.syletro.ttv.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.databinding.ActivityWebviewBinding;

/**
 * 網頁詳情: loads the "url" extra in a WebView under the "title" extra. With "game" true (the
 * red/white games) the right of the title bar shows the "ball_num" ball count instead of share.
 */
public class WebViewAct extends BaseActImpl<ActivityWebviewBinding> {

    private String url;

    @Override
    public int getContentViewID() {
        return R.layout.activity_webview;
    }

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        setVisibilityTitle(View.GONE);
        // A push message (MainActivity type 9) sends no title, which leaves the title empty.
        mBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");

        // The game URLs carry the user token, so a game page shows the ball count and is not shared.
        if (getIntent().getBooleanExtra("game", false)) {
            mBinding.rightRedWhiteNum.setVisibility(View.VISIBLE);
            mBinding.ivShare.setVisibility(View.GONE);
            mBinding.tvNum.setText(getIntent().getStringExtra("ball_num"));
        } else {
            mBinding.rightRedWhiteNum.setVisibility(View.GONE);
            mBinding.ivShare.setVisibility(View.VISIBLE);
        }

        WebSettings settings = mBinding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //注意安全问题
        mBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mBinding.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                    mBinding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // 鏈接都在本頁打開
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        mBinding.webview.loadUrl(url);

        //返回上一頁
        mBinding.ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.webview.canGoBack()) {
                    mBinding.webview.goBack();
                } else {
                    finish();
                }
            }
        });
        //關閉
        mBinding.ivHomeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //分享
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(Intent.createChooser(intent, "分享"));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webview.canGoBack()) { //按返回键时的操作
            mBinding.webview.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
