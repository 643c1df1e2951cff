/*
 * Typed handle on the fragment_cc_month_other layout, holding its single RecyclerView as a final
 * field. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_cc_month_other. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;

/**
 * Binding for R.layout.fragment_cc_month_other: the article list of a monthly category.
 */
public abstract class FragmentCcMonthOtherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv is set once from the view the subclass located, and the field does not change after
   * construction.
   */
  protected FragmentCcMonthOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentCcMonthOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCcMonthOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to root immediately; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentCcMonthOtherBinding>inflateInternal(inflater, R.layout.fragment_cc_month_other, root, attachToParent, component);
  }

  @NonNull
  public static FragmentCcMonthOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCcMonthOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attach false: the root comes back detached.
    return ViewDataBinding.<FragmentCcMonthOtherBinding>inflateInternal(inflater, R.layout.fragment_cc_month_other, null, false, component);
  }

  public static FragmentCcMonthOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCcMonthOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_cc_month_other layout.
    return (FragmentCcMonthOtherBinding)bind(component, view, R.layout.fragment_cc_month_other);
  }
}
