package com.syletro.ttv.view;

import android.text.TextUtils;
import android.view.View;

import com.syletro.ttv.bean.PageBean;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实现下拉刷新和上拉加载功能
 */
public class TVLoadAndRefresh<T> {
    /**
     * 页面字段
     */
    private int page = 1;
    /**
     * Only used to detect the last page. Unlike NewsLoadRefresh, the page size is never sent with
     * the request.
     */
    private int pageSize = 5;
    // api名字
    private String apiName = "";
    // 请求参数值
    private Map<String,String> params;
    // 请求头信息
    private Map<String, String> heads;
    // 适配器
    private BaseQuickAdapter mAdapter;
    // list数据
    private List<T> mList;
    // listener监听
    private onListItemClickListener onListItemClickListener;


    /**
     * 刷新和加载需要声明预处理，并实现完成后的回调
     */
    RefreshAndLoadLifecycle loadLifecycle;

    /**
     * constructor
     * @param builder
     */
    public TVLoadAndRefresh(Builder builder) {
        // The builder's values always win, so pageSize becomes 3 unless set. params and heads are
        // the builder's map instances.
        this.page = builder.page;
        this.pageSize = builder.pageSize;
        this.apiName = builder.apiName;
        this.params = builder.params;
        this.mAdapter = builder.mAdapter;
        this.mList = builder.mList;
        this.heads = builder.heads;
        this.loadLifecycle = builder.loadLifecycle;
        this.onListItemClickListener = builder.onListItemClickListener;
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
     * @return adapter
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
        // The given map replaces the previous one, so keys of an earlier call are not sent again.
        this.params = params;
    }

    /**
     * 获取当前的Adapter
     * @return adapter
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
                        // The position indexes mList directly, so the adapter rows must match
                        // mList one to one.
                        onListItemClickListener.onItemClick(adapter, position, mList.get(position));
                    }
                }
            });
        }
    }

    /**
     * load more
     */
    public void loadMore() {
        //true can load
        if (!loadLifecycle.refreshPrepare()) {
            // A refused load is reported as failed so the adapter leaves its loading state.
            mAdapter.loadMoreFail();
            return;
        }

        page++;
        // The page is bumped before the request and sent under the lowercase key page. The request
        // is always a GET, with heads as its headers.
        params.put("page", String.valueOf(page));
        RetrofitManager.getInstance().GetForString(apiName, heads, params, new ACallback<String>() {
            @Override
            public void onSuccess(String response) {
                PageBean pageBean = loadLifecycle.dataConvert(response);
                // A null PageBean counts as a failure: the page is rolled back and the footer fails.
                if (pageBean==null) { onApiFail(null); return; }
                List list = pageBean.getList();
                // An empty page ends loading. A short page is appended and then ends it: with
                // pageSize 3, 2 items append and then call loadMoreEnd.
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
            public void onApiFail(Throwable throwables) {
                // The page is rolled back so that a retry requests the same page.
                page--;
                mAdapter.loadMoreFail();
            }

            @Override
            public void onComplete() {
                // Each call creates a new callback object that reads loadLifecycle directly, with
                // no null check.
                loadLifecycle.requestComplete();
            }
        });
    }

    /**
     * fresh
     */
    public void refresh() {
        if (!loadLifecycle.refreshPrepare()) {
            loadLifecycle.setPRefreshComplete();
            return;
        }
        // Load more is disabled during the refresh so that no page is appended to a list being
        // cleared.
        mAdapter.setEnableLoadMore(false);

        // Page 1 is written into the shared params map under the key page; the field page becomes
        // 1 only when the first page has come.
        params.put("page", "1");
        RetrofitManager.getInstance().GetForString(apiName, heads, params, new ACallback<String>() {
            @Override
            public void onSuccess(String response) {
                PageBean pageBean = loadLifecycle.dataConvert(response);
                if (pageBean==null) { onApiFail(null); return; }
                page = 1;
                List list = pageBean.getList();
                // 顺序不能错
                mList.clear();
                if (list != null) mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                loadLifecycle.setPRefreshComplete();
                mAdapter.setEnableLoadMore(true);
                // This runs after load more is re-enabled, so a first page shorter than pageSize
                // immediately shows the end state. With pageSize 3 and 2 items, no load-more
                // fires.
                if (list == null || list.size() < pageSize) {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onApiFail(Throwable throwables) {
                // The list keeps its old contents and its page, and load more goes on from them.
                loadLifecycle.setPRefreshComplete();
                mAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onComplete() {
                loadLifecycle.requestComplete();
            }

            @Override
            public void onStart() {
                // Only refresh reports a start. loadMore has no onStart hook.
                loadLifecycle.onRStart();
            }
        });
    }

    /**
     *  物体监听器
     */
    public interface onListItemClickListener<T> {
        void onItemClick(BaseQuickAdapter adapter, int position, T obj);
    }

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
        params = null;
        mList = null;
        mAdapter = null;
        RetrofitManager.getInstance().dispose(apiName);
    }

    /**
     * Builder模式
     */
    public static class Builder<T> {
        /**
         * 页面字段
         */
        public int page = 1;
        public int pageSize = 3;
        // api接口地址
        public String apiName = "";
        // 请求的参数
        public Map<String, String> params = new HashMap<>();
        // 请求头信息
        public Map<String, String> heads = new HashMap<>();
        public BaseQuickAdapter mAdapter;
        public List<T> mList;
        RefreshAndLoadLifecycle loadLifecycle;
        private onListItemClickListener onListItemClickListener;
        private RetrofitManager retrofitManager;

        /**
         * set page number
         * @param page 当前页
         * @return this
         */
        public Builder setPage(int page) {
            this.page = page;
            return this;
        }

        /**
         * set number of each page
         * @param pageSize 每页内容
         * @return this
         */
        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * set api name
         * @param apiName api接口地址
         * @return this
         */
        public Builder setApiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        /**
         * set request params
         * @param params 请求的参数
         * @return this
         */
        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * set adapter
         * @param mAdapter 适配器
         * @return this
         */
        public Builder setAdapter(BaseQuickAdapter mAdapter) {
            this.mAdapter = mAdapter;
            return this;
        }

        /**
         * set list
         * @param list 条目列表
         * @return this
         */
        public Builder setList(List<T> list) {
            mList = list;
            return this;
        }

        /**
         * set loadLifecycle
         * @param loadLifecycle 生命周期
         * @return this
         */
        public Builder setLoadLifecycle(RefreshAndLoadLifecycle loadLifecycle) {
            this.loadLifecycle = loadLifecycle;
            return this;
        }

        /**
         * set onListItemClickListener
         * @param onListItemClickListener 点击监听
         * @return this
         */
        public Builder setOnListItemClickListener(onListItemClickListener onListItemClickListener) {
            this.onListItemClickListener = onListItemClickListener;
            return this;
        }

        /**
         * set Heads头信息
         * @param heads （请求头信息）
         * @return this
         */
        public Builder setHeads(Map<String, String> heads) {
            this.heads = heads;
            return this;
        }

        /**
         * create obj
         * @return TVLoadAndRefresh
         */
        public TVLoadAndRefresh<T> create() {
            return new TVLoadAndRefresh<T>(this);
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
         */
        void requestComplete();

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

        /**
         * 下拉刷新请求开始回调
         */
        void onRStart();
    }
}
