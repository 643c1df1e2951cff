/*
 * Exposes the ll LinearLayout and rv RecyclerView of the popup_default_list layout, with inflate
 * and bind entry points. Overloads without a component use DataBindingUtil's default component and
 * forward to ones that pass R.layout.popup_default_list to ViewDataBinding. The protected
 * constructor stores the views that a subclass finds.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;

public abstract class PopupDefaultListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  /**
   * This class sets no adapter or layout manager on rv; a RecyclerView needs both before it can
   * show items.
   */
  @NonNull
  public final RecyclerView rv;

  protected PopupDefaultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.rv = rv;
  }

  @NonNull
  public static PopupDefaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // If attachToParent is true, the tree is added to root; if false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupDefaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PopupDefaultListBinding>inflateInternal(inflater, R.layout.popup_default_list, root, attachToParent, component);
  }

  @NonNull
  public static PopupDefaultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupDefaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the tree detached, with no parent layout parameters.
    return ViewDataBinding.<PopupDefaultListBinding>inflateInternal(inflater, R.layout.popup_default_list, null, false, component);
  }

  public static PopupDefaultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDefaultListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from popup_default_list.
    return (PopupDefaultListBinding)bind(component, view, R.layout.popup_default_list);
  }
}
