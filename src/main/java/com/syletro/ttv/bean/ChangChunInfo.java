/*
 * Holds one article's image, title and link as plain strings, exposed only through getters.
 */
package com.syletro.ttv.bean;

/**
 * 常春 文章
 */
public class ChangChunInfo {
    private String img;
    private String title;
    private String link;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
