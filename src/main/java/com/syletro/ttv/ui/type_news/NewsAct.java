/*
 * Builds a news screen whose tabs come from the server. On start it hides the title bar and both
 * ad areas, then sends two independent requests: one for tab definitions and one for an ad. Each
 * tab becomes one fragment, and its name is appended to mTitleList in the same loop. A tab with a
 * URL gets a web page fragment; otherwise its name picks a list fragment. The indicator is built
 * only after the tabs arrive, because its adapter reads mTitleList for both count and titles. The
 * ad reply's location field decides whether a top banner, a bottom banner or a dialog is shown.
 */
package com.syletro.ttv.ui.type_news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.NewFmAdapter;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.ADInfo;
import com.syletro.ttv.bean.NewsTab;
import com.syletro.ttv.databinding.ActivityNewsBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.indicator.ScaleTransitionPagerTitleView;
import com.syletro.ttv.indicator.VPagerTitleView;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.CommUtils;
import com.syletro.ttv.utils.ImgLoadUtils;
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

public class NewsAct extends BaseActImpl<ActivityNewsBinding> {

    /**
     * Parallel to the fragment list built in getTabList, so title i labels page i; filled only
     * when the tab reply arrives and read by the indicator adapter.
     */
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Relative API path for the ad request; url_tab below is the path for the tab request, both
     * posted through RetrofitManager.
     */
    private String url = "Store/get_advertising_one";
    private String url_tab = "Store/get_news_type";

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        // Both ad areas start hidden, and showAD makes at most one of them visible once the ad
        // reply arrives.
        setVisibilityTitle(View.GONE);
        mBinding.headAd.getRoot().setVisibility(View.GONE);
        mBinding.rlAdBottom.setVisibility(View.GONE);
        // The tab and ad requests run independently and may finish in either order, so neither
        // callback relies on the other.
        getTabList();
        mBinding.ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getADLocation();
    }
    private void getTabList() {
        Map<String, String> params = new HashMap<>();
        RetrofitManager.getInstance().Post(url_tab, params, new ACallback<List<NewsTab>>() {
            @Override
            public void onSuccess(final List<NewsTab> data) {
                // A null or empty reply leaves the pager without an adapter and the indicator
                // unbuilt, so the screen shows no tabs.
                if (data != null && data.size() > 0) {
                    final List<Fragment> fragmentList = new ArrayList<>();
                    for (NewsTab nTab : data) {
                        mTitleList.add(nTab.getType_name());
                        // A non-empty URL takes precedence over the name: a tab named "即時" that
                        // carries a URL still gets a WebNewsFragment.
                        if(!TextUtils.isEmpty(nTab.getUrl())){
                            Bundle bundle = new Bundle();
                            bundle.putString("url", nTab.getUrl());
                            fragmentList.add(WebNewsFragment.newInstance(bundle));
                        }else {
                            // Names are matched exactly; "即時" and "焦點" get their own fragment
                            // classes, and every other name falls through to NewsOtherFm.
                            if(nTab.getType_name().equals("即時")){
                                Bundle bundle = new Bundle();
                                fragmentList.add(NewFragment.newInstance(bundle,"即時"));
                            }else if(nTab.getType_name().equals("焦點")){
                                Bundle bundle = new Bundle();
                                fragmentList.add(NewsFocusFm.newInstance(bundle,"焦點"));
                            }else {
                                Bundle bundle = new Bundle();
                                // The tab name is passed on as the fragment's type, which
                                // NewsOtherFm sends as its Cate request parameter.
                                fragmentList.add(NewsOtherFm.newInstance(bundle, nTab.getType_name()));
                            }

                        }

                    }
                    // The adapter is created after the loop so that it receives every fragment at
                    // once.
                    NewFmAdapter adapter = new NewFmAdapter(getSupportFragmentManager(), fragmentList);
                    mBinding.viewPager.setAdapter(adapter);
                    // Must run after the pager has its adapter and mTitleList is filled, since the
                    // navigator takes its count from the list and is bound to the pager.
                    initMagicIndicator();
                }
            }

            @Override
            public void onApiFail(Throwable throwable) {

            }
        });
    }

    private void getADLocation() {
        Map<String, String> params = new HashMap<>();

        // The version key is only added when a version string is found; otherwise the ad request
        // is sent with empty params.
        String version = AppVersionUtil.getVersion(this);
        if(!TextUtils.isEmpty(version)){
            params.put("version", version);
        }

        RetrofitManager.getInstance().Post(url, params, new ACallback<ADInfo>() {
            @Override
            public void onSuccess(final ADInfo info) {
                // A null reply shows nothing, and both ad areas stay hidden.
                if (info != null) {
                    showAD(info);
                }
            }

            @Override
            public void onApiFail(Throwable throwable) {

            }
        });
    }

    private void showAD(final ADInfo info) {
        // Location "1" is the top banner, "2" the bottom banner and "3" a dialog; any other value
        // shows nothing.
        switch (info.getLocation()) {
            case "1":
                mBinding.headAd.getRoot().setVisibility(View.VISIBLE);
                mBinding.headAd.ivAdTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an is_external of exactly "0" opens the ad URL inside WebViewAct;
                        // an empty value or any other value hands the URL to the external browser.
                        if(!TextUtils.isEmpty(info.getIs_external()) && info.getIs_external().equals("0")){
                            Intent intent = new Intent(NewsAct.this, WebViewAct.class);
                            intent.putExtra("title","廣告詳情");
                            intent.putExtra("url", info.getUrl());
                            startActivity(intent);
                        }else{
                            CommUtils.openBrowser(info.getUrl(), NewsAct.this);
                        }
                    }
                });
                // Closing only hides the banner; the listeners stay attached.
                mBinding.headAd.ivAdTopClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.headAd.getRoot().setVisibility(View.GONE);
                    }
                });
                // Without braces this guard covers only the Glide call, so the banner is still
                // made visible and clickable when the activity is reported destroyed.
                if (!ImgLoadUtils.isDestroyed(this))
                Glide.with(this).load(info.getImgs()).into(mBinding.headAd.ivAdTop);
                break;
            case "2":
                // The click listener goes on the whole bottom container, while the close button
                // inside it only hides that container.
                mBinding.rlAdBottom.setVisibility(View.VISIBLE);
                if (!ImgLoadUtils.isDestroyed(this))
                Glide.with(this).load(info.getImgs()).into(mBinding.ivAdBottom);
                mBinding.rlAdBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!TextUtils.isEmpty(info.getIs_external()) && info.getIs_external().equals("0")){
                            Intent intent = new Intent(NewsAct.this, WebViewAct.class);
                            intent.putExtra("title","廣告詳情");
                            intent.putExtra("url", info.getUrl());
                            startActivity(intent);
                        }else{
                            CommUtils.openBrowser(info.getUrl(), NewsAct.this);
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
                // The dialog gets the whole ADInfo and is shown under the tag "fm".
                AdDialogFm dialogFm = new AdDialogFm(info);
                dialogFm.show(getSupportFragmentManager(),"fm");
                break;
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_news;
    }

  
    private void initMagicIndicator() {
        mBinding.magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setLeftPadding(UIUtil.dip2px(this,5));
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 while the list is null.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                VPagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);

                        // index runs from 0 to getCount() - 1, so it lines up with the fragment of
                        // the same position.
                        commonPagerTitleView.setText(mTitleList.get(index));
                        commonPagerTitleView.setTextSize(20);
                        commonPagerTitleView.setNormalColor(Color.parseColor("#FF7F7F7F"));
                        commonPagerTitleView.setSelectedColor(Color.parseColor("#FF252427"));
                        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // index is captured per title view, so tapping a title jumps the
                                // pager straight to that title's page.
                                mBinding.viewPager.setCurrentItem(index);
                            }
                        });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator LinePagerIndeicator = new LinePagerIndicator(context);
                        // In exact mode the line keeps the fixed 18 dp width set below, whatever
                        // the title's width.
                        LinePagerIndeicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        LinePagerIndeicator.setLineHeight(UIUtil.dip2px(context, 4));
                        LinePagerIndeicator.setLineWidth(UIUtil.dip2px(context, 18));
                        LinePagerIndeicator.setRoundRadius(UIUtil.dip2px(context,2));
                        LinePagerIndeicator.setYOffset(UIUtil.dip2px(context, 2));
                        LinePagerIndeicator.setStartInterpolator(new AccelerateInterpolator());
                        LinePagerIndeicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                        LinePagerIndeicator.setColors(Color.parseColor("#FFEC264B"));
                return LinePagerIndeicator;
            }

        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Links the two so that pager swipes move the indicator and title taps change the page.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }
}
