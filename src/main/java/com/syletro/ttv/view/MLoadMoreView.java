/*
 * Supplies BaseQuickAdapter's load-more footer from the view_load_default layout, naming the child
 * view shown in each state: loading, failed and ended.
 */
package com.syletro.ttv.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class MLoadMoreView extends LoadMoreView { //自定义加载更多的View
    @Override
    public int getLayoutId() {
        return com.syletro.ttv.R.layout.view_load_default;
    }

    @Override
    protected int getLoadingViewId() {
        return com.syletro.ttv.R.id.view_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return com.syletro.ttv.R.id.view_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return com.syletro.ttv.R.id.view_end;
    }
}
