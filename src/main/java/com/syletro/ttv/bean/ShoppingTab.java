/*
 * Describes one shopping category by name, URL and class id, all strings exposed only through
 * getters.
 */
package com.syletro.ttv.bean;

/**
 * 购物分类
 */
public class ShoppingTab {
    private String type_name;
    private String url;
    private String class_id;

    public String getType_name() {
        return type_name;
    }

    public String getUrl() {
        return url;
    }

    public String getClass_id() {
        return class_id;
    }
}
