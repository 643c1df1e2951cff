package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_chang_chun: the two page tabs (月刊, 常春活力), their indicator line and the pager.
 */
public abstract class ActivityChangChunBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLh;

  @NonNull
  public final LinearLayout containerMonth;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvLhTitle;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters are in field-name order, not layout order; the Impl passes its slots in that
   * order.
   */
  protected ActivityChangChunBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLh, LinearLayout containerMonth, ImageView ivBackBtn, ImageView ivLeft, ImageView ivRight, MagicIndicator magicIndicator, TextView tvLhTitle, TextView tvMonthTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLh = containerLh;
    this.containerMonth = containerMonth;
    this.ivBackBtn = ivBackBtn;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.magicIndicator = magicIndicator;
    this.tvLhTitle = tvLhTitle;
    this.tvMonthTitle = tvMonthTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityChangChunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityChangChunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangChunBinding>inflateInternal(inflater, R.layout.activity_chang_chun, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangChunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityChangChunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangChunBinding>inflateInternal(inflater, R.layout.activity_chang_chun, null, false, component);
  }

  @NonNull
  public static ActivityChangChunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityChangChunBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_chang_chun layout.
    return (ActivityChangChunBinding)bind(component, view, R.layout.activity_chang_chun);
  }
}
