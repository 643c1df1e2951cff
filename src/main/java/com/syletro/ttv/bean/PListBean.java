/*
 * Holds one pop-up list entry; the no-argument constructor leaves every field null, while the
 * two-argument one sets only name and url.
 */
package com.syletro.ttv.bean;

/**
 * 弹出列表的一项: 名称和网址
 */
public class PListBean {
    private String name;
    private String type_name;
    private String url;
    private String is_external;

    public PListBean() {
    }

    public PListBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUrl() {
        return url;
    }

    public String getIs_external() {
        return is_external;
    }

    /**
     * Lets entries built with the two-argument constructor gain the external flag, which that
     * constructor leaves null.
     */
    public void setIs_external(String is_external) {
        this.is_external = is_external;
    }
}
