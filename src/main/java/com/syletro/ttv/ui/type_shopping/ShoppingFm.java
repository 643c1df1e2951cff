/*
 * Shows a tabbed store page whose tabs and pages come from the server, plus one optional
 * advertisement. Setup hides the title and both ad slots, reads "shopping_type" from the arguments
 * and uses it to pick the tab endpoint: "0" selects get_shopping and any other value selects
 * get_enjoy. getTabList adds one title and one child page per returned tab, in the same order,
 * then attaches the pager adapter and builds the indicator from mTitleList. getADLocation sends
 * its own request, and showAD places the result as a top banner, a bottom banner or a popup
 * dialog. The two requests are independent, and neither waits for the other in this code.
 */
package com.syletro.ttv.ui.type_shopping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.NewFmAdapter;
import com.syletro.ttv.base.fm.BaseFmImpl;
import com.syletro.ttv.bean.ADInfo;
import com.syletro.ttv.bean.ShoppingTab;
import com.syletro.ttv.databinding.FragmentShoppingBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.indicator.ScaleTransitionPagerTitleView;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.ui.type_news.WebNewsFragment;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.CommUtils;
import com.syletro.ttv.utils.ImgLoadUtils;
import com.syletro.ttv.utils.LogUtil;
import com.syletro.ttv.view.AdDialogFm;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 商店
 */
public class ShoppingFm extends BaseFmImpl<FragmentShoppingBinding> {

    /**
     * The bundle must contain "shopping_type", because initUIAndData calls equals on that value
     * without a null check.
     */
    public static ShoppingFm newInstance(Bundle bundle) {
        ShoppingFm fragment = new ShoppingFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_shopping;
    }


    /**
     * Holds "0" or another value, read from the arguments; a missing argument makes the equals
     * call in initUIAndData throw NullPointerException.
     */
    private String shopping_type;
    /**
     * Ad endpoint path, also used as the key that onDestroy passes to dispose.
     */
    private String url = "Store/get_advertising_one";
    /**
     * Default tab endpoint; initUIAndData always reassigns it from shopping_type before the
     * request is made.
     */
    private String url_tab = "Store/get_shopping";

    @Override
    public void initUIAndData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both ad containers start hidden, and showAD reveals at most one of them for a single ad
        // response.
        setVisibilityTitle(View.GONE);
        mBinding.headAd.getRoot().setVisibility(View.GONE);
        mBinding.rlAdBottom.setVisibility(View.GONE);
        shopping_type = getArguments().getString("shopping_type");

        if (shopping_type.equals("0")) {
            url_tab = "Store/get_shopping";
        } else {
            url_tab = "Store/get_enjoy";
        }

        // The lists are emptied before the request so that a second setup call does not append new
        // tabs after the old ones.
        mTitleList.clear();
        fragmentList.clear();
        getTabList();
        getADLocation();
    }


    /**
     * Posts an empty parameter map. A null or empty tab list builds nothing and leaves the pager
     * without an adapter, and a failure is ignored.
     */
    private void getTabList() {
        Map<String, String> objectMap = new HashMap<>();
        RetrofitManager.getInstance().Post(url_tab, objectMap, new ACallback<List<ShoppingTab>>() {
            @Override
            public void onSuccess(List<ShoppingTab> tabList) {
                if (tabList != null && tabList.size() > 0) {
                    //初始化tab
                    for (ShoppingTab shoppingTab : tabList) {
                        mTitleList.add(shoppingTab.getType_name());
                        // A tab with a URL becomes a web page only when shopping_type is "1".
                        // Every other case becomes a ShoppingChildFm keyed by class_id; for
                        // example, type "1" with an empty url gives a child page with type "1".
                        if (!TextUtils.isEmpty(shoppingTab.getUrl()) && shopping_type.equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", shoppingTab.getUrl());
                            fragmentList.add(WebNewsFragment.newInstance(bundle));
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", shopping_type);
                            bundle.putString("child_type", shoppingTab.getClass_id());
                            fragmentList.add(ShoppingChildFm.newInstance(bundle));
                        }
                    }
                    // mTitleList and fragmentList grow in lockstep, so indicator title i always
                    // matches pager page i.
                    NewFmAdapter pagerAdapter = new NewFmAdapter(getChildFragmentManager(), fragmentList);
                    mBinding.viewPager.setAdapter(pagerAdapter);
                    // The indicator is built after the adapter is set because it is bound to the
                    // same viewPager.
                    initMagicIndicator();
                }
            }

            @Override
            public void onApiFail(Throwable t) {
            }
        });
    }


    /**
     * Sends the app version only when it is non-empty. Only a non-null ADInfo reaches showAD, and
     * a failure is ignored.
     */
    private void getADLocation() {
        Map<String, String> objectMap = new HashMap<>();
        String version = AppVersionUtil.getVersion(getContext());
        if (!TextUtils.isEmpty(version))
            objectMap.put("version", version);
        RetrofitManager.getInstance().Post(url, objectMap, new ACallback<ADInfo>() {
            @Override
            public void onSuccess(ADInfo adInfo) {
                if (null != adInfo) {
                    //  Location:1顶部 2底部 3弹出
                    showAD(adInfo);

                }
            }

            @Override
            public void onApiFail(Throwable t) {
            }
        });
    }


      /**
       * Location "1" is the top banner, "2" is the bottom banner, and "3" is a popup shown only
       * when shopping_type is "1". Any other value shows nothing, and a null location throws
       * inside the String switch.
       */
      private void showAD(final ADInfo info) {
        switch (info.getLocation()) {
            case "1":
                mBinding.headAd.getRoot().setVisibility(View.VISIBLE);
                mBinding.headAd.ivAdTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an is_external of exactly "0" opens the in-app WebViewAct; an
                        // empty, null or other value opens the URL through CommUtils.openBrowser.
                        if (!TextUtils.isEmpty(info.getIs_external()) && info.getIs_external().equals("0")) {
                            Intent intent = new Intent(getContext(), WebViewAct.class);
                            intent.putExtra("title", "廣告詳情");
                            intent.putExtra("url", info.getUrl());
                            startActivity(intent);
                        } else {
                            CommUtils.openBrowser(info.getUrl(), getContext());
                        }
                    }
                });
                mBinding.headAd.ivAdTopClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.headAd.getRoot().setVisibility(View.GONE);
                    }
                });
                // The image load is skipped when ImgLoadUtils reports the context as destroyed,
                // but the banner stays visible and clickable.
                if (!ImgLoadUtils.isDestroyed(getContext()))
                    Glide.with(getContext()).load(info.getImgs()).into(mBinding.headAd.ivAdTop);
                break;
            case "2":
                mBinding.rlAdBottom.setVisibility(View.VISIBLE);
                if (!ImgLoadUtils.isDestroyed(getContext()))
                    Glide.with(getContext()).load(info.getImgs()).into(mBinding.ivAdBottom);
                mBinding.rlAdBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(info.getIs_external()) && info.getIs_external().equals("0")) {
                            Intent intent = new Intent(getContext(), WebViewAct.class);
                            intent.putExtra("title", "廣告詳情");
                            intent.putExtra("url", info.getUrl());
                            startActivity(intent);
                        } else {
                            CommUtils.openBrowser(info.getUrl(), getContext());
                        }
                    }
                });
                mBinding.ivAdBottomClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.rlAdBottom.setVisibility(View.GONE);
                    }
                });
                break;

            case "3":
                //弹出广告图
                if (shopping_type.equals("1")) {
                    // The dialog is shown on the child fragment manager with the tag "fm".
                    AdDialogFm adDialogFm = new AdDialogFm(info);
                    adDialogFm.show(getChildFragmentManager(), "fm");
                }
                break;
        }
    }


    /**
     * Titles read by index in the indicator adapter; they must stay aligned with fragmentList.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    /**
     * Builds the scrollable tab strip above the pager and binds it to the pager.
     */
    private void initMagicIndicator() {
        mBinding.magicIndicator.setBackgroundColor(Color.parseColor("#4DE9E7E7"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setLeftPadding(UIUtil.dip2px(getContext(), 5));
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from mTitleList when the navigator is set, so the tab list
                // must already be filled.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitleList.get(index));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#FF7F7F7F"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF252427"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager to that title's index.
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the line is a fixed 18dp wide, whatever the width of the
                // title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 18));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // The branch below sets the final colour: amber for type "0" and blue for any
                // other type.
                indicator.setColors(Color.parseColor("#FFF8B500"));
                if (shopping_type.equals("0")) {
                    indicator.setColors(Color.parseColor("#FFF8B500"));
                } else {
                    indicator.setColors(Color.parseColor("#FF58B7EB"));
                }
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scrolling in sync with the pager's page changes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }


    /**
     * Passes the ad endpoint path to RetrofitManager.dispose when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debugE("shopping_fm", "onDestroy");
        RetrofitManager.getInstance().dispose(url);
    }
}
