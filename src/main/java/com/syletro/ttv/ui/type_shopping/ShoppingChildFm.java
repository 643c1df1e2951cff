/*
 * Shows one shopping tab: a pull-to-refresh, paged product list whose header holds a rotating
 * banner carousel with dot indicator, a keyword search box and an empty-state view. The "type"
 * argument picks one of two endpoint families and the empty-view logo. The "child_type" argument
 * picks the general or zone banner; when it is not "0" it is sent as the "type" request parameter
 * and the search box is hidden. initUIAndData builds everything in a fixed order, ending with
 * autoRefresh, which starts the first page load. A TVLoadAndRefresh controller does the paging and
 * reaches back into this fragment through the lifecycle and item-click interfaces it implements,
 * while a Timer posts through a Handler to advance the carousel every six seconds.
 */
package com.syletro.ttv.ui.type_shopping;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.NewBannerPagerAdapter;
import com.syletro.ttv.adapter.ShoppingListAdapter;
import com.syletro.ttv.base.fm.BaseFmImpl;
import com.syletro.ttv.bean.BannerBean;
import com.syletro.ttv.bean.PageBean;
import com.syletro.ttv.bean.ShoppingInfo;
import com.syletro.ttv.databinding.DefaultEmptyViewBinding;
import com.syletro.ttv.databinding.FragmentShoppingChildBinding;
import com.syletro.ttv.databinding.HeadShoppingListBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.indicator.ScaleCircleNavigator;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.utils.DataConvertUtils;
import com.syletro.ttv.utils.DisplayUtils;
import com.syletro.ttv.utils.NetworkUtil;
import com.syletro.ttv.view.MLoadMoreView;
import com.syletro.ttv.view.TVLoadAndRefresh;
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

public class ShoppingChildFm extends BaseFmImpl<FragmentShoppingChildBinding> implements
        TVLoadAndRefresh.RefreshAndLoadLifecycle,
        TVLoadAndRefresh.onListItemClickListener{

    private String type;


    /**
     * A "type" argument equal to this selects the IShopping endpoints and logo; any other value
     * selects the Cmall ones.
     */
    private static final String SHOPPING_TYPE_ALL = "0";
    /**
     * Used by startScroll as both the delay and the period in milliseconds, so the first advance
     * comes six seconds after scheduling.
     */
    private static final int DISPLAY_TIME = 6000;

    private String bannerUrl;
    private String searchUrl;
    private String listUrl;
    private String childType;
    /**
     * Built in initLoadController, after initNewRv, so the listAdapter and dataList it receives
     * are already non-null.
     */
    private TVLoadAndRefresh<ShoppingInfo> loadAndRefresh;
    private NewBannerPagerAdapter bannerPagerAdapter;
    /**
     * Assigned only in initMagicIndicator, once a non-empty banner answer arrives; the carousel
     * runnable reads its size to wrap around.
     */
    private ArrayList<BannerBean> bannerList;
    /**
     * Timer tasks run on the Timer's own background thread, which is why the task only posts
     * runnable to handler instead of touching views.
     */
    private Timer timer = new Timer();
    /**
     * Bound to the looper of the thread that constructs the fragment; the ViewPager is moved from
     * there rather than from the timer thread.
     */
    private Handler handler = new Handler();
    private TimerTask timerTask;
    private ShoppingListAdapter listAdapter;
    private ArrayList<ShoppingInfo> dataList;
    /**
     * Set by the ViewPager touch listener; while true the timer keeps firing but runnable skips
     * the page change.
     */
    private boolean isStopLoop;
    private HeadShoppingListBinding headShoppingListBinding;

    /**
     * Kept from initUIAndData because initBannerHead inflates the header with it.
     */
    LayoutInflater inflater;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(!isStopLoop){
                // Worked example: with 3 banners and item 2 showing, curr becomes 3, which is
                // above 2, so it wraps to 0.
                int curr = (headShoppingListBinding.viewPager.getCurrentItem() + 1);
                if (curr > bannerList.size() - 1) {
                    curr = 0;
                }
                headShoppingListBinding.viewPager.setCurrentItem(curr, true);
            }
        }
    };

    /**
     * The arguments must hold "type" and "child_type" strings; init calls equals on both, so a
     * missing key throws a NullPointerException.
     */
    public static ShoppingChildFm newInstance(Bundle args) {
        ShoppingChildFm fm = new ShoppingChildFm();
        fm.setArguments(args);
        return fm;
    }

    @Override
    public void initUIAndData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater=inflater;
        setVisibilityTitle(View.GONE);

        // init runs first because the later steps read type, childType and the URLs. initNewRv
        // must precede initLoadController, which is handed listAdapter and dataList.
        // initPullRefresh comes last, since its autoRefresh calls loadAndRefresh.refresh.
        init();
        initBannerHead();
        initNewRv();
        getBannerApi();
        initLoadController();
        initPullRefresh();

    }

    private void init() {
        type = getArguments().getString("type");
        childType=getArguments().getString("child_type");

        // Each branch sets all three URLs. childType "0" chooses the general banner and anything
        // else the zone banner, while search and list URLs depend only on type.
        if (type.equals(SHOPPING_TYPE_ALL)) {

            if(childType.equals("0")){
                bannerUrl = "https://www.tvstation.example/exchange/app2020/getIShoppingBanner.aspx";
            }else{
                bannerUrl = "https://www.tvstation.example/exchange/app2020/getIShoppingZoneBanner.aspx";
            }
            searchUrl="https://www.tvstation.example/exchange/app2020/getIShoppingSearch.aspx";
            listUrl = "https://www.tvstation.example/exchange/app2020/getIShoppingList.aspx";
        } else {
            if(childType.equals("0")){
                bannerUrl = "https://www.tvstation.example/exchange/app2020/getCmallbanner.aspx";
            }else{
                bannerUrl="https://www.tvstation.example/exchange/app2020/getCmallZoneBanner.aspx";
            }
            searchUrl="https://www.tvstation.example/exchange/app2020/getCmallSearch.aspx";
            listUrl = "https://www.tvstation.example/exchange/app2020/getCmallList.aspx";
        }

    }

    private void initLoadController(){
        Map<String,String>params=new HashMap<>();
        // childType "0" sends no parameters; for example childType "3" sends type=3 with every
        // list page.
        if(!childType.equals("0")){
            params.put("type",childType);
        }
        //設置列表數據加載控制器，通用的代碼可以放在抽象meth進行封裝
        loadAndRefresh=new TVLoadAndRefresh.Builder<ShoppingInfo>()
                .setApiName(listUrl)        //接口
                .setPage(1)             //初始頁
                .setPageSize(20)        //pageSize
                .setAdapter(listAdapter)        //Adapter
                .setList(dataList)          //List
                .setLoadLifecycle(this)     //刷新，加載的生命周期
                .setParams(params)        //接口參數
                .setOnListItemClickListener(this)        //Item點擊事件
                .create();
    }

    private void initPullRefresh() {
        //下拉刷新
        MaterialHeader header = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(
                0,
                DisplayUtils.dp2px(getContext(), 15),
                0,
                DisplayUtils.dp2px(getContext(), 10)
        );
        header.setPtrFrameLayout(mBinding.ptrFl);

        // The spinner stays at least one second, even on fast answers, and the header then takes
        // one second to close.
        mBinding.ptrFl.setLoadingMinTime(1000);
        mBinding.ptrFl.setDurationToCloseHeader(1000);
        mBinding.ptrFl.setHeaderView(header);
        mBinding.ptrFl.addPtrUIHandler(header);

        //下拉刷新
        mBinding.ptrFl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests mBinding.rv rather than the content argument, so a pull starts only when
                // the list itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.rv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads from the controller's current API name and params, which the
                // search buttons may have switched to the search endpoint.
                loadAndRefresh.refresh();
            }
        });

        // Starts the first load without a user gesture; it runs the same onRefreshBegin path as a
        // manual pull.
        mBinding.ptrFl.autoRefresh();
    }

    @Override
    public void onRStart() {

    }

    private void getBannerApi() {
        Map<String,String>params=new HashMap<>();
        if(!childType.equals("0")){
            params.put("type",childType);
        }

        // Uses the same childType rule as the list, so a zone banner request carries the zone's
        // type.
        RetrofitManager.getInstance().PostDynamicUrl(bannerUrl, params, new ACallback<List<BannerBean>>() {

            @Override
            public void onSuccess(List<BannerBean> data) {
                // Tabs of one kind share bannerUrl, so onDestroy's dispose reaches only the last
                // request; an earlier one can answer after this fragment has left its context.
                if (getContext() == null) return;
                // Only a non-empty answer adds the header to the list, so the search box and empty
                // view appear only once banners have arrived.
                if (data.size() > 0) {
                    initMagicIndicator(data);
                    //banner輪播
                    if(bannerList.size()>=2){
                        // One banner gives nothing to rotate to, so the timer is started only for
                        // two or more.
                        startScroll();
                    }
                }
            }

            @Override
            public void onApiFail(Throwable e) {

            }
        });
    }

    private void initNewRv(){
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // This one list object goes to both the adapter and, in initLoadController, to the
        // controller, so both work on the same items.
        dataList = new ArrayList<>();
        listAdapter = new ShoppingListAdapter(getContext(), dataList, type);
        listAdapter.setLoadMoreView(new MLoadMoreView());
        mBinding.rv.setAdapter(listAdapter);
        // When the adapter reaches the end of the list it asks the controller for the next page.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadAndRefresh.loadMore();
            }
        }, mBinding.rv);
    }

    /**
     * A TimerTask can be scheduled only once, so stopScroll nulls it and a new one is built here
     * on the next start.
     */
    public void startScroll() {
        // 使用Timer和TimerTask来开启定时任务
        if (null == timerTask) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.post(runnable);
                }
            };
        }
        // 每6秒钟发送一条Handler消息
        timer.schedule(timerTask, DISPLAY_TIME, DISPLAY_TIME);
    }

    // 停止自动滚动图片
    public void stopScroll() {
        if (null != timerTask) {
            // Cancelling stops future runs of this task only; the Timer thread itself lives on
            // until onDestroy cancels the Timer.
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void initEmptyViewInfo(DefaultEmptyViewBinding binding){
        // The empty-state logo follows the same type split as the endpoints.
        if(type.equals(SHOPPING_TYPE_ALL)){
            binding.ivEmpty.setImageResource(R.mipmap.shopping_logo_i_shopping);
        }else{
            binding.ivEmpty.setImageResource(R.mipmap.shopping_logo_share_buy);
        }
        binding.tvHint.setText("暫無新推薦");
        binding.tvHint2.setText("可以去看看其他推薦");
    }

    private void initBannerHead() {
        // Inflated with no parent and not attached; initMagicIndicator later adds its root to the
        // adapter as a header.
        headShoppingListBinding = DataBindingUtil.inflate(inflater, R.layout.head_shopping_list, null, false);

        // The search row is shown only for childType "0", the tab whose list requests carry no
        // type parameter.
        if(childType.equals("0")){
            headShoppingListBinding.llSearchKeyword.setVisibility(View.VISIBLE);
        } else {
            headShoppingListBinding.llSearchKeyword.setVisibility(View.GONE);
        }

        headShoppingListBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword=headShoppingListBinding.etSearchKeyword.getText().toString();

                Map<String,String> params=new HashMap<>();
                // A non-empty keyword switches the controller to searchUrl with a search parameter
                // and hides the category label; an empty keyword returns to listUrl with no
                // parameters.
                if(!TextUtils.isEmpty(keyword)){
                    params.put("search",keyword);

                    loadAndRefresh.setApiName(searchUrl);
                    headShoppingListBinding.tvType.setVisibility(View.GONE);

                }else{
                    loadAndRefresh.setApiName(listUrl);

                    headShoppingListBinding.tvType.setVisibility(View.VISIBLE);
                }
                // The new map replaces the controller's whole parameter set; because search is
                // reachable only when childType is "0", no type entry is lost.
                loadAndRefresh.setParams(params);
                loadAndRefresh.refresh();

            }
        });

        // Sets the logo and hint texts of the empty view once; requestComplete only toggles its
        // visibility.
        initEmptyViewInfo(headShoppingListBinding.viewEmpty);

        // MOVE pauses the carousel and UP, or CANCEL when the list takes the gesture over, resumes
        // it. Returning false leaves the event to the ViewPager so swiping still works.
        headShoppingListBinding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        isStopLoop=true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isStopLoop=false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        headShoppingListBinding.etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button is visible only while the box holds text.
                if(TextUtils.isEmpty(s)){
                    headShoppingListBinding.btnEditClear.setVisibility(View.GONE);

                }else{
                    headShoppingListBinding.btnEditClear.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        headShoppingListBinding.btnEditClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text also fires onTextChanged above, which hides this button.
                headShoppingListBinding.etSearchKeyword.setText("");

                Map<String,String> params=new HashMap<>();
                // Returns to the plain list endpoint with an empty parameter map and refreshes,
                // the same as searching with an empty keyword.
                loadAndRefresh.setApiName(listUrl);

                headShoppingListBinding.tvType.setVisibility(View.VISIBLE);
                loadAndRefresh.setParams(params);
                loadAndRefresh.refresh();
            }
        });
    }

    private void initMagicIndicator(List<BannerBean> data) {
        // Called once per fragment from the banner callback, so the header is added a single time.
        listAdapter.addHeaderView(headShoppingListBinding.getRoot());

        // The banner answer is copied into a fresh list that the pager adapter and the carousel
        // runnable both read.
        bannerList = new ArrayList<>();
        if (data.size() > 0) {
            bannerList.clear();
            bannerList.addAll(data);
        }

        bannerPagerAdapter = new NewBannerPagerAdapter(getContext(), bannerList, "購物詳情");
        headShoppingListBinding.viewPager.setAdapter(bannerPagerAdapter);
        headShoppingListBinding.viewPager.setCurrentItem(0);
        ScaleCircleNavigator navigator = new ScaleCircleNavigator(getContext());
        // One dot per banner, kept in step with the pager by ViewPagerHelper.bind below.
        navigator.setCircleCount(bannerList.size());
        navigator.setMinRadius(UIUtil.dip2px(getContext(), 3));
        navigator.setMaxRadius(UIUtil.dip2px(getContext(), 3.2));
        navigator.setNormalCircleColor(Color.parseColor("#4DFFFFFF"));
        navigator.setSelectedCircleColor(Color.WHITE);
        navigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                headShoppingListBinding.viewPager.setCurrentItem(index);
            }
        });

        headShoppingListBinding.headIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(headShoppingListBinding.headIndicator, headShoppingListBinding.viewPager);

        // Scrolls to the top so the header just added above the first item is visible.
        mBinding.rv.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the carousel, ends the Timer's thread and cancels the pending list and banner
        // requests, which are keyed by URL.
        stopScroll();
        // Cancelling the Timer ends its thread; a later startScroll on this fragment would throw,
        // since a cancelled Timer accepts no tasks.
        timer.cancel();

        // Requests are keyed by URL, so this cancels any pending list or banner call of this
        // fragment's kind.
        RetrofitManager.getInstance().dispose(listUrl);
        RetrofitManager.getInstance().dispose(bannerUrl);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_shopping_child;
    }

    @Override
    public boolean refreshPrepare() {
        // The return value reports whether a request may go ahead; with no network it shows a
        // toast and returns false.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            showToast("網路連接錯誤");
            return false;
        }
        return true;
    }

    @Override
    public PageBean dataConvert(String s) {
        // Turns the raw response string into a PageBean of shopping items for the controller.
        return DataConvertUtils.conveShoppingList(s);
    }

    @Override
    public void setPRefreshComplete() {
        // Ends the pull-to-refresh animation once the controller's request is done.
        mBinding.ptrFl.refreshComplete();
    }

    @Override
    public void requestComplete() {
        // After each request the header's empty view is shown when no items are loaded and hidden
        // otherwise.
        if (dataList == null || dataList.size() == 0) {
            headShoppingListBinding.viewEmpty.llMain.setVisibility(View.VISIBLE);
        } else {
            headShoppingListBinding.viewEmpty.llMain.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, int position, Object itemData) {
        Intent intent = new Intent(getContext(), WebViewAct.class);
        intent.putExtra("title", "購物詳情");
        // The position indexes dataList directly, and the item's link opens in the web view under
        // the shopping-details title.
        intent.putExtra("url", dataList.get(position).getLink());
        startActivity(intent);
    }
}
