/*
 * Exposes the single TextView of the news_item_tag_logo layout, with inflate and bind entry points
 * for it. Overloads without a component use DataBindingUtil's default component and forward to
 * ones that pass R.layout.news_item_tag_logo to ViewDataBinding.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

public abstract class NewsItemTagLogoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  /**
   * tvTag is stored exactly as passed; the concrete class passes the layout's root view here.
   */
  protected NewsItemTagLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static NewsItemTagLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // If attachToParent is true, the TextView is added to root; if false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemTagLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewsItemTagLogoBinding>inflateInternal(inflater, R.layout.news_item_tag_logo, root, attachToParent, component);
  }

  @NonNull
  public static NewsItemTagLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemTagLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the TextView detached, with no parent layout parameters.
    return ViewDataBinding.<NewsItemTagLogoBinding>inflateInternal(inflater, R.layout.news_item_tag_logo, null, false, component);
  }

  public static NewsItemTagLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemTagLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from news_item_tag_logo.
    return (NewsItemTagLogoBinding)bind(component, view, R.layout.news_item_tag_logo);
  }
}
