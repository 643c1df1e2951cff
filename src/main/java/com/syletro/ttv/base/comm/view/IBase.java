package com.syletro.ttv.base.comm.view;

import android.view.View;

/**
 * The three state views PLoadViewImpl toggles, plus the error message setter.
 */
public interface IBase {
    /**
     * 设置初始化和异常的IMG状态
     *
     * @return
     */
    View getLoadingView();

    /**
     * 设置正常页面内容ui
     *
     * @return
     */
    View getContentView();

    /**
     * 设置异常ui
     *
     * @return
     */
    View getErrorView();

    /**
     * 设置加载本页失败错误信息
     *
     * @param msg
     */
    void setInitLoadingErrorMsg(String msg);
}
