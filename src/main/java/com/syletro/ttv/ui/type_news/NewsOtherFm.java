/*
 * Shows a pull-to-refresh, paged list of news items for the category given as type, which is sent
 * as the Cate request parameter. initUIAndData first builds the RecyclerView and an adapter over
 * dataList. It then builds a NewsLoadRefresh controller that is given that same adapter and list.
 * Last it sets up the pull header, whose autoRefresh starts the first load. The fragment is
 * registered as the controller's lifecycle listener: refreshPrepare gates on the network,
 * dataConvert parses the response, and setPRefreshComplete closes the header. Tapping an item
 * opens its link in NewsWebViewAct, and onDestroy disposes requests keyed by the endpoint.
 */
package com.syletro.ttv.ui.type_news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.NewsListAdapter;
import com.syletro.ttv.base.fm.BaseFmImpl;
import com.syletro.ttv.bean.NewsInfoBean;
import com.syletro.ttv.bean.PageBean;
import com.syletro.ttv.databinding.FragmentNewsOtherBinding;
import com.syletro.ttv.https.NewsRetrofitManager;
import com.syletro.ttv.ui.NewsWebViewAct;
import com.syletro.ttv.utils.DataConvertUtils;
import com.syletro.ttv.utils.DisplayUtils;
import com.syletro.ttv.utils.EmptyViewUtils;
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
import java.util.Map;

public class NewsOtherFm extends BaseFmImpl<FragmentNewsOtherBinding> implements NewsLoadRefresh.RefreshAndLoadLifecycle,
                                                                                NewsLoadRefresh.onListItemClickListener {

   
    private NewsListAdapter listAdapter;
    /**
     * Also the key used to dispose this endpoint's requests in onDestroy.
     */
    private String url = "https://api.news.example/API/realtime_List.aspx";
    private NewsLoadRefresh<NewsInfoBean> loadAndRefresh;
    /**
     * Shared by the adapter and the controller, so positions from the adapter index it directly.
     */
    private ArrayList<NewsInfoBean> dataList;
    /**
     * Category name from newInstance; restored in onCreate and used both for the request and by
     * NewsListAdapter.
     */
    private String type;
    /**
     * type is also kept in the arguments Bundle, so onCreate gets it back when the system
     * re-creates this fragment.
     */
    public static NewsOtherFm newInstance(Bundle bundle, String type) {
        NewsOtherFm newFragment = new NewsOtherFm();
        newFragment.setType(type);
        bundle.putString("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field is the default: a directly built instance keeps its value, and a
            // re-created one, whose field is null, takes the argument.
            type = getArguments().getString("type", type);
        }
        LogUtil.debugE("type", "onCreate" + type);
    }

    @Override
    public void initUIAndData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setVisibilityTitle(View.GONE);
        // initNewRv must run first because the builder reads listAdapter and dataList.
        // initPullRefresh comes last because autoRefresh calls loadAndRefresh.refresh().
        initNewRv();
        initLoadController();
        initPullRefresh();

        LogUtil.debugE("type", "oncreateview" + type + "--" + mBinding.getRoot().toString());

    }

    private void initLoadController() {
        Map<String,String> param = new HashMap<>();
        // String concatenation turns a null type into the text "null"; otherwise a tab named X
        // sends Cate=X.
        param.put("Cate",""+type);
        // Starts at page 1 with five items per page.
        loadAndRefresh = new NewsLoadRefresh.Builder<NewsInfoBean>()
                .setApiName(url)
                .setPage(1)
                .setPageSize(5)
                .setAdapter(listAdapter)
                .setRequest_type(1)
                .setList(dataList)
                .setLoadLifecycle(this)
                .setParams(param)
                .setOnListItemClickListener(this).create();
    }

    private void initPullRefresh() {
        final MaterialHeader header = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtils.dp2px(getContext(), 15), 0, DisplayUtils.dp2px(getContext(), 10));
        header.setPtrFrameLayout(mBinding.ptrFl);
        // The header shows for at least 1000 ms and closes over 1000 ms.
        mBinding.ptrFl.setLoadingMinTime(1000);
        mBinding.ptrFl.setDurationToCloseHeader(1000);
        mBinding.ptrFl.setHeaderView(header);
        mBinding.ptrFl.addPtrUIHandler(header);
        mBinding.ptrFl.setPtrHandler(new  PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout in_frame, View in_content, View in_header)
            {
                // Tests the RecyclerView itself, so a pull refreshes only when the list is already
                // at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(in_frame, mBinding.rv, in_header);
            }

            @Override
            public  void  onRefreshBegin(final  PtrFrameLayout in_frame)
            {
                loadAndRefresh.refresh();
            }

        });
        // The first page is requested only through this automatic refresh.
        mBinding.ptrFl.autoRefresh();
    }

    private void initNewRv() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList = new ArrayList<>();
        listAdapter = new NewsListAdapter(getContext(), dataList, getLayoutInflater(),type);
        listAdapter.setLoadMoreView(new MLoadMoreView());
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Further pages are fetched by the controller into the shared list.
                loadAndRefresh.loadMore();
            }
        }, mBinding.rv);
        // The empty view appears while the adapter holds no items.
        EmptyViewUtils.setEmptyView(getContext(),mBinding.rv,listAdapter,"暫無新消息","可以去看看其他推薦", R.mipmap.empty_logo);
    }

    /**
     * 数据刷新前调用
     */
    @Override
    public boolean refreshPrepare() {
        // Offline, a toast is shown and false is returned.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            showToast("網路連接錯誤");
            return false;
        }
        return true;
    }

    /**
     * 数据刷新完将其转换成PageBean对象
     */
    @Override
    public PageBean dataConvert(String response) {
        // Items are passed through as parsed, keeping whatever category they carry.
        return DataConvertUtils.conveNewsList(response);
    }

    /**
     * PullToRefresh属性停止刷新
     */
    @Override
    public void setPRefreshComplete() {
        mBinding.ptrFl.refreshComplete();
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_news_other;
    }

    @Override
    public void Complete(int type) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, int position, Object item) {
        Intent intent = new Intent(getContext(), NewsWebViewAct.class);
        intent.putExtra("title","新聞詳情");
        // position comes from the adapter over dataList, so it is the tapped item's index.
        intent.putExtra("url", dataList.get(position).getLink());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.debugE("type", "onDestroyView" + type);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests for this endpoint are disposed when the fragment is destroyed, not when only
        // its view is.
        NewsRetrofitManager.getInstance().dispose(url);
        LogUtil.debugE("type", "onDestroy" + type);

    }
}
