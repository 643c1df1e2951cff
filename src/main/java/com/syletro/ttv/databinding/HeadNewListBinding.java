/*
 * Gives typed access to the head_new_list layout: a ViewPager, a TextView title, a MagicIndicator,
 * and the binding of the included default_empty_view layout as viewEmpty. Callers inflate the
 * layout through one of the inflate overloads, which all reach ViewDataBinding.inflateInternal
 * with R.layout.head_new_list, or attach to an inflated root with bind. The overloads without a
 * component pass DataBindingUtil's default component. HeadNewListBindingImpl fills the four fields
 * from its mapped slots.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.head_new_list: the list header of the 即時 news tab: banner, its title and
 * dots, and the empty state.
 */
public abstract class HeadNewListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator headIndicator;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewEmpty is a nested binding, not a plain view. Its own views are reached through its fields.
   */
  @NonNull
  public final DefaultEmptyViewBinding viewEmpty;

  @NonNull
  public final ViewPager viewPager;

  /**
   * HeadNewListBindingImpl passes a local field count of 1, covering viewEmpty as the only
   * observed child.
   */
  protected HeadNewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator headIndicator, TextView tvTitle, DefaultEmptyViewBinding viewEmpty,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIndicator = headIndicator;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HeadNewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // With attachToParent true the root is added to the given parent. With false, the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadNewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HeadNewListBinding>inflateInternal(inflater, R.layout.head_new_list, root, attachToParent, component);
  }

  @NonNull
  public static HeadNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadNewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout params from the root's layout_ attributes are not created.
    return ViewDataBinding.<HeadNewListBinding>inflateInternal(inflater, R.layout.head_new_list, null, false, component);
  }

  public static HeadNewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadNewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a head_new_list layout.
    return (HeadNewListBinding)bind(component, view, R.layout.head_new_list);
  }
}
