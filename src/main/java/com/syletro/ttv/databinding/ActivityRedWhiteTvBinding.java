/*
 * Declares the 24 views of the activity_red_white_tv layout as public fields and provides static
 * factories that inflate that layout or bind an already inflated view. Among the fields,
 * tvFirstPlay is a DTTextView, tvRepeatPlay is an EditText and webview is a DTWebView, so callers
 * get those types directly without casting. The plain factory overloads add
 * DataBindingUtil.getDefaultComponent() and call the Object-typed overloads, which pass
 * R.layout.activity_red_white_tv to ViewDataBinding to build the matching binding. Each field is
 * final and set once in the constructor, so it refers to one view for the binding's life.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;
import com.syletro.ttv.view.DTTextView;
import com.syletro.ttv.view.DTWebView;

public abstract class ActivityRedWhiteTvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDialogLyric;

  @NonNull
  public final ImageView btnDialogRedWhite;

  @NonNull
  public final ImageView btnDialogSecondAnswer;

  @NonNull
  public final RelativeLayout btnGameGameLyric;

  @NonNull
  public final RelativeLayout btnGameRedWhite;

  @NonNull
  public final RelativeLayout btnGameSecondAnswer;

  @NonNull
  public final LinearLayout btnVote;

  @NonNull
  public final LinearLayout btnWinningRecord;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivStatusLyric;

  @NonNull
  public final ImageView ivStatusSecondAnswer;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llUnStart;

  @NonNull
  public final RecyclerView rvButtons;

  /**
   * ActivityRedWhiteTvBindingImpl passes bindings[0], the layout's root, for this field, so it
   * doubles as the binding's root view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCote1;

  @NonNull
  public final DTTextView tvFirstPlay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedWhitNum;

  /**
   * Typed as EditText, so the view accepts text input even though its name begins with tv.
   */
  @NonNull
  public final EditText tvRepeatPlay;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  /**
   * Typed as DTWebView rather than the platform WebView, so DTWebView members are reachable
   * without a cast.
   */
  @NonNull
  public final DTWebView webview;

  /**
   * Subclasses supply every view already cast to its type, in this parameter order;
   * _localFieldCount is forwarded so ViewDataBinding can reserve that many observed fields.
   */
  protected ActivityRedWhiteTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDialogLyric, ImageView btnDialogRedWhite, ImageView btnDialogSecondAnswer,
      RelativeLayout btnGameGameLyric, RelativeLayout btnGameRedWhite,
      RelativeLayout btnGameSecondAnswer, LinearLayout btnVote, LinearLayout btnWinningRecord,
      ImageView ivHead, ImageView ivStatusLyric, ImageView ivStatusSecondAnswer,
      LinearLayout llDetails, LinearLayout llUnStart, RecyclerView rvButtons, ScrollView scrollView,
      TextView tvCote1, DTTextView tvFirstPlay, TextView tvName, TextView tvRedWhitNum,
      EditText tvRepeatPlay, TextView tvText1, TextView tvText2, TextView tvText3,
      DTWebView webview) {
    // Must run first, as Java requires, before the final view fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogLyric = btnDialogLyric;
    this.btnDialogRedWhite = btnDialogRedWhite;
    this.btnDialogSecondAnswer = btnDialogSecondAnswer;
    this.btnGameGameLyric = btnGameGameLyric;
    this.btnGameRedWhite = btnGameRedWhite;
    this.btnGameSecondAnswer = btnGameSecondAnswer;
    this.btnVote = btnVote;
    this.btnWinningRecord = btnWinningRecord;
    this.ivHead = ivHead;
    this.ivStatusLyric = ivStatusLyric;
    this.ivStatusSecondAnswer = ivStatusSecondAnswer;
    this.llDetails = llDetails;
    this.llUnStart = llUnStart;
    this.rvButtons = rvButtons;
    this.scrollView = scrollView;
    this.tvCote1 = tvCote1;
    this.tvFirstPlay = tvFirstPlay;
    this.tvName = tvName;
    this.tvRedWhitNum = tvRedWhitNum;
    this.tvRepeatPlay = tvRepeatPlay;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.webview = webview;
  }

  @NonNull
  public static ActivityRedWhiteTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRedWhiteTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins root; with false root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityRedWhiteTvBinding>inflateInternal(inflater, R.layout.activity_red_white_tv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedWhiteTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload below, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRedWhiteTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a binding whose root view has no parent until
    // the caller adds it.
    return ViewDataBinding.<ActivityRedWhiteTvBinding>inflateInternal(inflater, R.layout.activity_red_white_tv, null, false, component);
  }

  @NonNull
  public static ActivityRedWhiteTvBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated activity_red_white_tv layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRedWhiteTvBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // to this type.
    return (ActivityRedWhiteTvBinding)bind(component, view, R.layout.activity_red_white_tv);
  }
}
