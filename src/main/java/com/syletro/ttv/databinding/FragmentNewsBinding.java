/*
 * Declares the pull-to-refresh frame and list fields of the news tab layout and the static entry
 * points that produce them. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_news, where DataBindingUtil builds the concrete binding. Each bind overload
 * wraps an already inflated view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binding for R.layout.fragment_news: the pull-to-refresh frame and the list of the 即時 news tab.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final PtrFrameLayout ptrFl;

  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount goes to the base class to size its table of observed fields.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PtrFrameLayout ptrFl, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrFl = ptrFl;
    this.rv = rv;
  }

  /**
   * When attachToParent is false, root only lends its layout parameters and the view stays
   * unattached.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToParent, component);
  }

  /**
   * Passes no parent, so the inflated root has no parent layout parameters.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere; nothing is inflated here.
   */
  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_news layout.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
