/*
 * Declares the views of the activity_news_webview layout as public fields and offers static entry
 * points that produce its binding, either by inflating the layout or by wrapping a view that is
 * already inflated. Each non-deprecated factory supplies DataBindingUtil.getDefaultComponent() and
 * hands off to its Object-typed overload, which passes R.layout.activity_news_webview to
 * ViewDataBinding. The fields are final and assigned once in the constructor, so they point at the
 * same views for the whole life of the binding.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

public abstract class ActivityNewsWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rightRedWhiteNum;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Subclasses pass each view already cast to its type; _localFieldCount tells ViewDataBinding how
   * many observed fields to reserve.
   */
  protected ActivityNewsWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackBtn, ImageView ivHomeBack, ImageView ivShare, ProgressBar progressBar,
      LinearLayout rightRedWhiteNum, RelativeLayout titleLayout, TextView tvNum, TextView tvTitle,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackBtn = ivBackBtn;
    this.ivHomeBack = ivHomeBack;
    this.ivShare = ivShare;
    this.progressBar = progressBar;
    this.rightRedWhiteNum = rightRedWhiteNum;
    this.titleLayout = titleLayout;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static ActivityNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, passing root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters for the new view.
    return ViewDataBinding.<ActivityNewsWebviewBinding>inflateInternal(inflater, R.layout.activity_news_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned binding's root view has no parent until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityNewsWebviewBinding>inflateInternal(inflater, R.layout.activity_news_webview, null, false, component);
  }

  @NonNull
  public static ActivityNewsWebviewBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated activity_news_webview layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewsWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view; the result is then cast
    // to this type.
    return (ActivityNewsWebviewBinding)bind(component, view, R.layout.activity_news_webview);
  }
}
