/*
 * Hosts two swipeable fragment pages under a custom header whose two tappable containers, icons
 * and title colours follow the selected page. initVp builds the fragments and the adapter.
 * initMagicIndicator binds a fixed-width line indicator to the same ViewPager. initOnClick wires
 * the back button, the two containers and the page listener that restyles the header.
 */
package com.syletro.ttv.ui.type_chang_chun;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.NewFmAdapter;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.BuyThemeType;
import com.syletro.ttv.databinding.ActivityChangChunBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

/**
 * Describe: 常春堂
 */
public class ChangChunAct extends BaseActImpl<ActivityChangChunBinding> {

    private List<String> mTitleList = new ArrayList<>();

    @Override
    public int getContentViewID() {
        return R.layout.activity_chang_chun;
    }

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        setVisibilityTitle(View.GONE);

        initVp();
        initMagicIndicator();
        initOnClick();
    }

    private void initOnClick(){
        mBinding.ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A tap moves the pager only when it is not already on that page. The restyling happens in
        // onPageSelected, so taps and swipes update the header the same way.
        mBinding.containerMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.viewPager.getCurrentItem() == 0){
                    return;
                }
                mBinding.viewPager.setCurrentItem(0);
            }
        });
        mBinding.containerLh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.viewPager.getCurrentItem() == 1){
                    return;
                }
                mBinding.viewPager.setCurrentItem(1);
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Page 0 gets the plain logo on the left, the "_u" variant on the right and opaque
                // white for its title; any other position gets the reverse. A 0x99 alpha (about
                // 60%) white marks the inactive title.
                if (position == 0) {
                    mBinding.ivLeft.setImageResource(R.mipmap.chang_chun_title_logo);
                    mBinding.ivRight.setImageResource(R.mipmap.chang_chun_title_logo_u);

                    mBinding.tvMonthTitle.setTextColor(Color.parseColor("#ffffffff"));
                    mBinding.tvLhTitle.setTextColor(Color.parseColor("#99ffffff"));
                } else {
                    mBinding.ivLeft.setImageResource(R.mipmap.chang_chun_title_logo_u);
                    mBinding.ivRight.setImageResource(R.mipmap.chang_chun_title_logo);

                    mBinding.tvMonthTitle.setTextColor(Color.parseColor("#99ffffff"));
                    mBinding.tvLhTitle.setTextColor(Color.parseColor("#ffffffff"));
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //主 viewPage
    private void initVp() {
        mTitleList.add("");
        mTitleList.add("");
        List<Fragment> list = new ArrayList<>();

        // The first page receives its category list under the "list" key; each entry pairs a
        // display name with an id string and "0". The cast succeeds because ArrayList implements
        // Serializable.
        Bundle monthBundle = new Bundle();
        List<BuyThemeType> buyList = new ArrayList<>();
        buyList.add(new BuyThemeType("總覽", "0", "0"));
        buyList.add(new BuyThemeType("中醫養生", "1", "0"));
        buyList.add(new BuyThemeType("聰明醫療", "2", "0"));
        buyList.add(new BuyThemeType("透視疾病", "3", "0"));
        buyList.add(new BuyThemeType("談慢性病", "4", "0"));
        buyList.add(new BuyThemeType("營養食尚", "5", "0"));
        buyList.add(new BuyThemeType("健康新知", "6", "0"));
        buyList.add(new BuyThemeType("生活保健", "7", "0"));
        buyList.add(new BuyThemeType("聰明理財", "17", "0"));
        monthBundle.putSerializable("list", (Serializable) buyList);
        list.add(ChangChunFm.newInstance(monthBundle));

        // The second page gets an empty bundle.
        Bundle lhBundle = new Bundle();
        list.add(CCHLFm.newInstance(lhBundle));

        // The order of the fragments fixes the page indexes: 0 is ChangChunFm and 1 is CCHLFm.
        // These match the 0 and 1 used by the click handlers and by onPageSelected.
        NewFmAdapter adapter = new NewFmAdapter(getSupportFragmentManager(), list);
        mBinding.viewPager.setAdapter(adapter);
    }

    //顶部两页的指示器
    private void initMagicIndicator() {
        mBinding.magicIndicator.setBackgroundColor(Color.parseColor("#FFED6C00"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode splits the width evenly between the slots. The count of 2 must match the
        // number of fragments added in initVp.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles are empty placeholders; the visible labels are the activity's own
                // tvMonthTitle and tvLhTitle.
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 104 dp width and 3 dp height instead of
                // sizing it to the title view.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //线高
                float lineHeight = UIUtil.dip2px(context, 3);
                //线宽
                float lineWidth = UIUtil.dip2px(context, 104);
                linePagerIndicator.setLineHeight(lineHeight);
                linePagerIndicator.setLineWidth(lineWidth);
                linePagerIndicator.setColors(Color.parseColor("#FFFFFFFF"));
                return linePagerIndicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding makes the white line slide with the pager's scroll offsets, whether the move
        // comes from a swipe or a container tap.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }
}
