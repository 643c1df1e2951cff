/*
 * Declares the typed view fields for the vote input dialog layout and the static ways to obtain
 * them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_input_dialog, which has DataBindingUtil create the concrete binding for that
 * layout. The bind overloads wrap a view tree that is already inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

/**
 * Binding for R.layout.fragment_input_dialog: the number field and the two buttons of the vote
 * input dialog.
 */
public abstract class FragmentInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  /**
   * The base class uses _localFieldCount to size its table of observed fields.
   */
  protected FragmentInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, TextView tvDialogCancel, TextView tvDialogConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
  }

  /**
   * root supplies layout parameters; the inflated view is added to root only when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputDialogBinding>inflateInternal(inflater, R.layout.fragment_input_dialog, root, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root view gets no parent layout parameters and is left
   * detached.
   */
  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputDialogBinding>inflateInternal(inflater, R.layout.fragment_input_dialog, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating one, using the default component.
   */
  public static FragmentInputDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_input_dialog layout.
    return (FragmentInputDialogBinding)bind(component, view, R.layout.fragment_input_dialog);
  }
}
