/*
 * Declares the typed view references for the registration form and the static entry points that
 * produce them. The inflate overloads inflate R.layout.activity_register, and the bind overloads
 * attach to a view that is already inflated. Both paths go through ViewDataBinding, which builds
 * the concrete subclass and passes the views it finds to the protected constructor. Overloads that
 * take no component first fetch DataBindingUtil's default component and then call the Object-typed
 * overload.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

/**
 * Binding for activity_register: the registration form.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * All fields are final and assigned only in the constructor, so each view reference stays fixed
   * for the life of the binding.
   */
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etPswC;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVerifyCode;

  @NonNull
  public final TextView tvYears;

  /**
   * The parameters are in field-name order, not layout order; the Impl passes its slots in that
   * order.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRegister, CheckBox checkbox, EditText etName, EditText etPhone, EditText etPsw, EditText etPswC, TextView tvAddress, TextView tvDate, TextView tvEmail, TextView tvGender, TextView tvMonth, TextView tvService, TextView tvVerifyCode, TextView tvYears) {
    // The superclass receives the component, the root and the count of observed local fields
    // before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.checkbox = checkbox;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.etPswC = etPswC;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvMonth = tvMonth;
    this.tvService = tvService;
    this.tvVerifyCode = tvVerifyCode;
    this.tvYears = tvYears;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that have no custom component can
    // skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: the new tree is added to root only when attachToRoot is
    // true, and root still provides layout params when it is not null.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This path has no parent, so the overload it reaches inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's tree is detached, and the
    // caller must add it to a parent or set it as content.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Uses the default component; the requirement on the view is stated in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_register layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
