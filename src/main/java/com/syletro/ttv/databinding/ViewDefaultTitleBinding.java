/*
 * Gives typed access to the view_default_title layout: a TextView ivBackBtn, a RelativeLayout
 * titleLayout and a TextView tvTitle. Callers create an instance by inflating through one of the
 * inflate overloads, all of which reach ViewDataBinding.inflateInternal with
 * R.layout.view_default_title, or by binding an existing root with bind. The overloads without a
 * component pass DataBindingUtil's default component. A subclass supplies the three views to the
 * constructor.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

/**
 * Binding for R.layout.view_default_title: the default title bar: back button and title text.
 */
public abstract class ViewDefaultTitleBinding extends ViewDataBinding {
  /**
   * ivBackBtn is a TextView, so text and compound drawables apply to it, not ImageView calls.
   */
  @NonNull
  public final TextView ivBackBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields.
   */
  protected ViewDefaultTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBackBtn, RelativeLayout titleLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackBtn = ivBackBtn;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewDefaultTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // With attachToParent true the inflated root joins root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDefaultTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewDefaultTitleBinding>inflateInternal(inflater, R.layout.view_default_title, root, attachToParent, component);
  }

  @NonNull
  public static ViewDefaultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDefaultTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the root's layout_ attributes create no layout params.
    return ViewDataBinding.<ViewDefaultTitleBinding>inflateInternal(inflater, R.layout.view_default_title, null, false, component);
  }

  public static ViewDefaultTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDefaultTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_default_title layout.
    return (ViewDefaultTitleBinding)bind(component, view, R.layout.view_default_title);
  }
}
