/*
 * Gives typed access to the two views of the head_ad layout, an ImageView and a TextView, held in
 * ivAdTop and ivAdTopClose. An instance comes either from inflating the layout with one of the
 * inflate overloads or from attaching to an already inflated root with bind. The overloads without
 * a component fill in DataBindingUtil's default component and delegate to the deprecated forms,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.head_ad. HeadAdBindingImpl
 * hands the view references to the constructor.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

/**
 * Binding for R.layout.head_ad: the top ad image and its close button.
 */
public abstract class HeadAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdTop;

  /**
   * ivAdTopClose is a TextView, so text and compound drawables apply to it, not ImageView calls.
   */
  @NonNull
  public final TextView ivAdTopClose;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields.
   * HeadAdBindingImpl passes 0 here.
   */
  protected HeadAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdTop, TextView ivAdTopClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdTop = ivAdTop;
    this.ivAdTopClose = ivAdTopClose;
  }

  @NonNull
  public static HeadAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // With attachToParent true the inflated root is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HeadAdBinding>inflateInternal(inflater, R.layout.head_ad, root, attachToParent, component);
  }

  @NonNull
  public static HeadAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToParent false, so the root's layout_ attributes produce no
    // layout params.
    return ViewDataBinding.<HeadAdBinding>inflateInternal(inflater, R.layout.head_ad, null, false, component);
  }

  public static HeadAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a head_ad layout.
    return (HeadAdBinding)bind(component, view, R.layout.head_ad);
  }
}
