package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binding for activity_theatre: the pull-to-refresh list and the bottom ad.
 */
public abstract class ActivityTheatreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdBottom;

  @NonNull
  public final ImageView ivAdBottomClose;

  @NonNull
  public final PtrFrameLayout ptrFl;

  @NonNull
  public final RelativeLayout rlAdBottom;

  @NonNull
  public final RecyclerView rv;

  /**
   * The parameters are in field-name order, not layout order; the Impl passes its slots in that
   * order.
   */
  protected ActivityTheatreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdBottom, ImageView ivAdBottomClose, PtrFrameLayout ptrFl, RelativeLayout rlAdBottom, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdBottom = ivAdBottom;
    this.ivAdBottomClose = ivAdBottomClose;
    this.ptrFl = ptrFl;
    this.rlAdBottom = rlAdBottom;
    this.rv = rv;
  }

  @NonNull
  public static ActivityTheatreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTheatreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTheatreBinding>inflateInternal(inflater, R.layout.activity_theatre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTheatreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTheatreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTheatreBinding>inflateInternal(inflater, R.layout.activity_theatre, null, false, component);
  }

  @NonNull
  public static ActivityTheatreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTheatreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_theatre layout.
    return (ActivityTheatreBinding)bind(component, view, R.layout.activity_theatre);
  }
}
