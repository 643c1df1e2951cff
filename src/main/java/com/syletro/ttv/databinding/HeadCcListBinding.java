/*
 * Exposes the head_cc_list layout as typed fields: a ViewPager, a MagicIndicator, and the bindings
 * of the two included layouts, head_ad and default_empty_view. Callers reach the nested views
 * through headAd and viewEmpty. Instances come from the inflate overloads, all of which end in
 * ViewDataBinding.inflateInternal with R.layout.head_cc_list, or from bind on an existing root.
 * The overloads without a component substitute DataBindingUtil's default component.
 * HeadCcListBindingImpl supplies the field values from its mapped slots.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.head_cc_list: the list header of the 常春 pages: top ad, banner with its dots
 * and the empty state.
 */
public abstract class HeadCcListBinding extends ViewDataBinding {
  @NonNull
  public final HeadAdBinding headAd;

  @NonNull
  public final MagicIndicator headIndicator;

  @NonNull
  public final DefaultEmptyViewBinding viewEmpty;

  @NonNull
  public final ViewPager viewPager;

  /**
   * headAd and viewEmpty are child bindings tracked by this one. HeadCcListBindingImpl counts them
   * as its two local fields, so it passes 2 as _localFieldCount.
   */
  protected HeadCcListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadAdBinding headAd, MagicIndicator headIndicator, DefaultEmptyViewBinding viewEmpty,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headAd = headAd;
    this.headIndicator = headIndicator;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HeadCcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // With attachToParent false, root still supplies layout params for the inflated root but does
    // not receive it as a child.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadCcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HeadCcListBinding>inflateInternal(inflater, R.layout.head_cc_list, root, attachToParent, component);
  }

  @NonNull
  public static HeadCcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadCcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return ViewDataBinding.<HeadCcListBinding>inflateInternal(inflater, R.layout.head_cc_list, null, false, component);
  }

  public static HeadCcListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadCcListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a head_cc_list layout.
    return (HeadCcListBinding)bind(component, view, R.layout.head_cc_list);
  }
}
