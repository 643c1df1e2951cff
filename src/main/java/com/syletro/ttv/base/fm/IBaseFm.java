package com.syletro.ttv.base.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syletro.ttv.base.comm.view.IBase;

/**
 * Hooks for BaseFmImpl; initUIAndData runs only on the first onCreateView, after the title and
 * load view are built.
 */
public interface IBaseFm extends IBase {
    /**
     * 布局ID
     *
     * @return
     */
    int getContentViewID();

    /**
     * 设置标题XML视图布局ID
     *
     * @return
     */
    int getTitleViewID();

    /**
     * 初始化调用
     * 实现了BaseFm需要实现此初始化方法
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    void initUIAndData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 设置界面异常重试方法
     */
    void refreshUIData();
}
