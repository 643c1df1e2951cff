/*
 * Typed handle on fragment_hint_dialog with six final fields: a plain View named emptyView, an
 * ImageView and four TextViews, all set once by the constructor. Each inflate and bind overload
 * ends in ViewDataBinding with R.layout.fragment_hint_dialog. Those without a component argument
 * fill in DataBindingUtil's default component and forward to the deprecated variants.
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
 * Binding for R.layout.fragment_hint_dialog: the logo, title, message and the two buttons of the
 * hint dialog.
 */
public abstract class FragmentHintDialogBinding extends ViewDataBinding {
  /**
   * Typed as View rather than a widget subclass, so only View members can be reached through it.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivDialogLogo;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * This parameter order fixes the order in which a subclass must pass its mapped views; a
   * different order would assign the wrong view or fail a cast.
   */
  protected FragmentHintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, ImageView ivDialogLogo, TextView tvDialogCancel, TextView tvDialogConfirm,
      TextView tvDialogMsg, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivDialogLogo = ivDialogLogo;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static FragmentHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to root; with false it stays detached.
    return ViewDataBinding.<FragmentHintDialogBinding>inflateInternal(inflater, R.layout.fragment_hint_dialog, root, attachToParent, component);
  }

  @NonNull
  public static FragmentHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root.
    return ViewDataBinding.<FragmentHintDialogBinding>inflateInternal(inflater, R.layout.fragment_hint_dialog, null, false, component);
  }

  public static FragmentHintDialogBinding bind(@NonNull View view) {
    // Passes the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHintDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_hint_dialog layout.
    return (FragmentHintDialogBinding)bind(component, view, R.layout.fragment_hint_dialog);
  }
}
