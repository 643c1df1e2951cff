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
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract binding for activity_news: the included head_ad, the tab indicator, the pager and the
 * bottom ad.
 */
public abstract class ActivityNewsBinding extends ViewDataBinding {
  /**
   * headAd is the binding of the included head_ad layout, not a View.
   */
  @NonNull
  public final HeadAdBinding headAd;

  @NonNull
  public final ImageView ivAdBottom;

  @NonNull
  public final ImageView ivAdBottomClose;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlAdBottom;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters are in field-name order, not layout order; the Impl passes its slots in that
   * order.
   */
  protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadAdBinding headAd, ImageView ivAdBottom, ImageView ivAdBottomClose, ImageView ivBackBtn, MagicIndicator magicIndicator, RelativeLayout rlAdBottom, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headAd = headAd;
    this.ivAdBottom = ivAdBottom;
    this.ivAdBottomClose = ivAdBottomClose;
    this.ivBackBtn = ivBackBtn;
    this.magicIndicator = magicIndicator;
    this.rlAdBottom = rlAdBottom;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, null, false, component);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_news layout.
    return (ActivityNewsBinding)bind(component, view, R.layout.activity_news);
  }
}
