/*
 * Pairs a news category name with its URL, both read-only strings.
 */
package com.syletro.ttv.bean;

/**
 * 新闻分类
 */
public class NewsTab {
    private String type_name;
    private String url;

    public String getType_name() {
        return type_name;
    }

    public String getUrl() {
        return url;
    }
}
