/*
 * Exposes the views of the head_shopping_list layout as final fields, and provides static ways to
 * create or attach them. The inflate methods build a new view tree from the layout, and the bind
 * methods wrap a tree that already exists. Each entry point without a component fills in
 * DataBindingUtil's default component and forwards to an overload that passes
 * R.layout.head_shopping_list to ViewDataBinding. The protected constructor sets the fields once,
 * from views that a concrete subclass has found in the tree.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;
import com.syletro.ttv.view.NoDispatchViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HeadShoppingListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEditClear;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final MagicIndicator headIndicator;

  @NonNull
  public final LinearLayout llSearchKeyword;

  @NonNull
  public final TextView tvType;

  /**
   * viewEmpty is a binding for an included layout rather than a view, so its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final DefaultEmptyViewBinding viewEmpty;

  @NonNull
  public final NoDispatchViewPager viewPager;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track; the
   * views are stored exactly as passed, with no checks.
   */
  protected HeadShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEditClear, TextView btnSearch, EditText etSearchKeyword,
      MagicIndicator headIndicator, LinearLayout llSearchKeyword, TextView tvType,
      DefaultEmptyViewBinding viewEmpty, NoDispatchViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditClear = btnEditClear;
    this.btnSearch = btnSearch;
    this.etSearchKeyword = etSearchKeyword;
    this.headIndicator = headIndicator;
    this.llSearchKeyword = llSearchKeyword;
    this.tvType = tvType;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HeadShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // If attachToParent is true, the new tree is added to root. If it is false, root only supplies
    // layout parameters, and a null root gives a detached tree.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HeadShoppingListBinding>inflateInternal(inflater, R.layout.head_shopping_list, root, attachToParent, component);
  }

  @NonNull
  public static HeadShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is never attached and gets no parent
    // layout parameters.
    return ViewDataBinding.<HeadShoppingListBinding>inflateInternal(inflater, R.layout.head_shopping_list, null, false, component);
  }

  public static HeadShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a HeadShoppingListBinding.
    return (HeadShoppingListBinding)bind(component, view, R.layout.head_shopping_list);
  }
}
