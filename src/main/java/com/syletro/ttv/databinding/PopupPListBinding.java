/*
 * Exposes the RecyclerView rv of the popup_p_list layout as a typed field. Callers get an instance
 * by inflating through one of the inflate overloads, all of which reach
 * ViewDataBinding.inflateInternal with R.layout.popup_p_list, or by binding an already inflated
 * root with bind. The overloads without a component pass DataBindingUtil's default component. Only
 * PopupPListBindingImpl keeps the root LinearLayout.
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
 * Binding for R.layout.popup_p_list: the list of the popup that opens below a row.
 */
public abstract class PopupPListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * PopupPListBindingImpl passes 0 as _localFieldCount, because the layout observes nothing.
   */
  protected PopupPListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static PopupPListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // With attachToParent false, root only lends layout params to the inflated root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupPListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PopupPListBinding>inflateInternal(inflater, R.layout.popup_p_list, root, attachToParent, component);
  }

  @NonNull
  public static PopupPListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupPListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_ attributes yield no layout params.
    return ViewDataBinding.<PopupPListBinding>inflateInternal(inflater, R.layout.popup_p_list, null, false, component);
  }

  public static PopupPListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_p_list layout.
    return (PopupPListBinding)bind(component, view, R.layout.popup_p_list);
  }
}
