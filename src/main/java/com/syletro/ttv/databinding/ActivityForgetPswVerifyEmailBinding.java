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
 * Binding for activity_forget_psw_verify_email: email, code, the code button and the error line.
 */
public abstract class ActivityForgetPswVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnVerifyCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etVerifyCode;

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
  protected ActivityForgetPswVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNext, TextView btnVerifyCode, EditText etEmail, EditText etVerifyCode, ImageView ivBackBtn, ImageView ivErr, TextView tvErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnVerifyCode = btnVerifyCode;
    this.etEmail = etEmail;
    this.etVerifyCode = etVerifyCode;
    this.ivBackBtn = ivBackBtn;
    this.ivErr = ivErr;
    this.tvErr = tvErr;
  }

  @NonNull
  public static ActivityForgetPswVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPswVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPswVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_forget_psw_verify_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPswVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPswVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPswVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_forget_psw_verify_email, null, false, component);
  }

  @NonNull
  public static ActivityForgetPswVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPswVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_forget_psw_verify_email layout.
    return (ActivityForgetPswVerifyEmailBinding)bind(component, view, R.layout.activity_forget_psw_verify_email);
  }
}
