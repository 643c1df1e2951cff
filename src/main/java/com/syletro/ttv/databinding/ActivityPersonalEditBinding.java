/*
 * Declares the views of the activity_personal_edit layout as public fields, two of them EditText
 * and the rest TextView or LinearLayout, and provides static factories that inflate the layout or
 * bind an inflated view. The plain overloads fill in DataBindingUtil.getDefaultComponent() and
 * call the Object-typed overloads, which pass R.layout.activity_personal_edit to ViewDataBinding
 * so the binding for this layout is built. Every field is final and set once by the constructor.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

public abstract class ActivityPersonalEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llGender;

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
  public final TextView tvYears;

  /**
   * The views arrive already cast by the subclass, in this parameter order; _localFieldCount is
   * passed up so ViewDataBinding can reserve that many observed fields.
   */
  protected ActivityPersonalEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, EditText etName, EditText etPhone, LinearLayout llGender,
      TextView tvAddress, TextView tvDate, TextView tvEmail, TextView tvGender, TextView tvMonth,
      TextView tvYears) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llGender = llGender;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvMonth = tvMonth;
    this.tvYears = tvYears;
  }

  @NonNull
  public static ActivityPersonalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPersonalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityPersonalEditBinding>inflateInternal(inflater, R.layout.activity_personal_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPersonalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a binding whose root view is not yet in any
    // parent.
    return ViewDataBinding.<ActivityPersonalEditBinding>inflateInternal(inflater, R.layout.activity_personal_edit, null, false, component);
  }

  @NonNull
  public static ActivityPersonalEditBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated activity_personal_edit layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPersonalEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding ViewDataBinding builds for view; the result is cast to
    // this type.
    return (ActivityPersonalEditBinding)bind(component, view, R.layout.activity_personal_edit);
  }
}
