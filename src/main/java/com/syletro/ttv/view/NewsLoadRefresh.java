/*
 * Drives pull-to-refresh and load-more paging for a list shown by a BaseQuickAdapter, sending each
 * page request through NewsRetrofitManager as a GET or a POST. The Builder collects the settings,
 * and the constructor copies them and wires item clicks. refresh() and loadMore() both ask
 * loadLifecycle.refreshPrepare() first, then write Page and PageSize into the shared params map
 * and send the request. Their callbacks turn the response into a PageBean with dataConvert, change
 * mList in place and notify the adapter. The page field is raised before a load-more request and
 * lowered again on failure, while refresh sets it to 1 only on success; the callbacks do nothing
 * once destory() has cleared loadLifecycle.
 */
package com.syletro.ttv.view;

import android.text.TextUtils;
import android.view.View;

import com.syletro.ttv.bean.PageBean;
import com.syletro.ttv.https.NewsRetrofitManager;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

/**
 * Activity/Fragment内加载
 */
public class NewsLoadRefresh<T> {
    /**
     * Any request_type other than REQUEST_GET is sent as a POST, so the Builder's default of 0
     * means POST.
     */
    public static final int REQUEST_POST = 0;
    public static final int REQUEST_GET = 1;

    private int page = 1;
    /**
     * This default is always replaced in the constructor by the Builder's pageSize, whose own
     * default is 3.
     */
    private int pageSize = 5;
    private String apiName = "";
    /**
     * Must be non-null before refresh() or loadMore(), since both write Page and PageSize into it;
     * the Builder leaves it null unless setParams was called.
     */
    private Map<String, String> params;
    private BaseQuickAdapter mAdapter;
    private int request_type;               // 0:post请求   1:get请求
    private onListItemClickListener onListItemClickListener;
    /**
     * Item clicks index this list with adapter positions, so it is expected to hold the same rows,
     * in the same order, as the adapter shows.
     */
    private List<T> mList;


    /**
     * 刷新和加载需要声明预处理，并实现完成后的回调
     */
    RefreshAndLoadLifecycle loadLifecycle;

    /**
     * 构造函数
     * @param builder
     */
    public NewsLoadRefresh(Builder builder) {
        this.page = builder.page;
        this.pageSize = builder.pageSize;
        this.apiName = builder.apiName;
        this.params = builder.params;
        this.mAdapter = builder.mAdapter;
        this.request_type = builder.request_type;
        this.mList = builder.mList;
        this.loadLifecycle = builder.loadLifecycle;
        this.onListItemClickListener = builder.onListItemClickListener;
        // Runs after every field is set; the click listener field is read at click time, so a
        // later setOnListItemClickListener still takes effect.
        initAdapterSetting();
    }

    /**
     * set page number
     * @param page
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * set number of each page
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * set api name
     * @param apiName
     */
    public void setApiName(String apiName) {
        // A null or empty name is ignored and the previous apiName is kept.
        if (TextUtils.isEmpty(apiName)) return;
        this.apiName = apiName;
    }

    /**
     * 获取 adapter
     * @return
     */
    public BaseQuickAdapter getmAdapter(){
        return mAdapter;
    }

    /**
     * set request params
     * @param params
     */
    public void setParams(Map<String, String> params) {
        if (params == null) return;
        // Merges into the existing map, which may be the caller's map from the Builder, so that
        // map is changed too; for example {Page=2, Type=a} merged with {Type=b} becomes {Page=2,
        // Type=b}.
        if (this.params != null) {
            this.params.putAll(params);
        } else {
            // With no map yet, the given map itself is adopted, and later Page and PageSize puts
            // write into it.
            this.params = params;
        }
    }

    /**
     * 获取当前的Adapter
     */
    public BaseQuickAdapter getAdapter(){
        return mAdapter;
    }

    /**
     * 给adapter的item设置点击事件
     */
    private void initAdapterSetting() {
        if (mAdapter != null) {
            //给item设置点击打开事件
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onListItemClickListener != null) {
                        onListItemClickListener.onItemClick(adapter, position, mList.get(position));
                    }
                }
            });
        }
    }

    /**
     * 加载回调
     */
    ACallback<String> loadMoreCallback = new ACallback<String>() {
        @Override
        public void onSuccess(String s) {
            if (loadLifecycle == null) return;
            PageBean pageBean = loadLifecycle.dataConvert(s);
            // A null PageBean counts as a failure: the page is rolled back and the footer fails.
            if (pageBean==null) { onApiFail(null); return; }
            List list = pageBean.getList();
            // Worked case with pageSize 5: a page of 3 items is appended and then marked as the
            // end; a page of 5 only completes, so another load can follow; an empty or null list
            // ends loading without adding anything.
            if (list != null && list.size()!= 0) {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
                if (list.size() < pageSize) {
                    mAdapter.loadMoreEnd();
                }
            } else {
                mAdapter.loadMoreEnd();
            }
        }

        @Override
        public void onApiFail(Throwable throwable) {
            if (loadLifecycle == null) return;
            // Undoes the page++ done in loadMore, so a retry asks for the same page again.
            page--;
            mAdapter.loadMoreFail();
        }

        @Override
        public void onComplete() {
            if (loadLifecycle == null) return;
            // Passes 1 to say that this request was a load more.
            loadLifecycle.Complete(1);
        }
    };

    /**
     * 加载更多方法
     */
    @SuppressWarnings("WeakerAccess")
    public void loadMore() {
        //true如果可以加载
        if (!loadLifecycle.refreshPrepare()) {
            mAdapter.loadMoreFail();
            return;
        }
        // Raised before the request, so if page is 1 the request sends Page=2, and onApiFail
        // lowers it back.
        page++;
        params.put("Page", "" + page);
        params.put("PageSize", "" + pageSize);
        // Only request_type 1 selects GET; both branches share loadMoreCallback.
        if (request_type == REQUEST_GET) {
            NewsRetrofitManager.getInstance().GetForStringResult(apiName, params, loadMoreCallback);
        } else {
            NewsRetrofitManager.getInstance().PostForResult(apiName, params, loadMoreCallback);
        }
    }

    ACallback<String> refreshCallback = new ACallback<String>() {
        @Override
        public void onSuccess(String s) {
            if (loadLifecycle == null) return;
            PageBean pageBean = loadLifecycle.dataConvert(s);
            // A null PageBean counts as a failure: the list is kept and the refresh indicator
            // stopped.
            if (pageBean==null) { onApiFail(null); return; }
            // Reset only after a usable response, so the next loadMore asks for page 2.
            page = 1;
            List list = pageBean.getList();
            // 顺序不能错
            mList.clear();
            if (list != null) mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            loadLifecycle.setPRefreshComplete();
            // Turns back on the load more that refresh() switched off before sending.
            mAdapter.setEnableLoadMore(true);
        }

        @Override
        public void onApiFail(Throwable throwable) {
            if (loadLifecycle == null) return;
            // On failure the list keeps its old contents and its page, and load more goes on from
            // them.
            loadLifecycle.setPRefreshComplete();
            mAdapter.setEnableLoadMore(true);
        }

        @Override
        public void onComplete() {
            if (loadLifecycle == null) return;
            // Passes 0 to say that this request was a refresh.
            loadLifecycle.Complete(0);
        }
    };

    @SuppressWarnings("WeakerAccess")
    public void refresh() {
        if (!loadLifecycle.refreshPrepare()) {
            // When refreshing is not allowed, the pull-down indicator is still stopped so it does
            // not stay spinning.
            loadLifecycle.setPRefreshComplete();
            return;
        }
        // Load more is off while a refresh runs, so a load-more request cannot append to a list
        // the refresh is about to clear.
        mAdapter.setEnableLoadMore(false);

        // page becomes 1 only when the first page has come.
        params.put("Page", "1");
        params.put("PageSize", "" + pageSize);
        if (request_type == REQUEST_GET) {
            NewsRetrofitManager.getInstance().GetForStringResult(apiName, params, refreshCallback);
        } else {
            NewsRetrofitManager.getInstance().PostForResult(apiName, params, refreshCallback);
        }
    }

    /**
     *  物体监听器
     */
    public interface onListItemClickListener<T> {
        void onItemClick(BaseQuickAdapter adapter, int position, T obj);
    }

    /**
     * Replaces the listener set by the Builder; the adapter's click handler reads it at click
     * time.
     */
    public void setOnListItemClickListener(onListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    /**
     * 获取列表中的数据
     */
    public List<T> getmList() {
        return mList;
    }

    /**
     * 销毁
     */
    public void destory() {
        // Clears the references and the refresh callback, then disposes requests kept under
        // apiName, which is why apiName is not cleared.
        params = null;
        mList = null;
        mAdapter = null;
        loadLifecycle = null;
        refreshCallback = null;
        NewsRetrofitManager.getInstance().dispose(apiName);
    }

    /**
     * Builder模式
     */
    public static class Builder<T> {
        /**
         * Private, yet the outer class's constructor reads it directly, which Java allows for a
         * nested class.
         */
        private int request_type;               // 0:post请求   1:get请求
        public int page = 1;
        public int pageSize = 3;
        public String apiName = "";
        /**
         * Null unless setParams is called; it is handed over as the same map, not copied.
         */
        public Map<String, String> params;
        public BaseQuickAdapter mAdapter;
        public List<T> mList;
        RefreshAndLoadLifecycle loadLifecycle;
        private onListItemClickListener onListItemClickListener;
        private RetrofitManager retrofitManager;

        /**
         * set page number
         * @param page
         * @return
         */
        public Builder setPage(int page) {
            this.page = page;
            return this;
        }

        /**
         * set request type
         * @param request_type 0:post请求   1:get请求
         * @return
         */
        public Builder setRequest_type(int request_type) {
            this.request_type = request_type;
            return this;
        }

        /**
         * set number of each page
         * @param pageSize
         * @return
         */
        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * set api name
         * @param apiName
         * @return
         */
        public Builder setApiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        /**
         * set request params
         * @param params
         * @return
         */
        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * set adapter
         * @param mAdapter
         * @return
         */
        public Builder setAdapter(BaseQuickAdapter mAdapter) {
            this.mAdapter = mAdapter;
            return this;
        }

        /**
         * set list
         * @param list
         * @return
         */
        public Builder setList(List<T> list) {
            mList = list;
            return this;
        }

        /**
         * set loadLifecycle
         * @param loadLifecycle
         * @return
         */
        public Builder setLoadLifecycle(RefreshAndLoadLifecycle loadLifecycle) {
            this.loadLifecycle = loadLifecycle;
            return this;
        }

        /**
         * set onListItemClickListener
         * @param onListItemClickListener
         * @return
         */
        public Builder setOnListItemClickListener(onListItemClickListener onListItemClickListener) {
            this.onListItemClickListener = onListItemClickListener;
            return this;
        }

        /**
         * create new object
         * @return
         */
        public NewsLoadRefresh<T> create() {
            // The new object takes every field from this builder and, if an adapter was given,
            // sets its item click handler.
            return new NewsLoadRefresh<T>(this);
        }
    }

    /**
     * 刷新和加载需要声明预处理，并实现完成后的回调
     */
    public interface RefreshAndLoadLifecycle<T> {
        /**
         * 是否允许刷新或加载，建议重写时先判断有无请求正在进行
         *
         * @return true 允许，false 不允许
         */
        boolean refreshPrepare();

        /**
         * 刷新或请求完成后回调
         *
         * @param loadType 0:刷新   1:加载更多
         */
        void Complete(int loadType);

        /**
         * json to pagebean
         *
         * @param response 网络获取
         * @return 自己的list
         */
        PageBean<T> dataConvert(String response);

        /**
         * 下拉刷新完成
         */
        void setPRefreshComplete();
    }
}
