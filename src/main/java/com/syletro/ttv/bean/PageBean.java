/*
 * Generic wrapper for one page of items; list stays null until set or filled.
 */
package com.syletro.ttv.bean;

import java.util.List;

/**
 * 一页列表数据
 */
public class PageBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
