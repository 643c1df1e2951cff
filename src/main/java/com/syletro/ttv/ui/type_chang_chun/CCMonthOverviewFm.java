/*
 * Builds a scrolling page whose RecyclerView shows an auto-rotating banner header, followed by
 * "latest" and "popular" article sections. initUIAndData reads the arguments, creates the header
 * binding and the list adapter, then fires three independent POST requests. The banner reply
 * installs the header and starts rotation, and each article reply is merged into the shared
 * dataList by addData. Rotation comes from a Timer whose task posts a Runnable to a Handler; it
 * pauses while the user drags the pager and is torn down in onDestroy along with the pending
 * requests.
 */
package com.syletro.ttv.ui.type_chang_chun;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.CCMonthOverviewListAdapter;
import com.syletro.ttv.adapter.NewBannerPagerAdapter;
import com.syletro.ttv.base.fm.BaseFmImpl;
import com.syletro.ttv.bean.BannerBean;
import com.syletro.ttv.bean.ChangChunInfo;
import com.syletro.ttv.bean.ChangChunSection;
import com.syletro.ttv.databinding.DefaultEmptyViewBinding;
import com.syletro.ttv.databinding.FragmentCcMonthOverviewBinding;
import com.syletro.ttv.databinding.HeadCcListBinding;
import com.syletro.ttv.https.CHRetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.indicator.ScaleCircleNavigator;
import com.syletro.ttv.ui.WebViewAct;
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
 * 长春堂 - 长春月报 - 正刊
 */
public class CCMonthOverviewFm extends BaseFmImpl<FragmentCcMonthOverviewBinding> {

    /**
     * Inflated once in initBannerHead without a parent and later attached to the list adapter as
     * its header view.
     */
    private HeadCcListBinding headCcListBinding;

    private String bannerUrl = "api/~getCCMonthlyBanner.php";//banner
    private String listUrl = "api/~getCCMonthlyList.php";//正刊

    private List<BannerBean> bannerList;//banner列表的数据
    private NewBannerPagerAdapter bannerPagerAdapter;

    private CCMonthOverviewListAdapter listAdapter;
    private List<ChangChunSection> dataList;

    private String type, childType;//父类型 子类型

    /**
     * Set by the pager's touch listener and read by the rotation Runnable; true only between a
     * drag move and the finger lifting or the gesture being cancelled.
     */
    private boolean isStopLoop;//停止轮播（滑动的时候）
    private Timer timer = new Timer();//banner轮播参数
    private Handler handler = new Handler();
    private TimerTask timerTask;
    /**
     * Milliseconds used both as the first delay and as the period between automatic page advances.
     */
    private final static int DISPLAY_TIME = 6000;

    public static CCMonthOverviewFm newInstance(Bundle bundle) {
        CCMonthOverviewFm fm = new CCMonthOverviewFm();
        fm.setArguments(bundle);
        return fm;
    }

    /**
     * @return 布局
     */
    @Override
    public int getContentViewID() {
        return R.layout.fragment_cc_month_overview;
    }

    /**
     * Order matters: initBannerHead and initNewRv must create headCcListBinding, dataList and
     * listAdapter before any request callback can touch them.
     */
    @Override
    public void initUIAndData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化控件
        setVisibilityTitle(View.GONE);

        // childType is what both list requests send as their "type" parameter.
        type = getArguments().getString("type");
        childType = getArguments().getString("child_type");

        initBannerHead();
        initNewRv();

        getBannerApi();
        getNewArticleListApi();
        getPopularArticleListApi();
    }

    /**
     * 获取banner
     */
    private void getBannerApi(){
        Map<String, String> params = new HashMap<>();
        CHRetrofitManager.getInstance().Post(bannerUrl, params, new ACallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                // Rotation is scheduled only with at least two pages, so a single banner is shown
                // but never advanced.
                if (bannerBeans.size() > 0){
                    initMagicIndicator(bannerBeans);
                    if (bannerList.size() >= 2){
                        startScroll();
                    }
                }
            }

            @Override
            public void onApiFail(Throwable e) {}
        });
    }

    /**
     * 获取最新文章列表
     */
    private void getNewArticleListApi(){
        Map<String, String> params = new HashMap<>();
        // Both article requests hit the same endpoint with the same type and differ only in
        // status: "1" for latest, "2" for popular.
        params.put("type", childType);
        params.put("status", "1");
        CHRetrofitManager.getInstance().Post(listUrl, params, new ACallback<List<ChangChunInfo>>() {
            @Override
            public void onSuccess(List<ChangChunInfo> list) {
                if (list != null && list.size() > 0) {
                    addData("1", list);
                }
            }

            @Override
            public void onApiFail(Throwable e) {}
        });
    }

    /**
     * 获取热门文章列表
     */
    private void getPopularArticleListApi(){
        Map<String, String> params = new HashMap<>();
        params.put("type", childType);
        params.put("status", "2");
        CHRetrofitManager.getInstance().Post(listUrl, params, new ACallback<List<ChangChunInfo>>() {
            @Override
            public void onSuccess(List<ChangChunInfo> list) {
                if (list != null && list.size() > 0) {
                    addData("2", list);
                }
            }

            @Override
            public void onApiFail(Throwable e) {}
        });
    }

    /**
     * 添加数据
     */
    synchronized private void addData(String status, List<ChangChunInfo> list){
        // Any status other than "1" is labelled as popular. The method is synchronized on the
        // fragment, so two callers never interleave their edits to dataList.
        String title = status.equals("1") ? "最新文章" : "熱門文章";
        List<ChangChunSection> data = new ArrayList<>();
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                // Each block starts with one header row carrying the title and status, followed by
                // one row per article, so n articles give n + 1 rows.
                if (i == 0) {
                    data.add(new ChangChunSection(true, title, false, status));
                }
                ChangChunInfo info = list.get(i);
                data.add(new ChangChunSection(info));
            }
        } else {
            data.add(new ChangChunSection(true, title, true, status));
        }
        // Placement depends on the current first row: if its type is "1", the block is appended;
        // otherwise it goes to index 0. For example, popular arriving into an empty list is
        // inserted at 0, and latest arriving next is also inserted at 0 and lands above it, as
        // long as that header's type is not "1".
        if (dataList.size() > 0 && dataList.get(0).getType().equals("1")){ //status=1:最新文章
            dataList.addAll(data);
        } else {
            dataList.addAll(0, data);
        }
        //notify change
        listAdapter.notifyDataSetChanged();
    }

    //初始化最新文章（recyclerview）
    private void initNewRv(){
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // dataList is created here, so addData must not run before initNewRv.
        dataList = new ArrayList<>();
        listAdapter = new CCMonthOverviewListAdapter(getContext(), dataList);
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Section header rows ignore clicks; only article rows open their link in
                // WebViewAct.
                if (dataList.get(position).isHeader) return;
                Intent intent = new Intent(getContext(), WebViewAct.class);
                intent.putExtra("title", "常春詳情");
                intent.putExtra("url", dataList.get(position).t.getLink());
                startActivity(intent);
            }
        });
    }

    //添加轮播图数据
    private void initMagicIndicator(List<BannerBean> list) {
        // Each call adds the header view again, so this expects a single banner reply per fragment
        // view.
        listAdapter.addHeaderView(headCcListBinding.getRoot());

        // bannerList stays null until the first non-empty banner reply arrives. The rotation
        // Runnable relies on it being set before startScroll runs.
        bannerList = new ArrayList<>();
        if (list.size() > 0) {
            bannerList.clear();
            bannerList.addAll(list);
        }

        // 轮播图
        bannerPagerAdapter = new NewBannerPagerAdapter(getContext(), bannerList, "常春詳情");
        headCcListBinding.viewPager.setAdapter(bannerPagerAdapter);
        headCcListBinding.viewPager.setCurrentItem(0);

        // 指示器
        final ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getContext());
        // One dot per banner; the radius grows only from 3 dp to 3.2 dp for the selected dot, and
        // tapping a dot jumps the pager to that page.
        scaleCircleNavigator.setCircleCount(bannerList.size());
        scaleCircleNavigator.setMinRadius(UIUtil.dip2px(getContext(), 3));
        scaleCircleNavigator.setMaxRadius(UIUtil.dip2px(getContext(), 3.2));
        scaleCircleNavigator.setNormalCircleColor(Color.parseColor("#4DFFFFFF"));
        scaleCircleNavigator.setSelectedCircleColor(Color.WHITE);
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                headCcListBinding.viewPager.setCurrentItem(index);
            }
        });
        headCcListBinding.headIndicator.setNavigator(scaleCircleNavigator);
        // Binding keeps the dots in step with pager scrolling, including the automatic advances.
        ViewPagerHelper.bind(headCcListBinding.headIndicator, headCcListBinding.viewPager);

        // Brings the newly added banner header into view at the top of the list.
        mBinding.rv.scrollToPosition(0);
    }

    //初始化暂无数据的样式
    private void initEmptyViewInfo(DefaultEmptyViewBinding binding){
        binding.ivEmpty.setImageResource(R.mipmap.empty_logo);
        binding.tvHint.setText("暫無新消息");
        binding.tvHint2.setText("可以去看看其他推薦");
    }

    //初始化banner
    private void initBannerHead() {
        // Inflated without a parent because the adapter, not a layout, hosts it as a header.
        headCcListBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.head_cc_list, null, false);
        headCcListBinding.headAd.getRoot().setVisibility(View.GONE);
        initEmptyViewInfo(headCcListBinding.viewEmpty);

        // 监听Banner的滑动
        headCcListBinding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The pause starts only on ACTION_MOVE, so a plain tap does not stop rotation;
                // lifting the finger or a cancelled gesture resumes it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isStopLoop = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isStopLoop = false;
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });
    }

    /**
     * 自动轮播
     */
    private final Runnable runnable = new Runnable() {
        // Advances one page per tick and wraps past the last index. With 3 banners, page 2 gives
        // 3, which is above 2, so it goes back to 0. While isStopLoop is set the tick is skipped,
        // not delayed.
        public void run() {
            if (!isStopLoop) {
                int current = headCcListBinding.viewPager.getCurrentItem() + 1;
                if (current > bannerList.size() - 1) {
                    current = 0;
                }
                headCcListBinding.viewPager.setCurrentItem(current, true);
            }
        }
    };

    /**
     * 开始轮播
     */
    public void startScroll() {
        // An existing task is reused, and a Timer refuses a task that is already scheduled, so
        // stopScroll must run between two calls. A TimerTask runs on the Timer's own thread, hence
        // handler.post to move the page change onto the thread that constructed this fragment.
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
     * 停止轮播
     */
    public void stopScroll() {
        // Nulling the cancelled task lets a later startScroll build a fresh one, since a cancelled
        // TimerTask cannot be scheduled again.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Disposes the requests keyed by both URLs and stops rotation. timer.cancel then ends the
     * Timer's thread, after which this Timer accepts no new tasks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CHRetrofitManager.getInstance().dispose(bannerUrl);
        CHRetrofitManager.getInstance().dispose(listUrl);
        stopScroll();
        timer.cancel();
    }
}
