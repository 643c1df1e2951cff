/*
 * Keeps a paged list in mList: refresh fetches the first page and replaces the list, loadMore
 * fetches the next page and appends, and the adapter is notified after each change. Requests go by
 * GET or PostDynamicUrl as request_type decides, with no header map, and both write offset and
 * limit into the shared params map first. Replies land in two callback objects made once per
 * instance and reused for every request. A caller-supplied RefreshAndLoadLifecycle gates requests,
 * converts responses and hears when a refresh ends; page rises before a load-more and falls back
 * if it fails.
 */
package com.syletro.ttv.view;

import android.text.TextUtils;
import android.view.View;

import com.syletro.ttv.bean.PageBean;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

public class LoadRefresh<T> {
    /**
     * Number of the last page in mList, sent as offset; the constructor replaces it and pageSize
     * with the builder's values.
     */
    private int page = 1;
    private int pageSize = 5;
    private String apiName = "";
    private Map<String, String> params;
    private BaseQuickAdapter mAdapter;


    /**
     * REQUEST_GET selects Get; any other request_type, including REQUEST_POST and the builder's
     * default 0, selects PostDynamicUrl.
     */
    public static final int REQUEST_POST = 0;
    public static final int REQUEST_GET = 1;


    private List<T> mList;
    RefreshAndLoadLifecycle loadLifecycle;//刷新加载的声明周期

    private int request_type = 0;

    private onListItemClickListener onListItemClickListener;

    /**
     * Reused by every loadMore. With pageSize 3, a page of 2 items is appended and then ends
     * paging; an empty page ends it without appending; a null PageBean or a failed call puts page
     * back by one.
     */
    ACallback<String> loadMoreCallback = new ACallback<String>() {
        @Override
        public void onSuccess(String response) {
            PageBean<T> pageBean = loadLifecycle.dataConvert(response);
            if (pageBean == null) {
                onApiFail(null);
                return;
            }

            List<T> list = pageBean.getList();
            if (list == null || list.size() == 0) {
                mAdapter.loadMoreEnd();
                return;
            }

            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();

            if (list.size() < pageSize) {
                mAdapter.loadMoreEnd();
            }
        }

        @Override
        public void onApiFail(Throwable e) {
            // Undoes loadMore's increment so the same page is asked for next time.
            page -= 1;
            mAdapter.loadMoreFail();
        }

    };
    /**
     * Shared by every refresh. A null list in the page clears mList to empty. A page that cannot
     * be converted counts as a failure.
     */
    ACallback<String> refreshCallback = new ACallback<String>() {

        @Override
        public void onSuccess(String response) {
            PageBean<T> pageBean = loadLifecycle.dataConvert(response);
            if (pageBean == null) {
                onApiFail(null);
                return;
            }

            page = 1;
            List<T> list = pageBean.getList();
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            loadLifecycle.setPRefreshComplete();
            mAdapter.setEnableLoadMore(true);
        }

        @Override
        public void onApiFail(Throwable e) {
            // The list and its page stay as they were, and paging goes on from them.
            loadLifecycle.setPRefreshComplete();
            mAdapter.setEnableLoadMore(true);
        }
    };

    /**
     * The builder's params map is used as is; it is null unless Builder.setParams was called, so
     * it must be set there or through setParams before refresh or loadMore write offset and limit
     * into it.
     */
    public LoadRefresh(LoadRefresh.Builder builder) {
        this.page = builder.page;
        this.pageSize = builder.pageSize;
        this.apiName = builder.apiName;
        this.params = builder.params;
        this.mAdapter = builder.mAdapter;
        this.request_type = builder.request_type;
        this.mList = builder.mList;
        this.loadLifecycle = builder.loadLifecycle;
        this.onListItemClickListener = builder.onListItemClickListener;
        initAdapterSetting();
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setApiName(String apiName) {
        if (TextUtils.isEmpty(apiName)) {
            return;
        }
        this.apiName = apiName;
    }

    public BaseQuickAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Merges into the existing map, overwriting same-named keys; with no map yet, the argument
     * itself becomes the map that later offset and limit writes go into. Null is ignored.
     */
    public void setParams(Map<String, String> params) {
        if (params == null) {
            return;
        }

        if (this.params != null) {
            this.params.putAll(params);
        } else {
            this.params = params;
        }
    }


    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }


    private void initAdapterSetting() {
        if (mAdapter != null)
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onListItemClickListener != null) {
                        // position indexes mList directly, and the listener field is read at click
                        // time, so a listener set after construction still receives clicks.
                        onListItemClickListener.onItemClick(adapter, position, mList.get(position));
                    }
                }
            });
    }


    /**
     * With pageSize 3 and page 1, sends offset "2" and limit "3"; a failure brings page back to 1.
     */
    public void loadMore() {

        // A refused load-more shows the failed footer and leaves page unchanged.
        if (!loadLifecycle.refreshPrepare()) {
            mAdapter.loadMoreFail();
            return;
        }
        page += 1;
        params.put("offset", page + "");
        params.put("limit", pageSize + "");

        if (request_type == REQUEST_GET) {
            RetrofitManager.getInstance().Get(apiName, params, loadMoreCallback);
        } else {
            RetrofitManager.getInstance().PostDynamicUrl(apiName, params, loadMoreCallback);
        }

    }


    public void refresh() {

        // A refused refresh still reports completion to the lifecycle, so it hears the end of
        // every refresh.
        if (!loadLifecycle.refreshPrepare()) {
            loadLifecycle.setPRefreshComplete();
            return;
        }

        // Disabled so a load-more cannot append while the list is being replaced. page becomes 1
        // only when the first page has come.
        mAdapter.setEnableLoadMore(false);
        params.put("offset", "1");
        params.put("limit", pageSize + "");

        if (request_type == REQUEST_GET) {
            RetrofitManager.getInstance().Get(apiName, params, refreshCallback);
        } else {
            RetrofitManager.getInstance().PostDynamicUrl(apiName, params, refreshCallback);
        }

    }


    public void setOnListItemClickListener(LoadRefresh.onListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    public List<T> getmList() {
        return mList;
    }


    public interface onListItemClickListener<T> {
        void onItemClick(BaseQuickAdapter adapter, int position, T t);
    }


    /**
     * Holds settings the constructor copies. pageSize defaults to 3 and request_type to 0, so an
     * unset type means PostDynamicUrl; params has no default map.
     */
    public static class Builder<T> {
        public int page = 1;
        public int pageSize = 3;
        public String apiName = "";
        public Map<String, String> params;
        public BaseQuickAdapter mAdapter;

        public List<T> mList;
        RefreshAndLoadLifecycle loadLifecycle;
        private int request_type;


        private RetrofitManager retrofitManager;

        private onListItemClickListener onListItemClickListener;



        public Builder setPage(int page) {
            this.page = page;
            return this;
        }

        public Builder setRequest_type(int request_type) {
            this.request_type = request_type;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder setApiName(String apiName) {
            this.apiName = apiName;
            return this;
        }


        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setAdapter(BaseQuickAdapter adapter) {
            this.mAdapter = adapter;
            return this;
        }

        public Builder setList(List<T> list) {
            this.mList = list;
            return this;
        }

        public Builder setLoadLifecycle(RefreshAndLoadLifecycle loadLifecycle) {
            this.loadLifecycle = loadLifecycle;
            return this;
        }


        public Builder setOnListItemClickListener(onListItemClickListener onListItemClickListener) {
            this.onListItemClickListener = onListItemClickListener;
            return this;
        }

        public LoadRefresh<T> create() {
            return new LoadRefresh<T>(this);
        }
    }

    /**
     * After this, refresh, loadMore and item clicks must not run, as they read the cleared fields;
     * apiName goes to RetrofitManager.dispose.
     */
    public void destory() {
        params = null;
        mList = null;
        mAdapter = null;
        RetrofitManager.getInstance().dispose(apiName);
    }


    /**
     * dataConvert returns null for an unusable response, treated as failure; refreshPrepare
     * returning false stops refresh and loadMore before any request; setPRefreshComplete follows
     * each refresh, succeeded, failed or refused.
     */
    public interface RefreshAndLoadLifecycle<T> {

        PageBean<T> dataConvert(String data);

        boolean refreshPrepare();

        void setPRefreshComplete();

    }

}
