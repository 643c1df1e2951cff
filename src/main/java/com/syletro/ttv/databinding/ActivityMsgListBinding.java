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
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binding for activity_msg_list: the pull-to-refresh message list and the delete-all button.
 */
public abstract class ActivityMsgListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDel;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final PtrFrameLayout ptrFl;

  @NonNull
  public final RecyclerView rv;

  /**
   * The parameters are in field-name order, not layout order; the Impl passes its slots in that
   * order.
   */
  protected ActivityMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDel, ImageView ivBackBtn, PtrFrameLayout ptrFl, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDel = btnDel;
    this.ivBackBtn = ivBackBtn;
    this.ptrFl = ptrFl;
    this.rv = rv;
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgListBinding>inflateInternal(inflater, R.layout.activity_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgListBinding>inflateInternal(inflater, R.layout.activity_msg_list, null, false, component);
  }

  @NonNull
  public static ActivityMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_msg_list layout.
    return (ActivityMsgListBinding)bind(component, view, R.layout.activity_msg_list);
  }
}
