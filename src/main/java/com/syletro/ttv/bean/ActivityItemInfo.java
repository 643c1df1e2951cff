/*
 * Holds one activity list entry's image, link target and external flag, each returned unchanged by
 * a getter.
 */
package com.syletro.ttv.bean;

/**
 * 首页活动列表项
 */
public class ActivityItemInfo {
    private String imgs;
    private String is_external;
    private String url;

    public String getImgs() {
        return imgs;
    }

    public String getIs_external() {
        return is_external;
    }

    public String getUrl() {
        return url;
    }
}
