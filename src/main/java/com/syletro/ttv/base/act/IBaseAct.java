package com.syletro.ttv.base.act;

import android.os.Bundle;

import com.syletro.ttv.base.comm.view.IBase;

/**
 * Declares the hooks an activity subclass must supply: its content layout, its title layout, its
 * one-time setup, and the retry action used after a load error.
 */
public interface IBaseAct extends IBase {

    /**
     * 布局ID
     *
     * @return
     */
    int getContentViewID();

    /**
     * 初始化调用
     * 实现了BaseAct需要实现此初始化方法
     *
     * @param savedInstanceState
     */
    void initUIAndData(Bundle savedInstanceState);

    /**
     * 设置标题XML视图布局ID
     *
     * @return
     */
    int getTitleViewID();

    /**
     * 设置界面异常重试方法
     */
    void refreshUIData();
}
