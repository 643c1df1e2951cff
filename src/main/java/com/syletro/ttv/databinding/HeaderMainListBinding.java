/*
 * Exposes the 30 views of the header_main_list layout as final fields, with the same inflate and
 * bind entry points as the other bindings here. The ConstraintLayout, ImageView, ShadowLayout and
 * TextView fields are named after tabs. Alongside them are an ad strip (rlAdTop with two images),
 * llDetails, and the standalone ivNews and ivRedWhite. Calls without a component take
 * DataBindingUtil's default component and forward to overloads that hand R.layout.header_main_list
 * to ViewDataBinding. The class only holds references; it attaches no listeners or content to any
 * view.
 */
package com.syletro.ttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;
import com.lihang.ShadowLayout;

public abstract class HeaderMainListBinding extends ViewDataBinding {
  /**
   * There are six ConstraintLayout fields. Five of them share a tab name with an ImageView, a
   * ShadowLayout and a TextView field. clTabVideo has no such namesakes, and the Food views have
   * no ConstraintLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTabEvergreen;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTabShopping;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTabSynthesis;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTabTheatre;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTabVariety;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTabVideo;

  /**
   * ivAdTop and ivAdTopClose share the AdTop name with rlAdTop, which holds the strip in the
   * concrete class's slot 1.
   */
  @NonNull
  public final ImageView ivAdTop;

  @NonNull
  public final ImageView ivAdTopClose;

  @NonNull
  public final ImageView ivMainHeaderTabEvergreen;

  @NonNull
  public final ImageView ivMainHeaderTabFood;

  @NonNull
  public final ImageView ivMainHeaderTabShopping;

  @NonNull
  public final ImageView ivMainHeaderTabSynthesis;

  @NonNull
  public final ImageView ivMainHeaderTabTheatre;

  @NonNull
  public final ImageView ivMainHeaderTabVariety;

  /**
   * ivNews and ivRedWhite are the only images outside the tab and ad groups.
   */
  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivRedWhite;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final RelativeLayout rlAdTop;

  /**
   * ShadowLayout comes from the com.lihang library and is stored like any other view.
   */
  @NonNull
  public final ShadowLayout slMainHeaderTabEvergreen;

  @NonNull
  public final ShadowLayout slMainHeaderTabFood;

  @NonNull
  public final ShadowLayout slMainHeaderTabShopping;

  @NonNull
  public final ShadowLayout slMainHeaderTabSynthesis;

  @NonNull
  public final ShadowLayout slMainHeaderTabTheatre;

  @NonNull
  public final ShadowLayout slMainHeaderTabVariety;

  @NonNull
  public final TextView tvMainHeaderTabEvergreen;

  @NonNull
  public final TextView tvMainHeaderTabFood;

  @NonNull
  public final TextView tvMainHeaderTabShopping;

  @NonNull
  public final TextView tvMainHeaderTabSynthesis;

  @NonNull
  public final TextView tvMainHeaderTabTheatre;

  @NonNull
  public final TextView tvMainHeaderTabVariety;

  /**
   * The parameters follow the field order, which is sorted by name rather than by position in the
   * layout, and a subclass must match that order exactly. Swapping two arguments of the same type
   * still compiles but binds the wrong view.
   */
  protected HeaderMainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTabEvergreen,
      androidx.constraintlayout.widget.ConstraintLayout clTabShopping,
      androidx.constraintlayout.widget.ConstraintLayout clTabSynthesis,
      androidx.constraintlayout.widget.ConstraintLayout clTabTheatre,
      androidx.constraintlayout.widget.ConstraintLayout clTabVariety,
      androidx.constraintlayout.widget.ConstraintLayout clTabVideo, ImageView ivAdTop,
      ImageView ivAdTopClose, ImageView ivMainHeaderTabEvergreen, ImageView ivMainHeaderTabFood,
      ImageView ivMainHeaderTabShopping, ImageView ivMainHeaderTabSynthesis,
      ImageView ivMainHeaderTabTheatre, ImageView ivMainHeaderTabVariety, ImageView ivNews,
      ImageView ivRedWhite, LinearLayout llDetails, RelativeLayout rlAdTop,
      ShadowLayout slMainHeaderTabEvergreen, ShadowLayout slMainHeaderTabFood,
      ShadowLayout slMainHeaderTabShopping, ShadowLayout slMainHeaderTabSynthesis,
      ShadowLayout slMainHeaderTabTheatre, ShadowLayout slMainHeaderTabVariety,
      TextView tvMainHeaderTabEvergreen, TextView tvMainHeaderTabFood,
      TextView tvMainHeaderTabShopping, TextView tvMainHeaderTabSynthesis,
      TextView tvMainHeaderTabTheatre, TextView tvMainHeaderTabVariety) {
    // _localFieldCount is forwarded unchanged; the concrete class passes 0 because it observes
    // nothing in this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTabEvergreen = clTabEvergreen;
    this.clTabShopping = clTabShopping;
    this.clTabSynthesis = clTabSynthesis;
    this.clTabTheatre = clTabTheatre;
    this.clTabVariety = clTabVariety;
    this.clTabVideo = clTabVideo;
    this.ivAdTop = ivAdTop;
    this.ivAdTopClose = ivAdTopClose;
    this.ivMainHeaderTabEvergreen = ivMainHeaderTabEvergreen;
    this.ivMainHeaderTabFood = ivMainHeaderTabFood;
    this.ivMainHeaderTabShopping = ivMainHeaderTabShopping;
    this.ivMainHeaderTabSynthesis = ivMainHeaderTabSynthesis;
    this.ivMainHeaderTabTheatre = ivMainHeaderTabTheatre;
    this.ivMainHeaderTabVariety = ivMainHeaderTabVariety;
    this.ivNews = ivNews;
    this.ivRedWhite = ivRedWhite;
    this.llDetails = llDetails;
    this.rlAdTop = rlAdTop;
    this.slMainHeaderTabEvergreen = slMainHeaderTabEvergreen;
    this.slMainHeaderTabFood = slMainHeaderTabFood;
    this.slMainHeaderTabShopping = slMainHeaderTabShopping;
    this.slMainHeaderTabSynthesis = slMainHeaderTabSynthesis;
    this.slMainHeaderTabTheatre = slMainHeaderTabTheatre;
    this.slMainHeaderTabVariety = slMainHeaderTabVariety;
    this.tvMainHeaderTabEvergreen = tvMainHeaderTabEvergreen;
    this.tvMainHeaderTabFood = tvMainHeaderTabFood;
    this.tvMainHeaderTabShopping = tvMainHeaderTabShopping;
    this.tvMainHeaderTabSynthesis = tvMainHeaderTabSynthesis;
    this.tvMainHeaderTabTheatre = tvMainHeaderTabTheatre;
    this.tvMainHeaderTabVariety = tvMainHeaderTabVariety;
  }

  @NonNull
  public static HeaderMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The same rules as LayoutInflater apply: true adds the tree to root, and false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns its binding, typed
    // by the argument in angle brackets.
    return ViewDataBinding.<HeaderMainListBinding>inflateInternal(inflater, R.layout.header_main_list, root, attachToParent, component);
  }

  @NonNull
  public static HeaderMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root LinearLayout gets no parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<HeaderMainListBinding>inflateInternal(inflater, R.layout.header_main_list, null, false, component);
  }

  public static HeaderMainListBinding bind(@NonNull View view) {
    // Use bind when the header tree already exists, instead of inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderMainListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view tree inflated from header_main_list; the result is cast to this type.
    return (HeaderMainListBinding)bind(component, view, R.layout.header_main_list);
  }
}
