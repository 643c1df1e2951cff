/*
 * Wraps one page of programs in rows, which stays null until filled.
 */
package com.syletro.ttv.bean;

import java.util.List;

/**
 * 节目列表分页
 */
public class TheatreInfoPageBean {
    private List<TheatreInfo> rows;

    public List<TheatreInfo> getRows() {
        return rows;
    }
}
