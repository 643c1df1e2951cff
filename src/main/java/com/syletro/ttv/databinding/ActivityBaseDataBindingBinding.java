package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

/**
 * Binding for activity_base_data_binding, the frame of every activity: title container, content,
 * loading and error views. The root LinearLayout is the llMain field.
 */
public abstract class ActivityBaseDataBindingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout errView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorRefresh;

  /**
   * The parameters are in field-name order, not layout order; the Impl passes its slots in that
   * order.
   */
  protected ActivityBaseDataBindingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView, LinearLayout errView, LinearLayout llMain, FrameLayout loadingView, FrameLayout titleContainer, TextView tvErrorMsg, TextView tvErrorRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.errView = errView;
    this.llMain = llMain;
    this.loadingView = loadingView;
    this.titleContainer = titleContainer;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorRefresh = tvErrorRefresh;
  }

  @NonNull
  public static ActivityBaseDataBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityBaseDataBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseDataBindingBinding>inflateInternal(inflater, R.layout.activity_base_data_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseDataBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityBaseDataBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseDataBindingBinding>inflateInternal(inflater, R.layout.activity_base_data_binding, null, false, component);
  }

  @NonNull
  public static ActivityBaseDataBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityBaseDataBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_base_data_binding layout.
    return (ActivityBaseDataBindingBinding)bind(component, view, R.layout.activity_base_data_binding);
  }
}
