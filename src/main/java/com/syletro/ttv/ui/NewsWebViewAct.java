/*
 * Shows a news page in a WebView. It sets the title from the intent, hides the ball count, and
 * leaves WebView setup and the title bar buttons to WebViewAct.showPage. The hardware back key
 * first steps back through the page history.
 */
package com.syletro.ttv.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.syletro.ttv.R;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.databinding.ActivityNewsWebviewBinding;

/**
 * 新聞詳情: loads the news "url" extra in a WebView under the "title" extra.
 */
public class NewsWebViewAct extends BaseActImpl<ActivityNewsWebviewBinding> {

    @Override
    public int getContentViewID() {
        return R.layout.activity_news_webview;
    }

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        setVisibilityTitle(View.GONE);
        mBinding.tvTitle.setText(getIntent().getStringExtra("title"));

        // 新聞頁不顯示紅白球
        mBinding.rightRedWhiteNum.setVisibility(View.GONE);

        // Passing this activity lets the back and close buttons set up by showPage finish it.
        WebViewAct.showPage(this, mBinding.webview, mBinding.progressBar, mBinding.ivBackBtn, mBinding.ivHomeBack,
                mBinding.ivShare, getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when the WebView has no history left does the key reach the default handling in
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webview.canGoBack()) { //按返回键时的操作
            mBinding.webview.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
