/*
 * Typed access to the progress bar and WebView of fm_web_news. An instance comes from inflating
 * the layout or from binding a view already inflated from it. The factories without a component
 * argument pass DataBindingUtil's default component, and every path ends in ViewDataBinding, which
 * creates the concrete subclass for the layout id.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

/**
 * Binding for R.layout.fm_web_news: the progress bar and the WebView of a web page tab.
 */
public abstract class FmWebNewsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  /**
   * The subclass passes these views already cast from its mapped slots. The local field count goes
   * to ViewDataBinding unchanged.
   */
  protected FmWebNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @NonNull
  public static FmWebNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // attachToParent works as in LayoutInflater: when it is true and root is not null, the new
    // view is added to root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmWebNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FmWebNewsBinding>inflateInternal(inflater, R.layout.fm_web_news, root, attachToParent, component);
  }

  @NonNull
  public static FmWebNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmWebNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root layout params from the XML are not applied and the view stays
    // detached.
    return ViewDataBinding.<FmWebNewsBinding>inflateInternal(inflater, R.layout.fm_web_news, null, false, component);
  }

  public static FmWebNewsBinding bind(@NonNull View view) {
    // The view has to come from fm_web_news, since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmWebNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fm_web_news layout.
    return (FmWebNewsBinding)bind(component, view, R.layout.fm_web_news);
  }
}
