package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;

/**
 * Binding for activity_winning_record: the search row, the date range, the record list and the
 * redeem button.
 */
public abstract class ActivityWinningRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnToWinning;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  /**
   * The parameters are in field-name order, not layout order; the Impl passes its slots in that
   * order.
   */
  protected ActivityWinningRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSearch, TextView btnToWinning, EditText etSearch, RelativeLayout rlDate, RecyclerView rv, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.btnToWinning = btnToWinning;
    this.etSearch = etSearch;
    this.rlDate = rlDate;
    this.rv = rv;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWinningRecordBinding>inflateInternal(inflater, R.layout.activity_winning_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWinningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWinningRecordBinding>inflateInternal(inflater, R.layout.activity_winning_record, null, false, component);
  }

  @NonNull
  public static ActivityWinningRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWinningRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_winning_record layout.
    return (ActivityWinningRecordBinding)bind(component, view, R.layout.activity_winning_record);
  }
}
