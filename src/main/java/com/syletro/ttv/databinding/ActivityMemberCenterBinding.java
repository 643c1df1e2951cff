package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

import com.suke.widget.SwitchButton;

/**
 * Binding for activity_member_center: the profile texts, the sound switch and the member buttons.
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelAccount;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout btnMsg;

  @NonNull
  public final TextView btnOut;

  @NonNull
  public final TextView btnUpdatePsw;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvPhone;

  /**
   * The parameters are in field-name order, not layout order; the Impl passes its slots in that
   * order.
   */
  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDelAccount, TextView btnEdit, LinearLayout btnMsg, TextView btnOut, TextView btnUpdatePsw, ImageView ivBackBtn, ImageView ivGender, SwitchButton switchButton, TextView tvAddress, TextView tvBirthday, TextView tvEmail, TextView tvName, TextView tvNotificationCount, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelAccount = btnDelAccount;
    this.btnEdit = btnEdit;
    this.btnMsg = btnMsg;
    this.btnOut = btnOut;
    this.btnUpdatePsw = btnUpdatePsw;
    this.ivBackBtn = ivBackBtn;
    this.ivGender = ivGender;
    this.switchButton = switchButton;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNotificationCount = tvNotificationCount;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_member_center layout.
    return (ActivityMemberCenterBinding)bind(component, view, R.layout.activity_member_center);
  }
}
