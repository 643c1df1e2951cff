/*
 * Gives typed access to the six views with ids in fragment_base_data_binding: FrameLayouts for the
 * title and the loading state, LinearLayouts for the content and the error state, and the error
 * message and refresh texts. A caller gets an instance by inflating that layout, with or without a
 * parent, or by binding a view already inflated from it. Every path ends in ViewDataBinding, which
 * creates the concrete subclass registered for the layout id. The class declares no variables or
 * setters, so it only holds the view references set once in the constructor.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

/**
 * Binding for R.layout.fragment_base_data_binding: the title container, content container, loading
 * view and error view that hold every fragment.
 */
public abstract class FragmentBaseDataBindingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout errView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorRefresh;

  /**
   * The parameters are in field-name order, and the subclass has to cast its mapped slots in that
   * same order. Swapping two views of the same type would compile but bind the wrong view.
   */
  protected FragmentBaseDataBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView, LinearLayout errView, FrameLayout loadingView,
      FrameLayout titleContainer, TextView tvErrorMsg, TextView tvErrorRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.errView = errView;
    this.loadingView = loadingView;
    this.titleContainer = titleContainer;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorRefresh = tvErrorRefresh;
  }

  @NonNull
  public static FragmentBaseDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true and root is not null, LayoutInflater adds the inflated view to
    // root.
    return ViewDataBinding.<FragmentBaseDataBindingBinding>inflateInternal(inflater, R.layout.fragment_base_data_binding, root, attachToParent, component);
  }

  @NonNull
  public static FragmentBaseDataBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached and the root layout params from
    // the XML are not applied.
    return ViewDataBinding.<FragmentBaseDataBindingBinding>inflateInternal(inflater, R.layout.fragment_base_data_binding, null, false, component);
  }

  public static FragmentBaseDataBindingBinding bind(@NonNull View view) {
    // The view has to be the root of a fragment_base_data_binding layout, since the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseDataBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_base_data_binding layout.
    return (FragmentBaseDataBindingBinding)bind(component, view, R.layout.fragment_base_data_binding);
  }
}
