/*
 * Typed handle on fragment_chang_chun. Besides plain views it exposes headAd, the HeadAdBinding of
 * an included layout, next to the tab indicator, the ViewPager and the bottom-ad views. The
 * constructor fills each field once from views the subclass located. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.fragment_chang_chun, and those without a
 * component argument supply DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_chang_chun: the top ad, the category tabs, their pages and the
 * bottom ad bar of the monthly page.
 */
public abstract class FragmentChangChunBinding extends ViewDataBinding {
  /**
   * A binding object, not a view: its root sits inside this layout, and the subclass registers it
   * as a child so its changes reach this binding.
   */
  @NonNull
  public final HeadAdBinding headAd;

  @NonNull
  public final ImageView ivAdBottom;

  @NonNull
  public final TextView ivAdBottomClose;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlAdBottom;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount counts the observed local fields; the subclass passes 1 here, the field used
   * to watch headAd.
   */
  protected FragmentChangChunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadAdBinding headAd, ImageView ivAdBottom, TextView ivAdBottomClose,
      MagicIndicator magicIndicator, RelativeLayout rlAdBottom, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headAd = headAd;
    this.ivAdBottom = ivAdBottom;
    this.ivAdBottomClose = ivAdBottomClose;
    this.magicIndicator = magicIndicator;
    this.rlAdBottom = rlAdBottom;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentChangChunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangChunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to root now; with false it is left out,
    // and root is still used for its layout parameters.
    return ViewDataBinding.<FragmentChangChunBinding>inflateInternal(inflater, R.layout.fragment_chang_chun, root, attachToParent, component);
  }

  @NonNull
  public static FragmentChangChunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangChunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragmentChangChunBinding>inflateInternal(inflater, R.layout.fragment_chang_chun, null, false, component);
  }

  public static FragmentChangChunBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangChunBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_chang_chun layout.
    return (FragmentChangChunBinding)bind(component, view, R.layout.fragment_chang_chun);
  }
}
