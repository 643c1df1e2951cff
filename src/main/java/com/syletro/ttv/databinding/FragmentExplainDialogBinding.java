/*
 * Typed handle on fragment_explain_dialog with three final TextView fields, each set once by the
 * constructor from views the subclass mapped. The inflate and bind overloads all end in
 * ViewDataBinding with R.layout.fragment_explain_dialog. Those without a component argument insert
 * DataBindingUtil's default component and forward to the deprecated variants.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

/**
 * Binding for R.layout.fragment_explain_dialog: the title, the scrolling message and the confirm
 * button of the explain dialog.
 */
public abstract class FragmentExplainDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Parameters come in confirm, message, title order, not layout order; the subclass passes slots
   * 3, 2 and 1 to match.
   */
  protected FragmentExplainDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogConfirm, TextView tvDialogMsg, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static FragmentExplainDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExplainDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new root is attached to root; with false it is returned
    // detached.
    return ViewDataBinding.<FragmentExplainDialogBinding>inflateInternal(inflater, R.layout.fragment_explain_dialog, root, attachToParent, component);
  }

  @NonNull
  public static FragmentExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless deprecated overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExplainDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null, so the root is returned without a parent.
    return ViewDataBinding.<FragmentExplainDialogBinding>inflateInternal(inflater, R.layout.fragment_explain_dialog, null, false, component);
  }

  public static FragmentExplainDialogBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExplainDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_explain_dialog layout.
    return (FragmentExplainDialogBinding)bind(component, view, R.layout.fragment_explain_dialog);
  }
}
