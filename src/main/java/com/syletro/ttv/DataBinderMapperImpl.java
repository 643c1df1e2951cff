/*
 * Picks and builds the data binding object for this package's layouts, given an inflated view and
 * the layout resource id it came from. A resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP,
 * which turns it into a local number from 1 to 47. getDataBinder then switches on that number and
 * checks the root view's tag against the one string expected for that layout before constructing
 * the matching binding class. InnerLayoutIdLookup runs the other way, from that same tag string
 * back to the resource id, and InnerBrLookup turns binding variable ids into names. Ids outside
 * these tables give null or 0 rather than an error, and collectDependencies names the androidx
 * base adapters mapper as the one other mapper this one lists.
 */
package com.syletro.ttv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.databinding.ActWelcomeBindingImpl;
import com.syletro.ttv.databinding.ActivityBaseDataBindingBindingImpl;
import com.syletro.ttv.databinding.ActivityChangChunBindingImpl;
import com.syletro.ttv.databinding.ActivityForgetPswVerifyEmailBindingImpl;
import com.syletro.ttv.databinding.ActivityLoginBindingImpl;
import com.syletro.ttv.databinding.ActivityMainBindingImpl;
import com.syletro.ttv.databinding.ActivityMemberCenterBindingImpl;
import com.syletro.ttv.databinding.ActivityMsgListBindingImpl;
import com.syletro.ttv.databinding.ActivityNewsBindingImpl;
import com.syletro.ttv.databinding.ActivityNewsWebviewBindingImpl;
import com.syletro.ttv.databinding.ActivityPersonalEditBindingImpl;
import com.syletro.ttv.databinding.ActivityRedWhiteTvBindingImpl;
import com.syletro.ttv.databinding.ActivityRegisterBindingImpl;
import com.syletro.ttv.databinding.ActivityResetPswBindingImpl;
import com.syletro.ttv.databinding.ActivityShoppingBindingImpl;
import com.syletro.ttv.databinding.ActivityTheatreBindingImpl;
import com.syletro.ttv.databinding.ActivityUpdatePswBindingImpl;
import com.syletro.ttv.databinding.ActivityVerifyEmailBindingImpl;
import com.syletro.ttv.databinding.ActivityVideoBindingImpl;
import com.syletro.ttv.databinding.ActivityVoteBindingImpl;
import com.syletro.ttv.databinding.ActivityWebviewBindingImpl;
import com.syletro.ttv.databinding.ActivityWinningRecordBindingImpl;
import com.syletro.ttv.databinding.DefaultEmptyViewBindingImpl;
import com.syletro.ttv.databinding.FmWebNewsBindingImpl;
import com.syletro.ttv.databinding.FragmentAdDialogBindingImpl;
import com.syletro.ttv.databinding.FragmentBaseDataBindingBindingImpl;
import com.syletro.ttv.databinding.FragmentCcHlBindingImpl;
import com.syletro.ttv.databinding.FragmentCcMonthOtherBindingImpl;
import com.syletro.ttv.databinding.FragmentCcMonthOverviewBindingImpl;
import com.syletro.ttv.databinding.FragmentChangChunBindingImpl;
import com.syletro.ttv.databinding.FragmentExplainDialogBindingImpl;
import com.syletro.ttv.databinding.FragmentHintDialogBindingImpl;
import com.syletro.ttv.databinding.FragmentInputDialogBindingImpl;
import com.syletro.ttv.databinding.FragmentNewsBindingImpl;
import com.syletro.ttv.databinding.FragmentNewsOtherBindingImpl;
import com.syletro.ttv.databinding.FragmentShoppingBindingImpl;
import com.syletro.ttv.databinding.FragmentShoppingChildBindingImpl;
import com.syletro.ttv.databinding.HeadAdBindingImpl;
import com.syletro.ttv.databinding.HeadCcListBindingImpl;
import com.syletro.ttv.databinding.HeadNewListBindingImpl;
import com.syletro.ttv.databinding.HeadShoppingListBindingImpl;
import com.syletro.ttv.databinding.HeaderMainListBindingImpl;
import com.syletro.ttv.databinding.NewsItemTagLogoBindingImpl;
import com.syletro.ttv.databinding.PopupDefaultListBindingImpl;
import com.syletro.ttv.databinding.PopupPListBindingImpl;
import com.syletro.ttv.databinding.PopupUpListBindingImpl;
import com.syletro.ttv.databinding.ViewDefaultTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper and holds no instance fields; every field is static, so
 * all instances answer from the same shared tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 47 with no gaps and no repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of these
   * layouts". Adding a layout takes four edits: a new number here, a put in the static block, a
   * case in the switch, and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTWELCOME = 1;

  private static final int LAYOUT_ACTIVITYBASEDATABINDING = 2;

  private static final int LAYOUT_ACTIVITYCHANGCHUN = 3;

  private static final int LAYOUT_ACTIVITYFORGETPSWVERIFYEMAIL = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 7;

  private static final int LAYOUT_ACTIVITYMSGLIST = 8;

  private static final int LAYOUT_ACTIVITYNEWS = 9;

  private static final int LAYOUT_ACTIVITYNEWSWEBVIEW = 10;

  private static final int LAYOUT_ACTIVITYPERSONALEDIT = 11;

  private static final int LAYOUT_ACTIVITYREDWHITETV = 12;

  private static final int LAYOUT_ACTIVITYREGISTER = 13;

  private static final int LAYOUT_ACTIVITYRESETPSW = 14;

  private static final int LAYOUT_ACTIVITYSHOPPING = 15;

  private static final int LAYOUT_ACTIVITYTHEATRE = 16;

  private static final int LAYOUT_ACTIVITYUPDATEPSW = 17;

  private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 18;

  private static final int LAYOUT_ACTIVITYVIDEO = 19;

  private static final int LAYOUT_ACTIVITYVOTE = 20;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 21;

  private static final int LAYOUT_ACTIVITYWINNINGRECORD = 22;

  private static final int LAYOUT_DEFAULTEMPTYVIEW = 23;

  private static final int LAYOUT_FMWEBNEWS = 24;

  private static final int LAYOUT_FRAGMENTADDIALOG = 25;

  private static final int LAYOUT_FRAGMENTBASEDATABINDING = 26;

  private static final int LAYOUT_FRAGMENTCCHL = 27;

  private static final int LAYOUT_FRAGMENTCCMONTHOTHER = 28;

  private static final int LAYOUT_FRAGMENTCCMONTHOVERVIEW = 29;

  private static final int LAYOUT_FRAGMENTCHANGCHUN = 30;

  private static final int LAYOUT_FRAGMENTEXPLAINDIALOG = 31;

  private static final int LAYOUT_FRAGMENTHINTDIALOG = 32;

  private static final int LAYOUT_FRAGMENTINPUTDIALOG = 33;

  private static final int LAYOUT_FRAGMENTNEWS = 34;

  private static final int LAYOUT_FRAGMENTNEWSOTHER = 35;

  private static final int LAYOUT_FRAGMENTSHOPPING = 36;

  private static final int LAYOUT_FRAGMENTSHOPPINGCHILD = 37;

  private static final int LAYOUT_HEADAD = 38;

  private static final int LAYOUT_HEADCCLIST = 39;

  private static final int LAYOUT_HEADNEWLIST = 40;

  private static final int LAYOUT_HEADSHOPPINGLIST = 41;

  private static final int LAYOUT_HEADERMAINLIST = 42;

  private static final int LAYOUT_NEWSITEMTAGLOGO = 43;

  private static final int LAYOUT_POPUPDEFAULTLIST = 44;

  private static final int LAYOUT_POPUPPLIST = 45;

  private static final int LAYOUT_POPUPUPLIST = 46;

  /**
   * 47 is both the highest local number and the count of layouts. It is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Those capacities are only
   * sizing hints, so a mismatch after adding layouts changes memory use, not results.
   */
  private static final int LAYOUT_VIEWDEFAULTTITLE = 47;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The resource ids are
   * not small consecutive numbers the code can rely on, so they are looked up by key, not used as
   * array indexes. A get for any id not put here returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Runs once, when the class is initialised, before any lookup can happen. Each LAYOUT_
    // constant is put exactly once, so every local number from 1 to 47 is reachable and none is
    // stored as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_welcome, LAYOUT_ACTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_data_binding, LAYOUT_ACTIVITYBASEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chang_chun, LAYOUT_ACTIVITYCHANGCHUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_psw_verify_email, LAYOUT_ACTIVITYFORGETPSWVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_webview, LAYOUT_ACTIVITYNEWSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_edit, LAYOUT_ACTIVITYPERSONALEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_white_tv, LAYOUT_ACTIVITYREDWHITETV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_psw, LAYOUT_ACTIVITYRESETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping, LAYOUT_ACTIVITYSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theatre, LAYOUT_ACTIVITYTHEATRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_psw, LAYOUT_ACTIVITYUPDATEPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_email, LAYOUT_ACTIVITYVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vote, LAYOUT_ACTIVITYVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_winning_record, LAYOUT_ACTIVITYWINNINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_empty_view, LAYOUT_DEFAULTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_web_news, LAYOUT_FMWEBNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_dialog, LAYOUT_FRAGMENTADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_data_binding, LAYOUT_FRAGMENTBASEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cc_hl, LAYOUT_FRAGMENTCCHL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cc_month_other, LAYOUT_FRAGMENTCCMONTHOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cc_month_overview, LAYOUT_FRAGMENTCCMONTHOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chang_chun, LAYOUT_FRAGMENTCHANGCHUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explain_dialog, LAYOUT_FRAGMENTEXPLAINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hint_dialog, LAYOUT_FRAGMENTHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_dialog, LAYOUT_FRAGMENTINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_other, LAYOUT_FRAGMENTNEWSOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping, LAYOUT_FRAGMENTSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_child, LAYOUT_FRAGMENTSHOPPINGCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_ad, LAYOUT_HEADAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_cc_list, LAYOUT_HEADCCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_new_list, LAYOUT_HEADNEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_shopping_list, LAYOUT_HEADSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_main_list, LAYOUT_HEADERMAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_tag_logo, LAYOUT_NEWSITEMTAGLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_default_list, LAYOUT_POPUPDEFAULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_p_list, LAYOUT_POPUPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_up_list, LAYOUT_POPUPUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_default_title, LAYOUT_VIEWDEFAULTTITLE);
  }

  /**
   * Returns a new binding for one inflated root view, or null when layoutId is not one of the 47
   * layouts. Worked example: R.layout.activity_login maps to 5, the switch reaches
   * LAYOUT_ACTIVITYLOGIN, and a tag of "layout/activity_login_0" yields a new
   * ActivityLoginBindingImpl built from component and view. The same id with any other non-null
   * tag throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id outside the table comes back as 0. That skips the whole block and reaches the final
    // return null without reading view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the 47 LAYOUT_ constants were stored, all of them positive, so any value passing this
    // test has a case in the switch.
    if(localizedLayoutId > 0) {
      // The root view's tag ties the view to a layout. It is read only after the layout id is
      // recognised, so unknown ids never depend on the tag.
      final Object tag = view.getTag();
      // A missing tag gets its own RuntimeException. This keeps it apart from the
      // IllegalArgumentException that a present but wrong tag gets inside the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. The tag must equal exactly one string, made of "layout/",
      // the layout name and "_0". On a match the binding is built from component and view; any
      // other tag throws, naming the layout and quoting the received tag. So a view from one
      // layout, passed with another layout's id, fails here instead of getting a binding for the
      // wrong layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTWELCOME: {
          // equals is called on the string literal, not on the tag. A tag of any type is therefore
          // compared without a cast, and a tag that is not a String simply fails to match.
          if ("layout/act_welcome_0".equals(tag)) {
            return new ActWelcomeBindingImpl(component, view);
          }
          // Reached for any tag that does not match, including the tag string of a different
          // layout. No other case is tried as a fallback.
          throw new IllegalArgumentException("The tag for act_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEDATABINDING: {
          if ("layout/activity_base_data_binding_0".equals(tag)) {
            return new ActivityBaseDataBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_data_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGCHUN: {
          if ("layout/activity_chang_chun_0".equals(tag)) {
            return new ActivityChangChunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chang_chun is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPSWVERIFYEMAIL: {
          if ("layout/activity_forget_psw_verify_email_0".equals(tag)) {
            return new ActivityForgetPswVerifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_psw_verify_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new ActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGLIST: {
          if ("layout/activity_msg_list_0".equals(tag)) {
            return new ActivityMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSWEBVIEW: {
          if ("layout/activity_news_webview_0".equals(tag)) {
            return new ActivityNewsWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALEDIT: {
          if ("layout/activity_personal_edit_0".equals(tag)) {
            return new ActivityPersonalEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDWHITETV: {
          if ("layout/activity_red_white_tv_0".equals(tag)) {
            return new ActivityRedWhiteTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_white_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPSW: {
          if ("layout/activity_reset_psw_0".equals(tag)) {
            return new ActivityResetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPING: {
          if ("layout/activity_shopping_0".equals(tag)) {
            return new ActivityShoppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEATRE: {
          if ("layout/activity_theatre_0".equals(tag)) {
            return new ActivityTheatreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theatre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPSW: {
          if ("layout/activity_update_psw_0".equals(tag)) {
            return new ActivityUpdatePswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYEMAIL: {
          if ("layout/activity_verify_email_0".equals(tag)) {
            return new ActivityVerifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOTE: {
          if ("layout/activity_vote_0".equals(tag)) {
            return new ActivityVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWINNINGRECORD: {
          if ("layout/activity_winning_record_0".equals(tag)) {
            return new ActivityWinningRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_winning_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTEMPTYVIEW: {
          if ("layout/default_empty_view_0".equals(tag)) {
            return new DefaultEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FMWEBNEWS: {
          if ("layout/fm_web_news_0".equals(tag)) {
            return new FmWebNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_web_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDIALOG: {
          if ("layout/fragment_ad_dialog_0".equals(tag)) {
            return new FragmentAdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEDATABINDING: {
          if ("layout/fragment_base_data_binding_0".equals(tag)) {
            return new FragmentBaseDataBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_data_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCCHL: {
          if ("layout/fragment_cc_hl_0".equals(tag)) {
            return new FragmentCcHlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cc_hl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCCMONTHOTHER: {
          if ("layout/fragment_cc_month_other_0".equals(tag)) {
            return new FragmentCcMonthOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cc_month_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCCMONTHOVERVIEW: {
          if ("layout/fragment_cc_month_overview_0".equals(tag)) {
            return new FragmentCcMonthOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cc_month_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGCHUN: {
          if ("layout/fragment_chang_chun_0".equals(tag)) {
            return new FragmentChangChunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chang_chun is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLAINDIALOG: {
          if ("layout/fragment_explain_dialog_0".equals(tag)) {
            return new FragmentExplainDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explain_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHINTDIALOG: {
          if ("layout/fragment_hint_dialog_0".equals(tag)) {
            return new FragmentHintDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hint_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTDIALOG: {
          if ("layout/fragment_input_dialog_0".equals(tag)) {
            return new FragmentInputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSOTHER: {
          if ("layout/fragment_news_other_0".equals(tag)) {
            return new FragmentNewsOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPING: {
          if ("layout/fragment_shopping_0".equals(tag)) {
            return new FragmentShoppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCHILD: {
          if ("layout/fragment_shopping_child_0".equals(tag)) {
            return new FragmentShoppingChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_child is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADAD: {
          if ("layout/head_ad_0".equals(tag)) {
            return new HeadAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADCCLIST: {
          if ("layout/head_cc_list_0".equals(tag)) {
            return new HeadCcListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_cc_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADNEWLIST: {
          if ("layout/head_new_list_0".equals(tag)) {
            return new HeadNewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_new_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADSHOPPINGLIST: {
          if ("layout/head_shopping_list_0".equals(tag)) {
            return new HeadShoppingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_shopping_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERMAINLIST: {
          if ("layout/header_main_list_0".equals(tag)) {
            return new HeaderMainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_main_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMTAGLOGO: {
          if ("layout/news_item_tag_logo_0".equals(tag)) {
            return new NewsItemTagLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_tag_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDEFAULTLIST: {
          if ("layout/popup_default_list_0".equals(tag)) {
            return new PopupDefaultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_default_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPLIST: {
          if ("layout/popup_p_list_0".equals(tag)) {
            return new PopupPListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_p_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPUPLIST: {
          if ("layout/popup_up_list_0".equals(tag)) {
            return new PopupUpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_up_list is invalid. Received: " + tag);
        }
        // Last local number, 47. A local number with no case would fall out of the switch and
        // return null, just like an unknown layout.
        case  LAYOUT_VIEWDEFAULTTITLE: {
          if ("layout/view_default_title_0".equals(tag)) {
            return new ViewDefaultTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_default_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId had no local number. Every recognised id either returns a binding
    // or throws above.
    return null;
  }

  /**
   * Variant that takes several views for one layout id. Only the first view's tag is checked, and
   * it returns null for every input, as traced below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is read; the remaining views are neither inspected nor checked for
      // null tags.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a recognised layout with a non-null first tag, control falls
      // through to return null, so none of the 47 layouts gets a binding through this method.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown layout ids. It is also reached for known ones once their first tag is
    // non-null, because the switch above matches nothing.
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: turns a root tag string back into its R.layout id.
   * Worked example: "layout/fragment_news_0" gives R.layout.fragment_news.
   * INTERNAL_LAYOUT_ID_LOOKUP maps that id to 34, and getDataBinder with that id accepts that very
   * tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unrecognised tag produces below.
    if (tag == null) {
      return 0;
    }
    // This is the first read of InnerLayoutIdLookup.sKeys, which triggers that nested class's
    // static block. The 47-entry map is therefore built on the first call here, not when this
    // outer class is initialised.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives null from the map. It is turned into 0 here so callers always get a plain int
    // and never face unboxing a null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0 is stored, giving "_all"; every other id
   * yields null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and a new androidx base adapters mapper on every call; nothing is cached
   * between calls. This mapper covers only the layouts in its own tables and uses this list to
   * name the one other mapper it lists.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names keyed by id, used only by convertBrIdToString. As a nested class it is
   * initialised on first access to sKeys, so this table is not built until a name is first asked
   * for.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag strings mapped to R.layout ids, read only by getLayoutId. Its keys are exactly the 47
   * strings tested in getDataBinder, and its values exactly the 47 ids put into
   * INTERNAL_LAYOUT_ID_LOOKUP, so any tag one table accepts the other also knows. Renaming a tag
   * means changing it in both places; otherwise getLayoutId and getDataBinder will disagree for
   * that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity is a sizing hint only; lookups give the same answers whatever it is set to.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // The keys are distinct strings, so no put here replaces another. A repeated key would
      // silently overwrite the earlier id with the later one.
      sKeys.put("layout/act_welcome_0", R.layout.act_welcome);
      sKeys.put("layout/activity_base_data_binding_0", R.layout.activity_base_data_binding);
      sKeys.put("layout/activity_chang_chun_0", R.layout.activity_chang_chun);
      sKeys.put("layout/activity_forget_psw_verify_email_0", R.layout.activity_forget_psw_verify_email);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_center_0", R.layout.activity_member_center);
      sKeys.put("layout/activity_msg_list_0", R.layout.activity_msg_list);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_news_webview_0", R.layout.activity_news_webview);
      sKeys.put("layout/activity_personal_edit_0", R.layout.activity_personal_edit);
      sKeys.put("layout/activity_red_white_tv_0", R.layout.activity_red_white_tv);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reset_psw_0", R.layout.activity_reset_psw);
      sKeys.put("layout/activity_shopping_0", R.layout.activity_shopping);
      sKeys.put("layout/activity_theatre_0", R.layout.activity_theatre);
      sKeys.put("layout/activity_update_psw_0", R.layout.activity_update_psw);
      sKeys.put("layout/activity_verify_email_0", R.layout.activity_verify_email);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_vote_0", R.layout.activity_vote);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_winning_record_0", R.layout.activity_winning_record);
      sKeys.put("layout/default_empty_view_0", R.layout.default_empty_view);
      sKeys.put("layout/fm_web_news_0", R.layout.fm_web_news);
      sKeys.put("layout/fragment_ad_dialog_0", R.layout.fragment_ad_dialog);
      sKeys.put("layout/fragment_base_data_binding_0", R.layout.fragment_base_data_binding);
      sKeys.put("layout/fragment_cc_hl_0", R.layout.fragment_cc_hl);
      sKeys.put("layout/fragment_cc_month_other_0", R.layout.fragment_cc_month_other);
      sKeys.put("layout/fragment_cc_month_overview_0", R.layout.fragment_cc_month_overview);
      sKeys.put("layout/fragment_chang_chun_0", R.layout.fragment_chang_chun);
      sKeys.put("layout/fragment_explain_dialog_0", R.layout.fragment_explain_dialog);
      sKeys.put("layout/fragment_hint_dialog_0", R.layout.fragment_hint_dialog);
      sKeys.put("layout/fragment_input_dialog_0", R.layout.fragment_input_dialog);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_other_0", R.layout.fragment_news_other);
      sKeys.put("layout/fragment_shopping_0", R.layout.fragment_shopping);
      sKeys.put("layout/fragment_shopping_child_0", R.layout.fragment_shopping_child);
      sKeys.put("layout/head_ad_0", R.layout.head_ad);
      sKeys.put("layout/head_cc_list_0", R.layout.head_cc_list);
      sKeys.put("layout/head_new_list_0", R.layout.head_new_list);
      sKeys.put("layout/head_shopping_list_0", R.layout.head_shopping_list);
      sKeys.put("layout/header_main_list_0", R.layout.header_main_list);
      sKeys.put("layout/news_item_tag_logo_0", R.layout.news_item_tag_logo);
      sKeys.put("layout/popup_default_list_0", R.layout.popup_default_list);
      sKeys.put("layout/popup_p_list_0", R.layout.popup_p_list);
      sKeys.put("layout/popup_up_list_0", R.layout.popup_up_list);
      // Last of the 47 entries. It pairs the tag tested for LAYOUT_VIEWDEFAULTTITLE in
      // getDataBinder with the same resource id stored for it in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_default_title_0", R.layout.view_default_title);
    }
  }
}
