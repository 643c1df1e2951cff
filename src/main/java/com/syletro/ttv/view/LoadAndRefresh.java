/*
 * Keeps a paged list: refresh fetches the first page and replaces mList, loadMore fetches the next
 * page and appends to it, and the adapter is notified after each change. Both post apiName with
 * heads and a shared params map, writing offset and limit into that map first. A caller-supplied
 * RefreshAndLoadLifecycle decides whether a request may start, turns the response string into a
 * PageBean and is told when a refresh ends. page is the only paging state; it rises before a
 * load-more and falls back when that fails.
 */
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

public class LoadAndRefresh<T> {
    /**
     * Number of the last page held in mList, sent as the offset value, so offset carries a page
     * number, not an item count.
     */
    private int page = 1;
    /**
     * The constructor always overwrites this with the builder's value, whose default is 3, so an
     * instance never starts with this 5.
     */
    private int pageSize = 5;
    private String apiName = "";
    private Map<String, String> params;
    private BaseQuickAdapter mAdapter;
    private List<T> mList;
    private Map<String, String> heads;

    RefreshAndLoadLifecycle loadLifecycle;//刷新加载的声明周期


    private onListItemClickListener onListItemClickListener;

    public LoadAndRefresh(Builder builder) {
        this.page = builder.page;
        this.pageSize = builder.pageSize;
        this.apiName = builder.apiName;
        this.params = builder.params;
        this.mAdapter = builder.mAdapter;
        this.mList = builder.mList;
        this.heads = builder.heads;
        this.loadLifecycle = builder.loadLifecycle;
        this.onListItemClickListener = builder.onListItemClickListener;
        // Runs last so the listener sees fields already set; that listener reads
        // onListItemClickListener at click time, so a later setOnListItemClickListener still takes
        // effect.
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
     * Merges instead of replacing: same-named keys are overwritten and offset and limit stay. The
     * builder's map is held by reference, so the map the caller gave it changes too.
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
                        // position indexes mList directly, so the adapter's positions are taken to
                        // match mList's.
                        onListItemClickListener.onItemClick(adapter, position, mList.get(position));
                    }
                }
            });
    }


    /**
     * Requests page + 1. With pageSize 5 and page 1, offset becomes "2" and limit "5"; if 3 items
     * come back they are appended and loadMoreEnd follows because 3 < 5, while a failure puts page
     * back to 1.
     */
    public void loadMore() {

        // A refused load-more shows the failed footer and leaves page untouched.
        if (!loadLifecycle.refreshPrepare()) {
            mAdapter.loadMoreFail();
            return;
        }
        page += 1;
        params.put("offset", page + "");
        params.put("limit", pageSize + "");

        RetrofitManager.getInstance().PostForResult(apiName, heads, params, new ACallback<String>() {
            @Override
            public void onSuccess(String response) {
                // A null PageBean takes the failure path, so page is rolled back as for a network
                // error.
                PageBean<T> pageBean = loadLifecycle.dataConvert(response);
                if (pageBean == null) {
                    onApiFail(null);
                    return;
                }

                List<T> list = pageBean.getList();
                // An empty page ends paging but keeps the advanced page value.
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
                // Undoes the increment so the next load-more asks for the same page again.
                page -= 1;
                mAdapter.loadMoreFail();
            }

        });
    }


    public void refresh() {

        if (!loadLifecycle.refreshPrepare()) {
            loadLifecycle.setPRefreshComplete();
            return;
        }

        // Load-more stays off while a refresh is in flight, so nothing appends to a list that is
        // about to be cleared. The answer, or the failure, turns it back on; page becomes 1 only
        // when the first page has come.
        mAdapter.setEnableLoadMore(false);
        params.put("offset", "1");
        params.put("limit", pageSize + "");

        RetrofitManager.getInstance().PostForResult(apiName, heads, params, new ACallback<String>() {

            @Override
            public void onSuccess(String response) {
                PageBean<T> pageBean = loadLifecycle.dataConvert(response);
                if (pageBean == null) {
                    onApiFail(null);
                    return;
                }

                page = 1;
                List<T> list = pageBean.getList();
                // A null list from the PageBean leaves mList empty, not unchanged.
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

            // Only this callback overrides onStart, so onRStart is heard for refreshes alone,
            // never for load-more.
            @Override
            public void onStart() {
                loadLifecycle.onRStart();
            }
        });
    }


    public void setOnListItemClickListener(LoadAndRefresh.onListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    public List<T> getmList() {
        return mList;
    }


    public interface onListItemClickListener<T> {
        void onItemClick(BaseQuickAdapter adapter, int position, T t);
    }


    /**
     * Holds settings the constructor copies. params and heads start as empty maps, so an instance
     * built without setParams or setHeads still has a map to put offset and limit into.
     */
    public static class Builder<T> {
        public int page = 1;
        public int pageSize = 3;
        public String apiName = "";
        public Map<String, String> params = new HashMap<>();
        public BaseQuickAdapter mAdapter;
        public Map<String, String> heads = new HashMap<>();
        public List<T> mList;
        RefreshAndLoadLifecycle loadLifecycle;


        private RetrofitManager retrofitManager;

        private LoadAndRefresh.onListItemClickListener onListItemClickListener;


        public LoadAndRefresh.Builder setPage(int page) {
            this.page = page;
            return this;
        }

        public LoadAndRefresh.Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public LoadAndRefresh.Builder setApiName(String apiName) {
            this.apiName = apiName;
            return this;
        }


        public LoadAndRefresh.Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public LoadAndRefresh.Builder setAdapter(BaseQuickAdapter adapter) {
            this.mAdapter = adapter;
            return this;
        }

        public LoadAndRefresh.Builder setList(List<T> list) {
            this.mList = list;
            return this;
        }

        public LoadAndRefresh.Builder setLoadLifecycle(RefreshAndLoadLifecycle loadLifecycle) {
            this.loadLifecycle = loadLifecycle;
            return this;
        }


        public LoadAndRefresh.Builder setOnListItemClickListener(LoadAndRefresh.onListItemClickListener onListItemClickListener) {
            this.onListItemClickListener = onListItemClickListener;
            return this;
        }

        public LoadAndRefresh.Builder setHeads(Map<String, String> heads) {
            this.heads = heads;
            return this;
        }


        public LoadAndRefresh<T> create() {
            return new LoadAndRefresh<T>(this);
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
     * dataConvert returns null for an unusable response, handled as a failure; refreshPrepare
     * returning false stops refresh and loadMore before any request; setPRefreshComplete follows
     * each refresh, whether it succeeded, failed or was refused.
     */
    public interface RefreshAndLoadLifecycle<T> {

        PageBean<T> dataConvert(String data);

        boolean refreshPrepare();

        void setPRefreshComplete();

        void onRStart();
    }

}
