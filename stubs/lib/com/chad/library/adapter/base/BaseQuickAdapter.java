// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: a small replacement written for
// this app from its callers (not from the library's source); only the members the app calls.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows, top to bottom: one header row holding every header view (while there is any), the data
 * rows, and the load-more footer (while load more is on and there is data). While the data list is
 * empty and an empty view is set, the empty view is the only row.
 * <p>
 * The adapter keeps the list it was given and reads it live, so callers may change that list and
 * call notifyDataSetChanged. Positions handed to listeners and to remove() index that list.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int TYPE_DATA = 0;
    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_FOOTER = 0x222;
    private static final int TYPE_EMPTY = 0x333;

    final List<T> mData;
    private final int mLayoutResId;
    private LinearLayout mHeaderLayout;
    private View mEmptyView;
    private LoadMoreView mLoadMoreView;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mLoadMoreRecyclerView;
    private boolean mLoadMoreEnable;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    // ---- header, empty view ----

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (mHeaderLayout == null) return;
        mHeaderLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    private int getHeaderCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterCount() {
        return mLoadMoreView != null && mRequestLoadMoreListener != null && mLoadMoreEnable
                && !mData.isEmpty() ? 1 : 0;
    }

    // ---- load more ----

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    /**
     * Turns load more on. The footer asks for the next page once each time it is bound while idle.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mLoadMoreRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        notifyDataSetChanged();
    }

    /**
     * false takes the footer away; true brings it back idle, so paging starts again.
     */
    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        if (enable && mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        if (mLoadMoreView == null) return;
        mLoadMoreView.setLoadMoreStatus(status);
        if (getFooterCount() == 1) {
            notifyItemChanged(getHeaderCount() + mData.size());
        }
    }

    private void requestLoadMore() {
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        mRequestLoadMoreListener.onLoadMoreRequested();
    }

    // ---- data ----

    /**
     * Removes the item at this index of the data list, and its row.
     */
    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            // The footer goes, or the empty view takes the list's place.
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + getHeaderCount());
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (showsEmptyView()) return 1;
        return getHeaderCount() + mData.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) return TYPE_EMPTY;
        int index = position - getHeaderCount();
        if (index < 0) return TYPE_HEADER;
        if (index < mData.size()) return getDataItemViewType(index);
        return TYPE_FOOTER;
    }

    /**
     * The row type of a data row; the section adapter tells its header rows apart here.
     */
    int getDataItemViewType(int index) {
        return TYPE_DATA;
    }

    int getDataLayoutId(int viewType) {
        return mLayoutResId;
    }

    void convertData(K holder, int viewType, T item) {
        convert(holder, item);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return (K) new BaseViewHolder(mHeaderLayout);
            case TYPE_EMPTY:
                return (K) new BaseViewHolder(mEmptyView);
            case TYPE_FOOTER: {
                final K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(mLoadMoreView.getLayoutId(), parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap after a failure tries the same request again.
                        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                            requestLoadMore();
                            mLoadMoreView.convert(holder);
                        }
                    }
                });
                return holder;
            }
            default: {
                final K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(getDataLayoutId(viewType), parent, false));
                // Every data row is item-clickable, section header rows included (they are items too).
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position in the data list: the header row is not counted.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                                    holder.getLayoutPosition() - getHeaderCount());
                        }
                    }
                });
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_HEADER || viewType == TYPE_EMPTY) return;
        if (viewType == TYPE_FOOTER) {
            if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT) {
                // The footer came into view while idle: ask for the next page, outside layout.
                mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
                mLoadMoreRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadMoreEnable && mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_LOADING) {
                            mRequestLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                });
            }
            mLoadMoreView.convert(holder);
            return;
        }
        convertData(holder, viewType, mData.get(position - getHeaderCount()));
    }
}
