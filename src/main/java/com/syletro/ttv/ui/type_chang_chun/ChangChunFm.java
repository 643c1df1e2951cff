/*
 * Builds a tabbed pager from the list of BuyThemeType entries passed in the fragment arguments,
 * with one title and one child page per entry, and then asks an advertising endpoint where to show
 * a banner. initUIAndData fills the two parallel lists, attaches them to the pager, binds the tab
 * indicator and then fires the ad request. The response's location picks the top banner ("1") or
 * the bottom banner ("2"); both start hidden. The same endpoint path is the key used to dispose
 * the request when the fragment is destroyed.
 */
package com.syletro.ttv.ui.type_chang_chun;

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
import com.syletro.ttv.bean.BuyThemeType;
import com.syletro.ttv.databinding.FragmentChangChunBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.indicator.ScaleTransitionPagerTitleView;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.CommUtils;
import com.syletro.ttv.utils.ImgLoadUtils;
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

public class ChangChunFm extends BaseFmImpl<FragmentChangChunBinding> {
    /**
     * Relative endpoint path, used both for the Post call and as the key passed to dispose in
     * onDestroy, so both must keep the same string.
     */
    private String url = "Store/get_advertising_one";
    /**
     * Kept in step with fragmentList: index i of each comes from typeList entry i, so tab i
     * selects page i.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Entries read from the "list" argument; besides driving the pages, the first entry's type
     * picks the indicator colour.
     */
    private List<BuyThemeType> typeList;

    /**
     * The caller's Bundle must hold a serializable List<BuyThemeType> under "list", because
     * initUIAndData reads it with no fallback.
     */
    public static ChangChunFm newInstance(Bundle args) {
        ChangChunFm fragment = new ChangChunFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_chang_chun;
    }

    @Override
    public void initUIAndData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both ad areas start hidden, and showAD reveals at most one of them once the request
        // returns a known location.
        setVisibilityTitle(View.GONE);
        mBinding.headAd.getRoot().setVisibility(View.GONE);
        mBinding.rlAdBottom.setVisibility(View.GONE);
        typeList = (List<BuyThemeType>) getArguments().getSerializable("list");
        // Clearing before refilling stops titles and pages from doubling if the view is built
        // again on the same fragment instance, whose fields survive.
        mTitleList.clear();
        fragmentList.clear();
        for (BuyThemeType type : typeList) {
            mTitleList.add(type.getName());
            Bundle bundle = new Bundle();
            bundle.putString("type", type.getType());
            bundle.putString("child_type", type.getChildType());
            // A child type of "0" selects the overview page and any other value selects the other
            // page; both receive the same type and child_type extras.
            if (type.getChildType().equals("0")) {
                Fragment fragment = CCMonthOverviewFm.newInstance(bundle);
                fragmentList.add(fragment);
            } else {
                Fragment fragment = CCMonthOtherFm.newInstance(bundle);
                fragmentList.add(fragment);
            }
        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // hosting activity.
        NewFmAdapter pagerAdapter = new NewFmAdapter(getChildFragmentManager(), fragmentList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Must run after the loop above, because the navigator adapter reads its count and titles
        // from mTitleList.
        initMagicIndicator();

        getADLocation();
    }

    /**
     * The version is sent only when it is non-empty. A failed request is ignored, so both ad areas
     * simply stay hidden.
     */
    private void getADLocation() {
        Map<String, String> map = new HashMap<>();
        String version = AppVersionUtil.getVersion(getContext());
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        }
        RetrofitManager.getInstance().Post(url, map, new ACallback<ADInfo>() {
            @Override
            public void onSuccess(ADInfo info) {
                // A null result leaves both ad areas hidden.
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
     * Any location other than "1" or "2" matches no case, so nothing is shown. In both banners a
     * tap opens the in-app web view only when is_external is exactly "0"; an empty, null or other
     * value opens the external browser.
     */
    private void showAD(final ADInfo info) {
        switch (info.getLocation()) {
            case "1":
                mBinding.headAd.getRoot().setVisibility(View.VISIBLE);
                mBinding.headAd.ivAdTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                // Closing only hides the banner; the request is not repeated, so it stays hidden
                // until this view is built again.
                mBinding.headAd.ivAdTopClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBinding.headAd.getRoot().setVisibility(View.GONE);
                    }
                });
                // Skips the load when ImgLoadUtils reports the context as destroyed, since
                // Glide.with refuses to start a request for a destroyed activity.
                if (!ImgLoadUtils.isDestroyed(getContext())) {
                    Glide.with(getContext()).load(info.getImgs()).into(mBinding.headAd.ivAdTop);
                }
                break;
            case "2":
                mBinding.rlAdBottom.setVisibility(View.VISIBLE);
                if (!ImgLoadUtils.isDestroyed(getContext())) {
                    Glide.with(getContext()).load(info.getImgs()).into(mBinding.ivAdBottom);
                }
                // Here the whole bottom container takes the tap, while the top banner only reacts
                // to its image view.
                mBinding.rlAdBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                    public void onClick(View view) {
                        mBinding.rlAdBottom.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }

    /**
     * Builds the scrolling tab strip from mTitleList and links it to the pager, so swiping the
     * pager moves the tab underline and tapping a tab moves the pager.
     */
    private void initMagicIndicator() {
        mBinding.magicIndicator.setBackgroundColor(Color.parseColor("#4DE9E7E7"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        commonNavigator.setLeftPadding(UIUtil.dip2px(getContext(), 5));
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitleList, so it always matches the number of pages
                // created in initUIAndData.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF7F7F7F"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF252427"));
                // The captured index is the page position because titles and fragments share the
                // same ordering.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 18));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // This default colour stays only when typeList is null or empty; otherwise it is
                // replaced by one of two colours, chosen by whether the first entry's type is "0".
                indicator.setColors(Color.parseColor("#FFED6C00"));
                if (null != typeList && typeList.size() > 0) {
                    if (typeList.get(0).getType().equals("0")) {
                        indicator.setColors(Color.parseColor("#FFF8B500"));
                    } else {
                        indicator.setColors(Color.parseColor("#FF58B7EB"));
                    }
                }
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // tracks swipes as well as taps.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the ad request by its path key, so a late response cannot touch views after the
        // fragment is gone.
        RetrofitManager.getInstance().dispose(url);
    }
}
