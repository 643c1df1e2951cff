/*
 * Shows a paged news list for one category inside a pull-to-refresh container, with a banner
 * carousel that is added as the list header once banner data arrives. initUIAndData runs in a
 * fixed order: inflate the header, create the adapter and backing list, request banners, build the
 * NewsLoadRefresh loader that shares that adapter and list, and finally set up pull-to-refresh.
 * Its autoRefresh starts the first page load through the loader. The loader calls back here to
 * check the network, parse responses, toggle the empty view and end the refresh animation. A Timer
 * posts to a main-thread Handler so the carousel advances every six seconds unless the user is
 * dragging it.
 */
package com.syletro.ttv.ui.type_news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.NewBannerPagerAdapter;
import com.syletro.ttv.adapter.NewsListAdapter;
import com.syletro.ttv.base.fm.BaseFmImpl;
import com.syletro.ttv.bean.BannerBean;
import com.syletro.ttv.bean.NewsInfoBean;
import com.syletro.ttv.bean.PageBean;
import com.syletro.ttv.databinding.DefaultEmptyViewBinding;
import com.syletro.ttv.databinding.FragmentNewsBinding;
import com.syletro.ttv.databinding.HeadNewListBinding;
import com.syletro.ttv.https.NewsRetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.indicator.ScaleCircleNavigator;
import com.syletro.ttv.ui.NewsWebViewAct;
import com.syletro.ttv.utils.DataConvertUtils;
import com.syletro.ttv.utils.DisplayUtils;
import com.syletro.ttv.utils.LogUtil;
import com.syletro.ttv.utils.NetworkUtil;
import com.syletro.ttv.view.MLoadMoreView;
import com.syletro.ttv.view.NewsLoadRefresh;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class NewFragment extends BaseFmImpl<FragmentNewsBinding> implements NewsLoadRefresh.RefreshAndLoadLifecycle, NewsLoadRefresh.onListItemClickListener {

    /**
     * Inflated in initBannerHead with no parent. It holds the banner pager, its title, the dot
     * indicator and the empty view, and is added to the list only when the banner request returns
     * at least one item.
     */
    private HeadNewListBinding headNewListBinding;
    private NewsLoadRefresh<NewsInfoBean> loadAndRefresh;
    private NewsListAdapter listAdapter;
    private List<NewsInfoBean> dataList;
    /**
     * Set directly by newInstance and also stored in the arguments; onCreate reads it back from
     * the arguments, so it is restored when the system recreates the fragment and the field starts
     * out null.
     */
    private String type;
    private NewBannerPagerAdapter bannerPagerAdapter;
    private List<BannerBean> bannerList;
    /**
     * Passed to the loader as its API name and also used as the dispose key in onDestroy.
     */
    private String listUrl = "https://api.news-portal.example/API/realtime_List.aspx";
    private String bannerUrl = "https://api.news-portal.example/API/BannerList.aspx";
    /**
     * Used as both the first delay and the repeat period, in milliseconds, of the carousel timer.
     */
    private static final int DISPLAY_TIME = 6000;  //动画显示时间
    /**
     * True while a finger is moving on the banner pager and false after release or cancel; while
     * true the runnable skips advancing.
     */
    private boolean isStopLoop; // 循环滚动状态
    /**
     * One timer for the fragment's lifetime. It is cancelled in onDestroy, and after that it
     * cannot schedule again.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    /**
     * Bound to the looper of the thread that creates the fragment, so timer ticks from the
     * background thread are posted back here and change the pager on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Moves to the next banner and wraps to the first after the last. For example, with 3 banners
     * and the current item at 2, pos becomes 3, which is above 2, so it is reset to 0.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isStopLoop == false) {
                int pos = headNewListBinding.viewPager.getCurrentItem() + 1;
                if (pos > bannerList.size() - 1) {
                    pos = 0;
                }
                headNewListBinding.viewPager.setCurrentItem(pos, true);
            }
        }
    };

    @Override
    public int getContentViewID() {
        return R.layout.fragment_news;
    }

    /**
     * Writes the type into the caller's Bundle before attaching it, so the passed extras object is
     * changed as a side effect.
     */
    public static NewFragment newInstance(Bundle extras, String type) {
        NewFragment newFragment = new NewFragment();
        newFragment.setType(type);
        extras.putString("type", type);
        newFragment.setArguments(extras);
        return newFragment;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void initUIAndData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setVisibilityTitle(View.GONE);
        initBannerHead();
        initNewRv();
        getNewsBannerApi();
        initLoadController();
        initPullRefresh();

        LogUtil.debugE("type", "oncreateview" + type + "--" + mBinding.getRoot().toString());
    }

    /**
     * Falls back to the field's current value when the arguments have no "type" entry.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type", type);
        }
        LogUtil.debugE("type", "onCreate" + type);
    }

    /**
     * Page 1 with 5 items per page. The loader fills the same dataList and listAdapter created in
     * initNewRv, so that method must run first. Concatenating with "" turns a null type into the
     * text "null" in the Cate parameter.
     */
    private void initLoadController() {
        Map<String, String> params = new HashMap<>();
        params.put("Cate", "" + type);
        loadAndRefresh = new NewsLoadRefresh.Builder<NewsInfoBean>()
                .setApiName(listUrl)
                .setPage(1)
                .setPageSize(5)
                .setAdapter(listAdapter)
                .setRequest_type(1)
                .setList(dataList)
                .setLoadLifecycle(this)
                .setParams(params)
                .setOnListItemClickListener(this)
                .create();
    }

    /**
     * Configures the material pull header and its one-second minimum loading and close times.
     * Pulling down hands the refresh to the loader, which reports back through
     * setPRefreshComplete.
     */
    private void initPullRefresh() {
        MaterialHeader header = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtils.dp2px(getContext(), 15), 0, DisplayUtils.dp2px(getContext(), 10));
        header.setPtrFrameLayout(mBinding.ptrFl);
        mBinding.ptrFl.setLoadingMinTime(1000);
        mBinding.ptrFl.setDurationToCloseHeader(1000);
        mBinding.ptrFl.setHeaderView(header);
        mBinding.ptrFl.addPtrUIHandler(header);
        mBinding.ptrFl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView rather than the passed content view, so a pull only
                // starts when the list itself is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.rv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadAndRefresh.refresh();
            }
        });
        // Triggers onRefreshBegin straight away, which is how the first page is requested. This is
        // why initLoadController must already have run.
        mBinding.ptrFl.autoRefresh();
    }

    /**
     * Asks for the first 10 banners of category "1", whatever this fragment's own type is. A
     * failure is ignored, so the header is then never added.
     */
    private void getNewsBannerApi() {
        Map<String, String> params = new HashMap<>();
        params.put("PageSize", "10");
        params.put("Page", "1");
        params.put("Cate", "1");
        NewsRetrofitManager.getInstance().Get(bannerUrl, params, new ACallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                // Auto-scroll starts only with two or more banners, since a single page has
                // nowhere to advance to. bannerList is filled by initMagicIndicator just above.
                if (bannerBeans.size() > 0) {
                    initMagicIndicator(bannerBeans);
                    if (bannerList.size() >= 2) {
                        startScroll();
                    }
                }
            }

            @Override
            public void onApiFail(Throwable throwable) {

            }
        });
    }

    /**
     * Load-more requests from the adapter are handed to the loader, which appends the next page to
     * dataList.
     */
    private void initNewRv() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList = new ArrayList<>();
        listAdapter = new NewsListAdapter(getContext(), dataList, getLayoutInflater(), type);
        listAdapter.setLoadMoreView(new MLoadMoreView());
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadAndRefresh.loadMore();
            }
        }, mBinding.rv);
    }

    /**
     * Adds the header, copies the banners into bannerList, shows the first title and keeps the
     * title in step with the selected page. It then builds one dot per banner and scrolls the list
     * to the top so the new header is visible.
     */
    private void initMagicIndicator(List<BannerBean> bannerBeans) {
        listAdapter.addHeaderView(headNewListBinding.getRoot());
        bannerList = new ArrayList<>();
        if (bannerBeans.size() > 0) {
            bannerList.clear();
            bannerList.addAll(bannerBeans);
        }
        bannerPagerAdapter = new NewBannerPagerAdapter(getContext(), bannerList, "新聞詳情");
        headNewListBinding.viewPager.setAdapter(bannerPagerAdapter);
        headNewListBinding.viewPager.setCurrentItem(0);
        if (bannerList != null && bannerList.get(0) != null && !TextUtils.isEmpty(bannerList.get(0).getTitle())) {
            headNewListBinding.tvTitle.setText(bannerList.get(0).getTitle());
        }
        headNewListBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                BannerBean bannerBean = bannerList.get(position);
                headNewListBinding.tvTitle.setText(bannerBean.getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(getContext());
        circleNavigator.setCircleCount(bannerList.size());
        circleNavigator.setMinRadius(UIUtil.dip2px(getContext(), 3));
        circleNavigator.setMaxRadius(UIUtil.dip2px(getContext(), 3.2));
        circleNavigator.setNormalCircleColor(Color.parseColor("#4DFFFFFF"));
        circleNavigator.setSelectedCircleColor(Color.WHITE);
        circleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                headNewListBinding.viewPager.setCurrentItem(index);
            }
        });
        headNewListBinding.headIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(headNewListBinding.headIndicator, headNewListBinding.viewPager);
        mBinding.rv.scrollToPosition(0);
    }

    private void initBannerHead() {
        headNewListBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.head_new_list, null, false);
        initEmptyViewInfo(headNewListBinding.viewEmpty);
        // Returning false lets the pager still handle the swipe; the listener only toggles the
        // pause flag.
        headNewListBinding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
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

    private void initEmptyViewInfo(DefaultEmptyViewBinding viewEmpty) {
        viewEmpty.ivEmpty.setImageResource(R.mipmap.empty_logo);
        viewEmpty.tvHint.setText("暫無新消息");
        viewEmpty.tvHint2.setText("可以去看看其他推薦");
    }

    /**
     * Creates the task only when none exists. The task itself only posts the runnable, so the
     * pager is never touched from the timer thread.
     */
    public void startScroll() {
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.post(runnable);
                }
            };
        }
        timer.schedule(timerTask, DISPLAY_TIME, DISPLAY_TIME);
    }

    /**
     * Nulls the cancelled task so the next startScroll builds a fresh one, because a cancelled
     * TimerTask cannot be scheduled again.
     */
    public void stopScroll() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.debugE("type", "onDestroyView" + type);
    }

    /**
     * Disposes both requests by their URL keys, releases the loader, then stops the carousel and
     * its timer so no further ticks post to the handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NewsRetrofitManager.getInstance().dispose(listUrl);
        NewsRetrofitManager.getInstance().dispose(bannerUrl);
        loadAndRefresh.destory();
        stopScroll();
        timer.cancel();
    }

    /**
     * Returning false tells the loader not to request, after showing a network error toast.
     */
    @Override
    public boolean refreshPrepare() {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            showToast("網路連接錯誤");
            return false;
        }
        return true;
    }

    /**
     * Parses the raw response text into the page structure the loader expects.
     */
    @Override
    public PageBean dataConvert(String result) {
        return DataConvertUtils.conveNewsList(result);
    }

    /**
     * Runs after a load finishes. With an empty list the empty view inside the header is shown
     * with a 70dp top margin; otherwise it is hidden. The cast requires llMain's parent to be a
     * LinearLayout.
     */
    @Override
    public void Complete(int requestType) {
        if (0 == dataList.size()) {
            headNewListBinding.viewEmpty.llMain.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headNewListBinding.viewEmpty.llMain.getLayoutParams();
            params.topMargin = DisplayUtils.dp2px(getContext(), 70);
            headNewListBinding.viewEmpty.llMain.setLayoutParams(params);
        } else {
            headNewListBinding.viewEmpty.llMain.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPRefreshComplete() {
        mBinding.ptrFl.refreshComplete();
    }

    /**
     * Opens the item's link in the news web view, treating position as an index into dataList as
     * passed by the loader.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, int position, Object item) {
            Intent intent = new Intent(getContext(), NewsWebViewAct.class);
            intent.putExtra("title", "新聞詳情");
            intent.putExtra("url", dataList.get(position).getLink());
            startActivity(intent);
    }
}
