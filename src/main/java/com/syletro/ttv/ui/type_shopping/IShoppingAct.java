/*
 * Runs a shopping screen with two ShoppingFm pages in a ViewPager, built with "shopping_type" set
 * to "0" and "1". initUIAndData colours the title bar, fills the pager, binds a MagicIndicator to
 * it, and then wires the click handlers. The two icon buttons each jump to one page. A page-change
 * listener swaps the icon images so that they reflect the selected page, whether it was reached by
 * a click or by a swipe. Under the pager, the indicator draws only a coloured line that follows
 * the scroll.
 */
package com.syletro.ttv.ui.type_shopping;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.NewFmAdapter;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.databinding.ActivityShoppingBinding;
import com.syletro.ttv.databinding.ViewDefaultTitleBinding;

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

public class IShoppingAct extends BaseActImpl<ActivityShoppingBinding> {

    private List<String> mTitleList = new ArrayList<>();

    @Override
    public void initUIAndData(Bundle savedInstanceState) {

        // The pager gets its adapter in initVp before initMagicIndicator binds the indicator to
        // it.
        initTitleBgColor();
        initVp();
        initMagicIndicator();
        initOnClick();
    }

    private void initTitleBgColor() {
        ((ViewDefaultTitleBinding) getTitleBinding()).titleLayout.setBackgroundColor(getResources().getColor(R.color.news_fm_bg));
    }

    private void initOnClick() {

        mBinding.ivIShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the icon for the page already shown does nothing. Otherwise
                // setCurrentItem moves the pager, and onPageSelected then swaps both icons.
                if (mBinding.viewPager.getCurrentItem() == 0) {
                    return;
                }
                mBinding.viewPager.setCurrentItem(0);
            }
        });

        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.viewPager.getCurrentItem() == 1) {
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

                // Each position sets both images together, so the two icons always form one of two
                // fixed pairs. Any position other than 0 uses the second pair.
                if (position == 0) {
                    mBinding.ivIShopping.setImageResource(R.mipmap.shopping_logo_i_shopping);
                    mBinding.ivShare.setImageResource(R.mipmap.shopping_logo_share_buy_u);
                } else {
                    mBinding.ivIShopping.setImageResource(R.mipmap.shopping_logo_i_shopping_u);
                    mBinding.ivShare.setImageResource(R.mipmap.shopping_logo_share_buy);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    private void initVp() {
        // Two entries, one per fragment added below.
        mTitleList.add("");
        mTitleList.add("");
        List<Fragment> fragments = new ArrayList<>();
        Bundle iShoppingArgs = new Bundle();
        // The pager index of each fragment must match the click handlers: index 0 goes with
        // ivIShopping and index 1 with ivShare.
        iShoppingArgs.putString("shopping_type", "0");
        fragments.add(ShoppingFm.newInstance(iShoppingArgs));

        Bundle shareBuyArgs = new Bundle();
        shareBuyArgs.putString("shopping_type", "1");
        fragments.add(ShoppingFm.newInstance(shareBuyArgs));

        // The adapter receives the list in order, so list position equals pager position.
        NewFmAdapter adapter = new NewFmAdapter(getSupportFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(adapter);
    }


    private void initMagicIndicator() {

        mBinding.magicIndicator.setBackgroundColor(Color.parseColor("#FFE0E3EB"));

        final CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode spreads the tab slots evenly across the indicator's width rather than
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            /**
             * 获取指示点数量
             */
            @Override
            public int getCount() {
                // Hard-coded to 2; it must equal the number of fragments given to the pager in
                // initVp.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A dummy title view draws no text, so each slot shows only the indicator line.
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set lineWidth, which is 135 dp converted to
                // pixels, with a height of 2 dp converted to pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                float lineHeight = UIUtil.dip2px(context, 2);
                float lineWidth = UIUtil.dip2px(context, 135);
                indicator.setLineHeight(lineHeight);
                int startColor = Color.parseColor("#FFF8B500");
                int endColor = Color.parseColor("#FF58B7EB");
                indicator.setLineWidth(lineWidth);
                // The indicator takes one colour per position, the first for page 0 and the second
                // for page 1, and blends between them while the pager scrolls.
                indicator.setColors(startColor, endColor);
                return indicator;
            }
        });

        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line moves as
        // the page is swiped.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);

    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the superclass's teardown.
        super.onDestroy();
    }

}
