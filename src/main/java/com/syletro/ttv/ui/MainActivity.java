/*
 * Home screen that shows a list of activity items under a header of category tabs and optional
 * ads, and routes push-notification extras and taps to other screens. At creation it builds the
 * list, wires the header taps, and starts four independent requests: ad, activity list, featured
 * list and the Firebase instance token, whose result is registered with the server differently for
 * guests and logged-in users. The header binding and the two lists are shared state. The request
 * callbacks write into them, and the click handlers read from them. Each onResume re-checks the
 * login state to refresh the sound setting, the unread-count badge and what the login area opens.
 */
package com.syletro.ttv.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.MainListAdapter;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.ADInfo;
import com.syletro.ttv.bean.ActivityItemInfo;
import com.syletro.ttv.bean.NotificationInfo;
import com.syletro.ttv.bean.PListBean;
import com.syletro.ttv.bean.UserSoundBean;
import com.syletro.ttv.databinding.ActivityMainBinding;
import com.syletro.ttv.databinding.HeaderMainListBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.member.MemberCenterAct;
import com.syletro.ttv.ui.red_white.RedWhiteTvAct;
import com.syletro.ttv.ui.type_chang_chun.ChangChunAct;
import com.syletro.ttv.ui.type_news.NewsAct;
import com.syletro.ttv.ui.type_shopping.IShoppingAct;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.CommUtils;
import com.syletro.ttv.utils.ImgLoadUtils;
import com.syletro.ttv.utils.LogUtil;
import com.syletro.ttv.view.AdDialogFm;
import com.syletro.ttv.view.DeFaultListPopupWindow;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActImpl<ActivityMainBinding> {
  /**
   * Built once in initRV over itemList and refreshed with notifyDataSetChanged after that list is
   * refilled in place.
   */
  private MainListAdapter adapter;
  /**
   * Replaced by an empty list on each getFeaturedList call and filled in place on success. The
   * details tap ignores it while it is null or empty, so tapping before the reply arrives does
   * nothing.
   */
  private List<PListBean> pListBeanList;
  /**
   * Inflated in initRV; it holds the tab views and the top ad. It is null until initRV runs, so
   * initOnClick and showAD depend on initRV having run first.
   */
  private HeaderMainListBinding headerMainListBinding;
  /**
   * Passed by reference to the adapter and only mutated with clear and addAll, so the adapter sees
   * new items without being rebuilt.
   */
  private List<ActivityItemInfo> itemList;

  @Override
  public int getContentViewID() {
    return R.layout.activity_main;
  }

  @Override
  public void initUIAndData(Bundle savedInstanceState) {
    setVisibilityTitle(View.GONE);
    mBinding.ivRed.setVisibility(View.GONE);
    // initRV must come before initOnClick because it inflates the header binding that initOnClick
    // and the ad callback use.
    initRV();
    initOnClick();
    getADLocation();
    getActivityListApi();
    getFeaturedList();
    getInstanceId();
    // Handles push extras from the launching intent; onNewIntent handles a later notification when
    // this activity is reused.
    initNotificationIntent();
  }

  /**
   * 点击消息时的跳转
   * 消息跳转定义
   * push_type 1：新闻资讯，2：戏剧列表，3：综艺列表，4：综合列表，5：长春列表，6：爱购购物，7：影音戏院，8：红白个体列表，9：URL
   * push_url 连接
   */
  private void initNotificationIntent() {
    // Missing extras come back as null, and notificationIntent treats a null or empty push_type as
    // no push.
    String push_type = getIntent().getStringExtra("push_type");
    String push_url = getIntent().getStringExtra("push_url");
    String is_external = getIntent().getStringExtra("is_external");
    LogUtil.debugE("initNotificationIntent", push_url + "--" + is_external);
    notificationIntent(push_type, push_url, is_external);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // The "UpdatePswAct" and "timeout" flags are checked separately, and each one that is true
    // starts LoginAct. Push extras are processed afterwards either way.
    boolean isToLogin = intent.getBooleanExtra("UpdatePswAct", false);
    if (isToLogin) {
      toLoginAct();
    }
    boolean timeout = intent.getBooleanExtra("timeout", false);
    if (timeout) {
      toLoginAct();
    }

    // Read from the delivered intent, because setIntent is not called and getIntent would still
    // return the launching one.
    String push_type = intent.getStringExtra("push_type");
    String push_url = intent.getStringExtra("push_url");
    String is_external = intent.getStringExtra("is_external");
    LogUtil.debugD("push_type_onNewIntent_push_type1", push_type);
    LogUtil.debugD("push_type_onNewIntent_push_type2", push_url);
    LogUtil.debugD("push_type_onNewIntent_push_type3", is_external);
    notificationIntent(push_type, push_url, is_external);
  }

  /**
   * Needs the user token, so it returns at once for guests. On success the server's is_sound value
   * is stored through UserManager; failures are ignored, so the stored value stays as it was.
   */
  private void get_user_sound() {
    if (UserManager.getInstance().getUserInfo() == null) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("token", UserManager.getInstance().getUserInfo().getToken());
    Map<String, String> checkSumParams = new HashMap<>();
    // The token goes in the first map and the second map stays empty, unlike the other requests
    // here, which add the app version.
    RetrofitManager.getInstance()
        .Post("Account/get_user_sound", params, checkSumParams, new ACallback<UserSoundBean>() {
          @Override
          public void onSuccess(UserSoundBean userSoundBean) {
            if (userSoundBean != null) {
              UserManager.getInstance().updateUserSound(userSoundBean.getIs_sound());
            }
          }

          @Override
          public void onApiFail(Throwable e) {

          }
        });
  }

  /**
   * Maps the push_type codes "1" to "9" from the doc comment above to screens, and a null, empty
   * or unknown code opens nothing. For example, "3" opens TheatreAct with TYPE_VARIETY and the
   * title "綜藝". Codes "2" to "4" must keep the same type and title values as the header tabs in
   * initOnClick.
   */
  private void notificationIntent(String push_type, String push_url,
      String is_external) {
    if (!TextUtils.isEmpty(push_type)) {
      if (push_type.equals("1")) {
        //新闻资讯
        startActivity(new Intent(this, NewsAct.class));
      } else if (push_type.equals("2")) {
        Intent intent = new Intent(this, TheatreAct.class);
        intent.putExtra("type", TheatreAct.TYPE_DRAMA);
        intent.putExtra("title", "戲劇");
        startActivity(intent);
      } else if (push_type.equals("3")) {
        Intent intent = new Intent(this, TheatreAct.class);
        intent.putExtra("type", TheatreAct.TYPE_VARIETY);
        intent.putExtra("title", "綜藝");
        startActivity(intent);
      } else if (push_type.equals("4")) {
        Intent intent = new Intent(this, TheatreAct.class);
        intent.putExtra("type", TheatreAct.TYPE_SYNTHESIS);
        intent.putExtra("title", "綜合");
        startActivity(intent);
      } else if (push_type.equals("5")) {
        startActivity(new Intent(this, ChangChunAct.class));
      } else if (push_type.equals("6")) {
        startActivity(new Intent(this, IShoppingAct.class));
      } else if (push_type.equals("7")) {
        startActivity(new Intent(this, VideoAct.class));
      } else if (push_type.equals("8")) {
        startActivity(new Intent(this, RedWhiteTvAct.class));
      } else if (push_type.equals("9")) {
        // Type "9" without a URL opens nothing.
        if (TextUtils.isEmpty(push_url)) {
          return;
        }
        // Only an exact "0" opens the page in the in-app WebViewAct; null, empty or any other
        // value goes to the external browser.
        if (!TextUtils.isEmpty(is_external) && is_external.equals("0")) {
          Intent intent = new Intent(MainActivity.this, WebViewAct.class);
          intent.putExtra("url", push_url);
          startActivity(intent);
        } else {
          CommUtils.openBrowser(push_url, this);
        }
      }

    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    LogUtil.debugE("MainActivity---", "onResume");
    LogUtil.debugE("sound", UserManager.getInstance().getUserSound());
    // Checked on every resume because login or logout can happen in other screens. The click
    // listener is reassigned each time, so the login area always opens the screen that matches the
    // current state.
    if (UserManager.getInstance().getUserInfo() != null) {
      //已登录
      get_user_sound();
      // Refreshes the unread broadcast badge each time the screen returns to the front.
      getBroadcastCountApi();
      mBinding.tvLoginStatus.setText("會員");
      mBinding.rlLogin.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          toMemberCenterAct();
        }
      });
    } else {
      mBinding.tvLoginStatus.setText("登入");
      // Hidden for guests because getBroadcastCountApi is skipped and would not clear an old
      // count.
      mBinding.ivRed.setVisibility(View.GONE);
      mBinding.rlLogin.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          toLoginAct();
        }
      });
    }
  }

  private void toLoginAct() {
    Intent intent = new Intent(this, LoginAct.class);
    startActivity(intent);
  }

  private void toMemberCenterAct() {
    Intent intent = new Intent(this, MemberCenterAct.class);
    startActivity(intent);
  }

  private void initOnClick() {
    headerMainListBinding.llDetails.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The featured list arrives asynchronously, so a tap before the reply, or after an empty
        // reply, is ignored.
        if (pListBeanList == null || pListBeanList.size() == 0) {
          return;
        }
        showDetailsPop(pListBeanList, view);
      }
    });
    // Tab targets and extras mirror push types 2 to 7 in notificationIntent.
    headerMainListBinding.clTabTheatre.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, TheatreAct.class);
        intent.putExtra("type", TheatreAct.TYPE_DRAMA);
        intent.putExtra("title", "戲劇");
        startActivity(intent);
      }
    });
    headerMainListBinding.clTabSynthesis.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, TheatreAct.class);
        intent.putExtra("type", TheatreAct.TYPE_SYNTHESIS);
        intent.putExtra("title", "綜合");
        startActivity(intent);
      }
    });
    headerMainListBinding.clTabVariety.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, TheatreAct.class);
        intent.putExtra("type", TheatreAct.TYPE_VARIETY);
        intent.putExtra("title", "綜藝");
        startActivity(intent);
      }
    });
    headerMainListBinding.clTabEvergreen.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, ChangChunAct.class);
        startActivity(intent);
      }
    });
    headerMainListBinding.clTabShopping.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, IShoppingAct.class);
        startActivity(intent);
      }
    });
    headerMainListBinding.clTabVideo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, VideoAct.class);
        startActivity(intent);
      }
    });
    headerMainListBinding.ivRedWhite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, RedWhiteTvAct.class);
        startActivity(intent);
      }
    });
    headerMainListBinding.ivNews.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, NewsAct.class);
        startActivity(intent);
      }
    });
  }

  private void initRV() {
    // Created before the adapter so that the adapter and the later list callback share this same
    // instance.
    itemList = new ArrayList<>();
    headerMainListBinding =
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_main_list, null, false);
    mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MainListAdapter(this, itemList);
    adapter.addHeaderView(headerMainListBinding.getRoot());
    mBinding.rv.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An item whose is_external is exactly "0" opens in WebViewAct titled "活動詳情"; any other
        // value opens the URL in the external browser.
        if (!TextUtils.isEmpty(itemList.get(position).getIs_external()) && itemList.get(position).getIs_external().equals("0")) {
          Intent intent = new Intent(MainActivity.this, WebViewAct.class);
          intent.putExtra("title", "活動詳情");
          intent.putExtra("url", itemList.get(position).getUrl());
          startActivity(intent);
        } else {
          CommUtils.openBrowser(itemList.get(position).getUrl(), MainActivity.this);
        }
      }
    });
  }


  /**
   * Location "1" shows the header ad with its own close button, "2" shows the bottom banner in the
   * activity layout, and "3" shows the ad as a dialog fragment. Any other location shows nothing.
   */
  private void showAD(final ADInfo info) {
    switch (info.getLocation()) {
      case "1":
        //顶部广告
        headerMainListBinding.rlAdTop.setVisibility(View.VISIBLE);
        headerMainListBinding.ivAdTop.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!TextUtils.isEmpty(info.getIs_external()) && info.getIs_external().equals("0")) {
              Intent intent = new Intent(MainActivity.this, WebViewAct.class);
              intent.putExtra("title", "廣告詳情");
              intent.putExtra("url", info.getUrl());
              startActivity(intent);
            } else {
              CommUtils.openBrowser(info.getUrl(), MainActivity.this);
            }
          }
        });
        headerMainListBinding.ivAdTopClose.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Only hides the container. getADLocation is called only from initUIAndData, so the ad
            // stays hidden until the activity is created again.
            headerMainListBinding.rlAdTop.setVisibility(View.GONE);
          }
        });
        // The reply can come after this activity is destroyed, when Glide refuses it.
        if (!ImgLoadUtils.isDestroyed(this))
        Glide.with(this)
            .load(info.getImgs())
            .into(headerMainListBinding.ivAdTop);
        break;
      case "2":
        //底部广告
        mBinding.rlAdBottom.setVisibility(View.VISIBLE);
        // Same destroyed-activity check as the top ad, for the bottom image.
        if (!ImgLoadUtils.isDestroyed(this))
        Glide.with(this)
            .load(info.getImgs())
            .into(mBinding.ivAdBottom);
        mBinding.rlAdBottom.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!TextUtils.isEmpty(info.getIs_external()) && info.getIs_external().equals("0")) {
              Intent intent = new Intent(MainActivity.this, WebViewAct.class);
              intent.putExtra("title", "廣告詳情");
              intent.putExtra("url", info.getUrl());
              startActivity(intent);
            } else {
              CommUtils.openBrowser(info.getUrl(), MainActivity.this);
            }
          }
        });
        mBinding.ivAdBottomClose.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            mBinding.rlAdBottom.setVisibility(View.GONE);
          }
        });
        break;
      case "3":
        // The ad info is handed to the dialog, which is shown through the support fragment manager
        // under the tag "fm".
        AdDialogFm fm = new AdDialogFm(info);

        fm.show(getSupportFragmentManager(), "fm");
        break;
    }
  }

  /**
   * 获取广告
   */
  private void getADLocation() {
    // The app version is sent only when it is non-empty; the other request methods follow the same
    // pattern.
    Map<String, String> checkSumParams = new HashMap<>();
    String version = AppVersionUtil.getVersion(this);
    if (!TextUtils.isEmpty(version)) {
      checkSumParams.put("version", version);
    }
    RetrofitManager.getInstance()
        .Post("Store/get_advertising_one", checkSumParams, new ACallback<ADInfo>() {
          @Override
          public void onSuccess(ADInfo info) {
            // A null reply shows no ad, and failures are ignored.
            if (info != null) {
              showAD(info);
            }
          }

          @Override
          public void onApiFail(Throwable e) {

          }
        });
  }

  /**
   * 获取首页列表
   */
  private void getActivityListApi() {
    Map<String, String> checkSumParams = new HashMap<>();
    String version = AppVersionUtil.getVersion(this);
    if (!TextUtils.isEmpty(version)) {
      checkSumParams.put("version", version);
    }
    RetrofitManager.getInstance()
        .Post("Store/get_activity_list", checkSumParams, new ACallback<List<ActivityItemInfo>>() {
          @Override
          public void onSuccess(List<ActivityItemInfo> list) {
            // A null or empty reply keeps the current items instead of clearing the list.
            if (list != null && list.size() > 0) {
              itemList.clear();
              itemList.addAll(list);
              adapter.notifyDataSetChanged();
            }
          }

          @Override
          public void onApiFail(Throwable e) {

          }
        });
  }

  /**
   * 获取精彩推荐
   */
  private void getFeaturedList() {
    // A new empty list is set here, and the callback fills whatever list the field holds when the
    // reply arrives.
    pListBeanList = new ArrayList<>();
    Map<String, String> checkSumParams = new HashMap<>();
    String version = AppVersionUtil.getVersion(this);
    if (!TextUtils.isEmpty(version)) {
      checkSumParams.put("version", version);
    }
    RetrofitManager.getInstance()
        .Post("Store/get_featured", checkSumParams, new ACallback<List<PListBean>>() {
          @Override
          public void onSuccess(List<PListBean> list) {
            if (list != null && list.size() > 0) {
              pListBeanList.clear();
              pListBeanList.addAll(list);
            }
          }

          @Override
          public void onApiFail(Throwable e) {

          }
        });
  }

  /**
   * Copies each featured bean's type name, URL and is_external into new PListBean objects, so the
   * popup works on its own list. A first window is built only to measure its natural content
   * height; that height is passed to the second window, which is the one shown. A null list
   * becomes an empty one, which still builds both windows.
   */
  private void showDetailsPop(List<PListBean> mPListBeanList, View view) {
    //默认显示
    if (mPListBeanList == null) {
      mPListBeanList = new ArrayList<>();
    }
    List<PListBean> listBeanList = new ArrayList<>();
    for (PListBean bean : mPListBeanList) {
      PListBean listBean = new PListBean(bean.getType_name(), bean.getUrl());
      listBean.setIs_external(bean.getIs_external());
      listBeanList.add(listBean);
    }
    DeFaultListPopupWindow defaultWindow = new DeFaultListPopupWindow(this, listBeanList, 0, "#ffffff");
    // measure(0, 0) uses MeasureSpec UNSPECIFIED on both axes, so getMeasuredHeight gives the
    // content's unconstrained height.
    defaultWindow.getContentView().measure(0, 0);
    int defaultHeight = defaultWindow.getContentView().getMeasuredHeight();
    //展开显示
    DeFaultListPopupWindow popupWindowAll =
        new DeFaultListPopupWindow(this, listBeanList, defaultHeight,"#ffffff");
    int[] mLocation = new int[2];
    view.getLocationOnScreen(mLocation);
    // The popup's y is the view's top on screen plus half its height. For example, a view at y 400
    // that is 120 high gives y 460, its vertical middle.
    showPop(popupWindowAll, view, mLocation[1] + view.getHeight() / 2);
    popupWindowAll.setOnTopListener(new DeFaultListPopupWindow.ClickListener() {
      @Override
      public void topClick(PListBean listBean) {
        // An item whose is_external is exactly "0" opens in WebViewAct titled with the item's name
        // plus "詳情"; any other value opens the external browser.
        if (!TextUtils.isEmpty(listBean.getIs_external()) && listBean.getIs_external().equals("0")) {
          Intent intent = new Intent(MainActivity.this, WebViewAct.class);
          intent.putExtra("title", listBean.getName() + "詳情");
          intent.putExtra("url", listBean.getUrl());
          startActivity(intent);
        } else {
          CommUtils.openBrowser(listBean.getUrl(), MainActivity.this);
        }
      }
    });
  }

  /**
   * Measures the content first so its width is known. x is the target's left edge minus half the
   * popup width, so the popup centres on that edge; for example, left 300 with width 200 gives x
   * 200. With NO_GRAVITY, x and the given height are used as absolute coordinates.
   */
  private void showPop(final PopupWindow mPopWindow, View target, int height) {
    mPopWindow.getContentView().measure(0, 0);
    int[] mLocation = new int[2];
    target.getLocationOnScreen(mLocation);
    mPopWindow.showAtLocation(target, Gravity.NO_GRAVITY, mLocation[0] - mPopWindow.getContentView().getMeasuredWidth() / 2,
        height);
  }

  private void getBroadcastCountApi() {
    // Needs the user token, so guests are skipped.
    if (UserManager.getInstance().getUserInfo() == null) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("token", UserManager.getInstance().getUserInfo().getToken());
    Map<String, String> checkSumParams = new HashMap<>();
    String version = AppVersionUtil.getVersion(this);
    if (!TextUtils.isEmpty(version)) {
      checkSumParams.put("version", version);
    }
    RetrofitManager.getInstance()
        .Post("Account/get_broadcast_count", params, checkSumParams, new ACallback<NotificationInfo>() {
          @Override
          public void onSuccess(NotificationInfo info) {
            // The badge shows only for a non-empty total other than "0"; for example, "5" shows a
            // badge reading 5, while "0", an empty total or a null reply hides it. When the badge
            // is hidden, the text is still updated whenever the reply is non-null, so the view
            // keeps the latest total.
            if (info != null && !TextUtils.isEmpty(info.getTotal()) && !info.getTotal().equals("0")) {
              mBinding.ivRed.setVisibility(View.VISIBLE);
              mBinding.ivRed.setText(info.getTotal());
            } else {
              mBinding.ivRed.setVisibility(View.GONE);
              if (info != null) {
                mBinding.ivRed.setText(info.getTotal());
              }
            }
          }

          @Override
          public void onApiFail(Throwable e) {
          }
        });
  }

  /**
   * 获取RegId
   */
  private void getInstanceId() {
    // Fetches the Firebase instance token asynchronously. On success it stores the token through
    // UserManager, then registers it with the guest or the logged-in endpoint depending on the
    // login state at completion time, not at call time. On failure it only logs the exception, and
    // nothing is stored or sent.
    FirebaseInstanceId.getInstance()
        .getInstanceId()
        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
          @Override
          public void onComplete(Task<InstanceIdResult> task) {
            if (!task.isSuccessful()) {
              LogUtil.debugE("MainActivity", "getInstanceId failed=" + task.getException());
              return;
            }

            // Get new Instance ID token
            String token = task.getResult().getToken();
            LogUtil.debugE("MainActivity", "getInstanceId success=" + token);
            UserManager.getInstance().updateRegId(token);
            LogUtil.debugE("FirebaseInstanceId",token);
            if (UserManager.getInstance().getUserInfo() == null) {
              //《未》登录,绑定
              regIdForNotLoggedIn(token);
            } else {
              //【已】登录,绑定
              regIdForLoggedIn(token);
            }
          }
        });
  }

  /**
   * 绑定regId(已登录情况下，绑定)
   */
  private void regIdForLoggedIn(final String regId) {
    // Reads the user token without a null check, so it relies on the caller having just confirmed
    // a logged-in user, as getInstanceId does. Success and failure are only logged, and there is
    // no retry.
    Map<String, String> params = new HashMap<>();
    params.put("token", UserManager.getInstance().getUserInfo().getToken());
    Map<String, String> checkSumParams = new HashMap<>();
    checkSumParams.put("regId", regId);
    String version = AppVersionUtil.getVersion(this);
    if (!TextUtils.isEmpty(version)) {
      checkSumParams.put("version", version);
    }
    RetrofitManager.getInstance()
        .Post("Account/set_regid", params, checkSumParams, new ACallback<List<String>>() {
          @Override
          public void onSuccess(List<String> s) {
            LogUtil.debugE("regIdForLoggedIn", "已登陆-绑定成功" + regId);
          }

          @Override
          public void onApiFail(Throwable e) {
            LogUtil.debugE("regIdForLoggedIn", "已登陆-绑定失败" + regId);
          }
        });
  }

  /**
   * 绑定regId(未登陆情况下，绑定)
   */
  private void regIdForNotLoggedIn(final String regId) {
    // The guest variant has no token: regId and the version go in the single map to a separate
    // Store endpoint, and the outcome is only logged.
    Map<String, String> checkSumParams = new HashMap<>();
    checkSumParams.put("regId", regId);
    String version = AppVersionUtil.getVersion(this);
    if (!TextUtils.isEmpty(version)) {
      checkSumParams.put("version", version);
    }
    RetrofitManager.getInstance()
        .Post("Store/set_registration_id", checkSumParams, new ACallback<List<String>>() {
          @Override
          public void onSuccess(List<String> s) {
            LogUtil.debugE("regIdForLoggedIn", "未登陆-绑定成功" + regId);
          }

          @Override
          public void onApiFail(Throwable e) {
            LogUtil.debugE("regIdForLoggedIn", "未登陆-绑定失败" + regId);
          }
        });
  }

}
