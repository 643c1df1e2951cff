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
 * Abstract binding for activity_update_psw: the three password fields, the error line and the
 * update button.
 */
public abstract class ActivityUpdatePswBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText etNewPsw1;

  @NonNull
  public final EditText etNewPsw2;

  @NonNull
  public final EditText etOldPsw;

  @NonNull
  public final ImageView ivErr;

  @NonNull
  public final TextView tvErr;

  /**
   * The parameters are in field-name order, not layout order; the Impl passes its slots in that
   * order.
   */
  protected ActivityUpdatePswBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnUpdate, EditText etNewPsw1, EditText etNewPsw2, EditText etOldPsw, ImageView ivErr, TextView tvErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.etNewPsw1 = etNewPsw1;
    this.etNewPsw2 = etNewPsw2;
    this.etOldPsw = etOldPsw;
    this.ivErr = ivErr;
    this.tvErr = tvErr;
  }

  @NonNull
  public static ActivityUpdatePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdatePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePswBinding>inflateInternal(inflater, R.layout.activity_update_psw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdatePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePswBinding>inflateInternal(inflater, R.layout.activity_update_psw, null, false, component);
  }

  @NonNull
  public static ActivityUpdatePswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdatePswBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_update_psw layout.
    return (ActivityUpdatePswBinding)bind(component, view, R.layout.activity_update_psw);
  }
}
