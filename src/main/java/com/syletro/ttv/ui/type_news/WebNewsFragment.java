/*
 * Shows one web page inside a fragment, taking the address from the "url" argument that
 * newInstance stores. initUIAndData starts the load on the binding's WebView, then sets its
 * settings and attaches three handlers: a key listener for Back, a chrome client that drives the
 * progress bar, and a view client that keeps followed links inside the same WebView.
 * getContentViewID supplies the layout that holds the WebView and the progress bar.
 */
package com.syletro.ttv.ui.type_news;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syletro.ttv.R;
import com.syletro.ttv.base.fm.BaseFmImpl;
import com.syletro.ttv.databinding.FmWebNewsBinding;
import com.syletro.ttv.utils.LogUtil;

public class WebNewsFragment extends BaseFmImpl<FmWebNewsBinding> {

    /**
     * The Bundle becomes the fragment's arguments, and initUIAndData later reads its "url" entry
     * from them.
     */
    public static WebNewsFragment newInstance(Bundle args) {
        WebNewsFragment fragment = new WebNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String url;

    @Override
    public void initUIAndData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setVisibilityTitle(View.GONE);
        // Relies on arguments having been set, as newInstance does; getString returns null if the
        // "url" key is absent.
        url = getArguments().getString("url");

        mBinding.webview.loadUrl(url);

        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        mBinding.webview.getSettings().setUseWideViewPort(true);
        mBinding.webview.getSettings().setLoadWithOverviewMode(true);
        mBinding.webview.getSettings().setBuiltInZoomControls(true);
        mBinding.webview.getSettings().setDisplayZoomControls(false);
        mBinding.webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mBinding.webview.getSettings().setSupportZoom(true);
        mBinding.webview.getSettings().setAppCacheEnabled(true);
        mBinding.webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mBinding.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mBinding.webview.getSettings().setBlockNetworkImage(false);
        mBinding.webview.getSettings().setAllowFileAccess(true);
        mBinding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //注意安全问题
        mBinding.webview.getSettings().setSupportMultipleWindows(true);
        mBinding.webview.getSettings().setDomStorageEnabled(true);

        // Back walks the WebView history first, one page per press (on key down). Only when there is
        // no earlier page does it return false, leaving Back to the host.
        mBinding.webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mBinding.webview.canGoBack()) { //按返回键时的操作
                    mBinding.webview.goBack();   //后退
                    return true;    //已处理
                }
                return false;
            }
        });
        // The progress bar follows each progress report: 40 shows the bar at 40, and 100 hides it.
        mBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtil.debugE("onProgressChanged", "" + newProgress);
                if (newProgress == 100) {
                    // INVISIBLE rather than GONE keeps the bar's space in the layout, so the page
                    // does not shift when loading ends.
                    mBinding.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    // Shows the bar again when a later load starts after an earlier one reached
                    // 100.
                    if (View.INVISIBLE == mBinding.progressBar.getVisibility()) {
                        mBinding.progressBar.setVisibility(View.VISIBLE);
                    }
                    mBinding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // Each link the page follows loads in this same WebView instead of being handed to another
        // app.
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                // Returning true tells the WebView the request is handled, since the loadUrl call
                // above already started it.
                return true;
            }
        });
    }

    @Override
    public int getContentViewID() {
        // The layout must provide the webview and progressBar views that mBinding uses above.
        return R.layout.fm_web_news;
    }
}
