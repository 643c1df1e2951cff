/*
 * Shows a paged list of drama, variety or combined items, chosen by the int "type" extra, with
 * pull-to-refresh, load-more on scroll, and at most one advertisement fetched when the screen
 * opens. initUIAndData builds the adapter and its empty view, creates the LoadAndRefresh
 * controller over the same list, then sets up the pull header, whose autoRefresh starts the first
 * load. The activity serves as the controller's lifecycle: refreshPrepare checks the network,
 * onRStart shows the loading UI once, dataConvert parses each JSON reply, and setPRefreshComplete
 * ends the refresh. The ad request runs on its own and places the ad according to its location
 * value.
 */
package com.syletro.ttv.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.TheatreListAdapter;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.ADInfo;
import com.syletro.ttv.bean.PageBean;
import com.syletro.ttv.bean.TheatreInfo;
import com.syletro.ttv.databinding.ActivityTheatreBinding;
import com.syletro.ttv.databinding.HeadAdBinding;
import com.syletro.ttv.databinding.ViewDefaultTitleBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.CommUtils;
import com.syletro.ttv.utils.DataConvertUtils;
import com.syletro.ttv.utils.DisplayUtils;
import com.syletro.ttv.utils.EmptyViewUtils;
import com.syletro.ttv.utils.ImgLoadUtils;
import com.syletro.ttv.utils.NetworkUtil;
import com.syletro.ttv.view.AdDialogFm;
import com.syletro.ttv.view.LoadAndRefresh;
import com.syletro.ttv.view.MLoadMoreView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 戲劇 綜藝 統合Act
 */
public class TheatreAct extends BaseActImpl<ActivityTheatreBinding> implements LoadAndRefresh.RefreshAndLoadLifecycle,
        LoadAndRefresh.onListItemClickListener {
    /**
     * Values of the "type" extra. Each picks the empty-view text and the list endpoint.
     */
    public static final int TYPE_DRAMA = 0, TYPE_VARIETY = 1, TYPE_SYNTHESIS = 2;
    private int type;
    private TheatreListAdapter adapter;
    /**
     * The same instance goes to the adapter and to the LoadAndRefresh builder, so both work on one
     * list.
     */
    private List<TheatreInfo> list;
    private LoadAndRefresh<TheatreInfo> loadAndRefresh;
    /**
     * True until the first onRStart, so the full-screen loading UI shows only for the first load.
     * Later refreshes show only the pull header.
     */
    private boolean isFrist = true;
    private String title;
    /**
     * Not attached to any parent. Its root becomes a list header only when the ad location is "1".
     */
    private HeadAdBinding headAdBinding;
    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        // A missing extra gives TYPE_DRAMA. Any other unknown value matches no branch below and so
        // keeps the drama text and endpoint.
        type = getIntent().getIntExtra("type", TYPE_DRAMA);
        ViewDefaultTitleBinding binding= getTitleBinding();
        title = getIntent().getStringExtra("title");

        binding.tvTitle.setText(title);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        list=new ArrayList<>();
        //ad
        headAdBinding= DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.head_ad,null,false);
        adapter=new TheatreListAdapter(this, list, mBinding.rv,mBinding.ptrFl,type);
        adapter.setLoadMoreView(new MLoadMoreView());
        // The default equals the drama text, so unknown types still get a message.
        String noData="暫無新戲劇";
        if (type==TYPE_DRAMA){
            noData="暫無新戲劇";
        }else if (type==TYPE_VARIETY){
            noData="暫無新綜藝";
        }else if (type==TYPE_SYNTHESIS){
            noData="暫無新綜合";
        }
        EmptyViewUtils.setEmptyView(this,mBinding.rv,adapter,noData,"可以去看看其他推薦", R.mipmap.empty_logo_theatre);
        mBinding.rv.setAdapter(adapter);
        // Runs when the list nears its end. It uses loadAndRefresh, which initLoadController
        // assigns a few lines below, before the list has content to scroll.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //  NOTE:  上拉加载更多数据
                loadAndRefresh.loadMore();
            }
        },mBinding.rv);
        // Must run before initPullRefresh. Its autoRefresh leads to onRefreshBegin, which calls
        // loadAndRefresh.refresh().
        initLoadController();
        initPullRefresh();
        getADLocation();

    }

    /**
     * Sends the app version, if one is found, to the single-ad endpoint. A null reply shows no ad.
     */
    private void getADLocation() {
        Map<String , String> map = new HashMap<>();
        String versionName = AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(versionName))
            map.put("version", versionName);
        RetrofitManager.getInstance().Post("Store/get_advertising_one", map, new ACallback<ADInfo>() {
            @Override
            public void onSuccess(ADInfo info) {
                if (info!=null){
                    showAD(info);
                }
            }

            @Override
            public void onApiFail(Throwable e) {

            }
        });
    }
    /**
     * Location "1" adds the ad as a list header, "2" shows the bottom bar, "3" opens a dialog
     * fragment. Any other value shows nothing. On a click, is_external equal to "0" opens the URL
     * in WebViewAct. Any other value, including an empty one, opens the external browser.
     */
    private void showAD(ADInfo info){
        switch (info.getLocation()){
            case "1":
                adapter.addHeaderView(headAdBinding.getRoot());
                headAdBinding.ivAdTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(info.getIs_external())&&info.getIs_external().equals("0")){
                            Intent intent = new Intent(TheatreAct.this, WebViewAct.class);
                            intent.putExtra("title", "廣告詳情");
                            intent.putExtra("url", info.getUrl());
                            startActivity(intent);
                        }else {
                            CommUtils.openBrowser(info.getUrl(),TheatreAct.this);
                        }
                    }
                });
                headAdBinding.ivAdTopClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Removes every header. This activity adds only the ad as a header, so only
                       // the ad goes.
                       adapter.removeAllHeaderView();
                    }
                });
                // The reply can arrive after the activity is destroyed, and Glide rejects a
                // destroyed activity.
                if (!ImgLoadUtils.isDestroyed(this))
                Glide.with(this).load(info.getImgs()).into(headAdBinding.ivAdTop);
                break;
            case "2":
                mBinding.rlAdBottom.setVisibility(View.VISIBLE);
                if (!ImgLoadUtils.isDestroyed(this))
                Glide.with(this).load(info.getImgs()).into(mBinding.ivAdBottom);
                mBinding.rlAdBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(info.getIs_external())&&info.getIs_external().equals("0")){
                            Intent intent = new Intent(TheatreAct.this, WebViewAct.class);
                            intent.putExtra("title", "廣告詳情");
                            intent.putExtra("url", info.getUrl());
                            startActivity(intent);
                        }else {
                            CommUtils.openBrowser(info.getUrl(),TheatreAct.this);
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
                AdDialogFm adFm=new AdDialogFm(info);
                adFm.show(getSupportFragmentManager(),"fm");
                break;
        }
    }

    /**
     * Picks the endpoint by type, with drama as the fallback. It passes the version as a request
     * parameter and gives the builder start page 1 and page size 5.
     */
    private void initLoadController() {
        //请求接口
        String apiName="Store/get_drama_list";
        if (type==TYPE_DRAMA){
            apiName="Store/get_drama_list";
        }else if (type==TYPE_VARIETY){
            apiName="Store/get_variety_list";
        }else if (type==TYPE_SYNTHESIS){
            apiName="Store/get_synthesis_list";
        }
        Map<String , String> map = new HashMap<>();
        String versionName = AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(versionName))
            map.put("version", versionName);
        loadAndRefresh=new LoadAndRefresh.Builder<TheatreInfo>()
                .setApiName(apiName)
                .setPage(1)
                .setPageSize(5)
                .setAdapter(adapter)
                .setList(list)
                .setLoadLifecycle(this)
                .setParams(map)
                .setOnListItemClickListener(this)
                .create();
    }
    /**
     * Builds a Material header with 15dp of top padding and 10dp of bottom padding, and registers
     * it as both the header view and a UI handler, so it animates while the user pulls.
     */
    private void initPullRefresh() {
        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtils.dp2px(this, 15), 0, DisplayUtils.dp2px(this, 10));
        header.setPtrFrameLayout(mBinding.ptrFl);

        // Keeps the loading state for at least 1000 ms and takes 1000 ms to close the header, even
        // when a reply comes faster.
        mBinding.ptrFl.setLoadingMinTime(1000);
        mBinding.ptrFl.setDurationToCloseHeader(1000);
        mBinding.ptrFl.setHeaderView(header);
        mBinding.ptrFl.addPtrUIHandler(header);
        mBinding.ptrFl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the recycler view rather than the given content view, so a pull starts a
                // refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.rv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadAndRefresh.refresh();
            }
        });
        // Starts the first load when the screen opens, with no user gesture needed.
        mBinding.ptrFl.autoRefresh();

    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_theatre;
    }
    @Override
    public boolean refreshPrepare() {
        // With no network, a toast is shown and false is returned to LoadAndRefresh for this
        // refresh or load.
        if (!NetworkUtil.isNetworkAvailable(this)){
            showActToast("網路連接錯誤");
            return false;
        }
        return true;
    }
    @Override
    public void onRStart() {
        if (isFrist){
            getLoadView().showLoadingUI();
            isFrist=false;
        }
    }
    @Override
    public PageBean dataConvert(String jsonData) {
        // Converts each page reply into a PageBean of theatre items.
        return DataConvertUtils.conveTheatreList(jsonData);
    }
    @Override
    public void setPRefreshComplete() {
        // Restores the content UI after the first load's loading view and closes the pull header.
        getLoadView().showContentUI();
        mBinding.ptrFl.refreshComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, int position, Object item) {

    }
}
