/*
 * Typed access to the ad image and close view of fragment_ad_dialog. An instance comes from
 * inflating the layout, with or without a parent, or from binding a view already inflated from it.
 * The overloads without a component argument supply DataBindingUtil's default component, and
 * ViewDataBinding picks the concrete subclass from the layout id.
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
 * Binding for R.layout.fragment_ad_dialog: the ad image and its close button of the ad dialog.
 */
public abstract class FragmentAdDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView ivClose;

  /**
   * ivClose is declared as a TextView, matching the subclass's cast of slot 1. If the layout used
   * another widget type there, that cast would throw.
   */
  protected FragmentAdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAd, TextView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.ivClose = ivClose;
  }

  @NonNull
  public static FragmentAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // The default component is whatever DataBindingUtil has set as default. The call then goes to
    // the overload that inflates.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdDialogBinding>inflateInternal(inflater, R.layout.fragment_ad_dialog, root, attachToParent, component);
  }

  @NonNull
  public static FragmentAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attach false returns a detached view, and the root layout params
    // from the XML are not applied.
    return ViewDataBinding.<FragmentAdDialogBinding>inflateInternal(inflater, R.layout.fragment_ad_dialog, null, false, component);
  }

  public static FragmentAdDialogBinding bind(@NonNull View view) {
    // The view has to be the root of a fragment_ad_dialog layout, since the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_ad_dialog layout.
    return (FragmentAdDialogBinding)bind(component, view, R.layout.fragment_ad_dialog);
  }
}
