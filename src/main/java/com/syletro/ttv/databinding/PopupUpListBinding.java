/*
 * Exposes the RecyclerView rv of the popup_up_list layout as a typed field. Instances come from
 * the inflate overloads, which all end in ViewDataBinding.inflateInternal with
 * R.layout.popup_up_list, or from bind on an existing root. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms. PopupUpListBindingImpl supplies rv
 * from its mapped slot 1.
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
 * Binding for R.layout.popup_up_list: the list of the popup that opens above a row.
 */
public abstract class PopupUpListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount is 0 from PopupUpListBindingImpl, because the layout observes no fields.
   */
  protected PopupUpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static PopupUpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // With attachToParent false, root only supplies layout params and does not receive the view.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupUpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PopupUpListBinding>inflateInternal(inflater, R.layout.popup_up_list, root, attachToParent, component);
  }

  @NonNull
  public static PopupUpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupUpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes produce no layout params.
    return ViewDataBinding.<PopupUpListBinding>inflateInternal(inflater, R.layout.popup_up_list, null, false, component);
  }

  public static PopupUpListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupUpListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_up_list layout.
    return (PopupUpListBinding)bind(component, view, R.layout.popup_up_list);
  }
}
