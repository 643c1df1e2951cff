package com.syletro.ttv.base.comm.view;

/**
 * Switches a page among its loading, content and error states.
 */
public interface PLoadView {
    /**
     * @return: void
     * @description: 显示正在loading提示
     */

    void showLoadingUI();

    /**
     * @return: void
     * @description: 获取内容并显示
     */

    void showContentUI();

    /**
     * @param msg 加载出错信息
     * @return: void
     * @description: 加载错误并显示
     */
    void showErrorUI(String msg);
}
