/*
 * Holds one featured item's image, title, current and previous price, and link; the prices stay
 * strings, so any numeric formatting or comparison is left to callers.
 */
package com.syletro.ttv.bean;

/**
 * 常春 精选列表项
 */
public class ChangChunHLInfo {
    private String img;
    private String title;
    private String currentPrice;
    private String lastPrice;
    private String link;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getLink() {
        return link;
    }
}
