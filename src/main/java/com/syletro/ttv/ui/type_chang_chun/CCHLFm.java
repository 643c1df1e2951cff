/*
 * Shows a scrolling list of ChangChun entries under a header that holds a paged banner with circle
 * indicators and an optional top ad. Three requests start together: banners and list items go
 * through CHRetrofitManager, and the ad placement through RetrofitManager. The header is attached
 * lazily by whichever reply needs it first, a banner list or a location "1" ad. With two or more
 * banners, a java.util.Timer posts to a Handler every six seconds to advance the pager, and a drag
 * on the pager pauses it. onDestroy stops the loop, ends the Timer and disposes the three requests
 * by their URL keys.
 */
package com.syletro.ttv.ui.type_chang_chun;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.CCHLListAdapter;
import com.syletro.ttv.adapter.NewBannerPagerAdapter;
import com.syletro.ttv.base.fm.BaseFmImpl;
import com.syletro.ttv.bean.ADInfo;
import com.syletro.ttv.bean.BannerBean;
import com.syletro.ttv.bean.ChangChunHLInfo;
import com.syletro.ttv.databinding.DefaultEmptyViewBinding;
import com.syletro.ttv.databinding.FragmentCcHlBinding;
import com.syletro.ttv.databinding.HeadCcListBinding;
import com.syletro.ttv.https.CHRetrofitManager;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.indicator.ScaleCircleNavigator;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.CommUtils;
import com.syletro.ttv.utils.EmptyViewUtils;
import com.syletro.ttv.utils.ImgLoadUtils;
import com.syletro.ttv.view.AdDialogFm;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 常春活力 home 页面
 */
public class CCHLFm extends BaseFmImpl<FragmentCcHlBinding> {

    /**
     * Shared with the adapter: replies refill this same list in place and then notify, rather than
     * handing the adapter a new list.
     */
    private CCHLListAdapter listAdapter;
    private ArrayList<ChangChunHLInfo> dataList;

    private NewBannerPagerAdapter bannerPagerAdapter;
    private ArrayList<BannerBean> bannerList;

    private HeadCcListBinding headCcListBinding;

    private String type;
    private String childType;

    /**
     * The bundle becomes the fragment arguments, and initUIAndData reads "type" and "child_type"
     * from it.
     */
    public static CCHLFm newInstance(Bundle bundle) {
        CCHLFm fragment = new CCHLFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These three paths also serve as the keys that onDestroy passes to dispose.
     */
    private String listUrl = "api/~getCCLiveList.php";
    private String bannerUrl = "api/~getCCLiveBanner.php";
    private String adUrl = "Store/get_advertising_one";

    @Override
    public void initUIAndData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setVisibilityTitle(View.GONE);

        type = getArguments().getString("type");
        childType = getArguments().getString("child_type");

        // The header binding and the adapter must exist before the requests start, because every
        // reply callback writes into them.
        initBannerHead();
        initNewRv();
        getBannerApi();
        getListApi();
        getADLocation();
    }

    private void getADLocation() {
        Map<String, String> map = new HashMap<>();
        String version = AppVersionUtil.getVersion(getContext());
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        }
        // A failure is ignored, so no ad area is shown.
        RetrofitManager.getInstance().Post(adUrl, map, new ACallback<ADInfo>() {
            @Override
            public void onSuccess(ADInfo adInfo) {
                if (adInfo != null) {
                    showAD(adInfo);
                }
            }

            @Override
            public void onApiFail(Throwable e) {
            }
        });
    }

    private void showAD(final ADInfo info) {
        // Location "1" shows the ad in the list header, "2" in the bottom bar, and "3" as a
        // dialog; any other value shows nothing.
        switch (info.getLocation()) {
            case "1":
                // The ad sits in the list header.
                addHeaderOnce();
                headCcListBinding.headAd.getRoot().setVisibility(View.VISIBLE);
                headCcListBinding.headAd.ivAdTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // is_external equal to "0" opens the link in the in-app WebViewAct; an
                        // empty value or any other value opens the external browser.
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
                headCcListBinding.headAd.ivAdTopClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        headCcListBinding.headAd.getRoot().setVisibility(View.GONE);
                    }
                });
                // The image load is skipped when ImgLoadUtils reports the context destroyed; the
                // ad area stays visible but without its picture.
                if (!ImgLoadUtils.isDestroyed(getContext())) {
                    Glide.with(getContext()).load(info.getImgs()).into(headCcListBinding.headAd.ivAdTop);
                }
                break;
            case "2":
                mBinding.rlAdBottom.setVisibility(View.VISIBLE);
                if (!ImgLoadUtils.isDestroyed(getContext())) {
                    Glide.with(getContext()).load(info.getImgs()).into(mBinding.ivAdBottom);
                }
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
            case "3":
                // The dialog is shown through the child fragment manager with tag "ad_fm".
                AdDialogFm adDialogFm = new AdDialogFm(info);
                adDialogFm.show(getChildFragmentManager(), "ad_fm");
                break;
        }
    }

    private void initNewRv() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList = new ArrayList<>();
        listAdapter = new CCHLListAdapter(getContext(), dataList);
        mBinding.rv.setAdapter(listAdapter);
        // The empty view is registered on the adapter with the monthly-issue texts and logo.
        EmptyViewUtils.setEmptyView(getContext(), mBinding.rv, listAdapter,
                "暫無新月刊", "可以去看看其他月刊", R.mipmap.chang_chun_empty_view_logo);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row opens its link in WebViewAct with a fixed title.
                Intent intent = new Intent(getContext(), WebViewAct.class);
                intent.putExtra("title", "常春詳情");
                intent.putExtra("url", dataList.get(position).getLink());
                startActivity(intent);
            }
        });
    }

    private void getListApi() {
        Map<String, String> map = new HashMap<>();
        // The list request always sends type "0"; the type and childType arguments are not part of
        // it.
        map.put("type", "0");
        CHRetrofitManager.getInstance().Post(listUrl, map, new ACallback<List<ChangChunHLInfo>>() {
            @Override
            public void onSuccess(List<ChangChunHLInfo> changChunHLInfoList) {
                // An empty reply leaves whatever was already in the list untouched.
                if (changChunHLInfoList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(changChunHLInfoList);
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onApiFail(Throwable e) {
            }
        });
    }

    private void getBannerApi() {
        HashMap<String, String> map = new HashMap<>();
        CHRetrofitManager.getInstance().Post(bannerUrl, map, new ACallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeanList) {
                // The header is added when banners arrive, or by showAD for a location "1" ad.
                if (bannerBeanList.size() > 0) {
                    initMagicIndicator(bannerBeanList);
                    // bannerList was just filled by initMagicIndicator; a single banner is shown
                    // without auto-scrolling.
                    if (bannerList.size() >= 2) {
                        startScroll();
                    }
                }
            }

            @Override
            public void onApiFail(Throwable e) {
            }
        });
    }

    /**
     * Fills the header's own empty-view binding with the logo and the product texts.
     */
    private void initEmptyViewInfo(DefaultEmptyViewBinding viewBinding) {
        viewBinding.ivEmpty.setImageResource(R.mipmap.chang_chun_empty_view_logo);
        viewBinding.tvHint.setText("暫無新商品");
        viewBinding.tvHint2.setText("可以去看看其他商品");
    }

    private void initBannerHead() {
        // The header is inflated with no parent so the list can add it later; addHeaderOnce relies
        // on its parent staying null until then.
        headCcListBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.head_cc_list, null, false);
        // Both ad areas start hidden; showAD reveals only the one its location selects.
        headCcListBinding.headAd.getRoot().setVisibility(View.GONE);
        mBinding.rlAdBottom.setVisibility(View.GONE);

        initEmptyViewInfo(headCcListBinding.viewEmpty);

        // Dragging pauses the automatic slide, and lifting the finger, or the list taking the
        // gesture over (CANCEL), resumes it. Returning false leaves the ViewPager to handle the
        // touch itself.
        headCcListBinding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        isStopLoop = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isStopLoop = false;
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The header holds both the banners and the top ad, so whichever answer comes first adds it,
     * and the other finds it already in the list.
     */
    private void addHeaderOnce() {
        // A null parent means the header has not yet been attached to the RecyclerView.
        if (headCcListBinding.getRoot().getParent() == null) {
            listAdapter.addHeaderView(headCcListBinding.getRoot());
        }
    }

    private void initMagicIndicator(List<BannerBean> bannerBeanList) {
        addHeaderOnce();

        // Each banner reply builds a fresh list and a new pager adapter, so the runnable always
        // counts the current banners.
        bannerList = new ArrayList<>();
        if (bannerBeanList.size() > 0) {
            bannerList.clear();
            bannerList.addAll(bannerBeanList);
        }

        bannerPagerAdapter = new NewBannerPagerAdapter(getContext(), bannerList, "常春詳情");
        headCcListBinding.viewPager.setAdapter(bannerPagerAdapter);
        headCcListBinding.viewPager.setCurrentItem(0);

        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getContext());
        // One circle per banner, growing from 3 dp to 3.2 dp when selected, with translucent white
        // for unselected and solid white for selected.
        scaleCircleNavigator.setCircleCount(bannerList.size());
        scaleCircleNavigator.setMinRadius(UIUtil.dip2px(getContext(), 3));
        scaleCircleNavigator.setMaxRadius(UIUtil.dip2px(getContext(), 3.2));
        scaleCircleNavigator.setNormalCircleColor(Color.parseColor("#4DFFFFFF"));
        scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#ffffff"));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                headCcListBinding.viewPager.setCurrentItem(index);
            }
        });
        headCcListBinding.headIndicator.setNavigator(scaleCircleNavigator);
        // Binds the indicator to the pager so page changes move the selected circle.
        ViewPagerHelper.bind(headCcListBinding.headIndicator, headCcListBinding.viewPager);
        // Scrolling to the top keeps the newly attached header in view.
        mBinding.rv.scrollToPosition(0);
    }

    /**
     * Written by the pager's touch listener and read by runnable; both run on the main thread, the
     * runnable via handler.
     */
    private boolean isStopLoop;
    private TimerTask timerTask;
    private static final int DISPLAY_TIME = 6000; // 毫秒
    /**
     * The Timer runs its tasks on its own background thread, which is why each task only posts
     * runnable to handler instead of touching views.
     */
    private Timer timer = new Timer();
    /**
     * Created without a Looper argument, so it posts to the thread that created the fragment.
     */
    private Handler handler = new Handler();
    // 切换到下一张，最后一张之后回到第一张
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isStopLoop) {
                int currentItem = headCcListBinding.viewPager.getCurrentItem();
                int totalCount = bannerList.size();
                // Wraps around. With 3 banners, page 2 gives 2+1 > 2, so it goes back to 0; page 0
                // goes to 1.
                int nextItem = currentItem + 1 > totalCount - 1 ? 0 : currentItem + 1;
                headCcListBinding.viewPager.setCurrentItem(nextItem, true);
            }
        }
    };

    /**
     * Timer.schedule throws IllegalStateException for a task that is already scheduled or
     * cancelled, or for a cancelled Timer. So this must run only when no task is active, and never
     * after onDestroy.
     */
    public void startScroll() {
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.post(runnable);// 将滑动任务加到消息队列里面
                }
            };

        }
        // The first slide comes one DISPLAY_TIME after the call, then one every 6000 ms.
        timer.schedule(timerTask, DISPLAY_TIME, DISPLAY_TIME);
    }

    public void stopScroll() {
        if (timerTask != null) {
            // A cancelled TimerTask cannot be scheduled again, so the field is cleared and
            // startScroll builds a new one. The Timer itself is kept until onDestroy.
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stops the slide loop, ends the Timer's thread and releases the three requests under
        // the same keys used to post them.
        stopScroll();
        timer.cancel();
        CHRetrofitManager.getInstance().dispose(listUrl);
        CHRetrofitManager.getInstance().dispose(bannerUrl);
        RetrofitManager.getInstance().dispose(adUrl);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_cc_hl;
    }
}
