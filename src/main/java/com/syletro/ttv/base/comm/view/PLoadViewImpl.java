/*
 * Switches a page between loading, content and error states by showing one of the three views from
 * its IBase and hiding the other two.
 */
package com.syletro.ttv.base.comm.view;

import android.view.View;

public class PLoadViewImpl implements PLoadView {
    private IBase iBase;

    public PLoadViewImpl(IBase iBase) {
        this.iBase = iBase;
    }

    @Override
    public void showLoadingUI() {
        iBase.getLoadingView().setVisibility(View.VISIBLE);
        iBase.getContentView().setVisibility(View.GONE);
        iBase.getErrorView().setVisibility(View.GONE);
    }

    @Override
    public void showContentUI() {
        iBase.getContentView().setVisibility(View.VISIBLE);
        iBase.getLoadingView().setVisibility(View.GONE);
        iBase.getErrorView().setVisibility(View.GONE);
    }

    @Override
    public void showErrorUI(String msg) {
        iBase.getErrorView().setVisibility(View.VISIBLE);
        iBase.getLoadingView().setVisibility(View.GONE);
        iBase.getContentView().setVisibility(View.GONE);
        // The message is set after the views switch. In the base classes this also attaches the
        // retry button's listener.
        iBase.setInitLoadingErrorMsg(msg);
    }
}
