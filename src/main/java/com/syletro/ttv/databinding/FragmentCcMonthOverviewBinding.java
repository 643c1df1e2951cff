/*
 * Typed handle on fragment_cc_month_overview that exposes its one RecyclerView, rv. Each inflate
 * and bind path reaches ViewDataBinding with R.layout.fragment_cc_month_overview. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants, so both routes run the same code.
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
 * Binding for R.layout.fragment_cc_month_overview: the sectioned article list of the monthly
 * overview.
 */
public abstract class FragmentCcMonthOverviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Stores rv once; the subclass decides which slot of its mapped array supplies it.
   */
  protected FragmentCcMonthOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentCcMonthOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCcMonthOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the new root is added to root right away; with false it stays
    // detached, and root is still used for layout parameters.
    return ViewDataBinding.<FragmentCcMonthOverviewBinding>inflateInternal(inflater, R.layout.fragment_cc_month_overview, root, attachToParent, component);
  }

  @NonNull
  public static FragmentCcMonthOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCcMonthOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentCcMonthOverviewBinding>inflateInternal(inflater, R.layout.fragment_cc_month_overview, null, false, component);
  }

  public static FragmentCcMonthOverviewBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCcMonthOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_cc_month_overview layout.
    return (FragmentCcMonthOverviewBinding)bind(component, view, R.layout.fragment_cc_month_overview);
  }
}
