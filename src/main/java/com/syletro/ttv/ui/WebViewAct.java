package com.syletro.ttv.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.databinding.ActivityWebviewBinding;

/**
 * 網頁詳情: loads the "url" extra in a WebView under the "title" extra. With "game" true (the
 * red/white games) the right of the title bar shows the "ball_num" ball count instead of share.
 */
public class WebViewAct extends BaseActImpl<ActivityWebviewBinding> {

    @Override
    public int getContentViewID() {
        return R.layout.activity_webview;
    }

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        setVisibilityTitle(View.GONE);
        // A push message (MainActivity type 9) sends no title, which leaves the title empty.
        mBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");

        // The game URLs carry the user token, so a game page shows the ball count and is not shared.
        if (getIntent().getBooleanExtra("game", false)) {
            mBinding.rightRedWhiteNum.setVisibility(View.VISIBLE);
            mBinding.ivShare.setVisibility(View.GONE);
            mBinding.tvNum.setText(getIntent().getStringExtra("ball_num"));
        } else {
            mBinding.rightRedWhiteNum.setVisibility(View.GONE);
            mBinding.ivShare.setVisibility(View.VISIBLE);
        }

        showPage(this, mBinding.webview, mBinding.progressBar, mBinding.ivBackBtn, mBinding.ivHomeBack,
                mBinding.ivShare, url);
    }

    /**
     * Shows url in webview with the progress bar, keeps its links inside it, and wires the title bar: back walks
     * the page history and then leaves, close leaves, share sends the url. NewsWebViewAct shows its pages the same way.
     */
    static void showPage(final Activity activity, final WebView webview, final ProgressBar progressBar, View back,
                         View close, View share, final String url) {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //注意安全问题
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // 鏈接都在本頁打開
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        webview.loadUrl(url);

        //返回上一頁
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    activity.finish();
                }
            }
        });
        //關閉
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        //分享
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, url);
                activity.startActivity(Intent.createChooser(intent, "分享"));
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
