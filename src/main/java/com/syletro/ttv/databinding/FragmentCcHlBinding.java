/*
 * Typed handle on the fragment_cc_hl layout, with its list and bottom-ad views as final fields.
 * Every inflate and bind entry point ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_cc_hl. The non-deprecated overloads fill in DataBindingUtil's default
 * component and forward to the deprecated ones, so callers normally need only inflate(inflater,
 * parent, attach), inflate(inflater) or bind(view).
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;

/**
 * Binding for R.layout.fragment_cc_hl: the product list and the bottom ad bar of the 常春活力 page.
 */
public abstract class FragmentCcHlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdBottom;

  @NonNull
  public final TextView ivAdBottomClose;

  @NonNull
  public final RelativeLayout rlAdBottom;

  @NonNull
  public final RecyclerView rv;

  /**
   * Each field is set once here from a view the subclass has already located. _localFieldCount is
   * the number of observed local fields, and the subclass for this layout passes 0.
   */
  protected FragmentCcHlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdBottom, TextView ivAdBottomClose, RelativeLayout rlAdBottom, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdBottom = ivAdBottom;
    this.ivAdBottomClose = ivAdBottomClose;
    this.rlAdBottom = rlAdBottom;
    this.rv = rv;
  }

  @NonNull
  public static FragmentCcHlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCcHlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through unchanged: when it is true, the inflated root is added to
    // root at once, as LayoutInflater does.
    return ViewDataBinding.<FragmentCcHlBinding>inflateInternal(inflater, R.layout.fragment_cc_hl, root, attachToParent, component);
  }

  @NonNull
  public static FragmentCcHlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCcHlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentCcHlBinding>inflateInternal(inflater, R.layout.fragment_cc_hl, null, false, component);
  }

  public static FragmentCcHlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCcHlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_cc_hl layout.
    return (FragmentCcHlBinding)bind(component, view, R.layout.fragment_cc_hl);
  }
}
