package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

/**
 * Binding for activity_reset_psw: the two new-password fields, the error line and the confirm button.
 */
public abstract class ActivityResetPswBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etPsw1;

  @NonNull
  public final EditText etPsw2;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivErr;

  @NonNull
  public final TextView tvErr;

  /**
   * The parameters are in field-name order, not layout order; the Impl passes its slots in that
   * order.
   */
  protected ActivityResetPswBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, EditText etPsw1, EditText etPsw2, ImageView ivBackBtn, ImageView ivErr, TextView tvErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etPsw1 = etPsw1;
    this.etPsw2 = etPsw2;
    this.ivBackBtn = ivBackBtn;
    this.ivErr = ivErr;
    this.tvErr = tvErr;
  }

  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPswBinding>inflateInternal(inflater, R.layout.activity_reset_psw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPswBinding>inflateInternal(inflater, R.layout.activity_reset_psw, null, false, component);
  }

  @NonNull
  public static ActivityResetPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityResetPswBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_reset_psw layout.
    return (ActivityResetPswBinding)bind(component, view, R.layout.activity_reset_psw);
  }
}
