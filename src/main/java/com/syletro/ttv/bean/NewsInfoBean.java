/*
 * Holds one news entry with two image URLs, a time string and a link; cateTitle is the only field
 * with a setter, so a caller can stamp a category name onto each item.
 */
package com.syletro.ttv.bean;

/**
 * 新闻列表项, time 格式 yyyy.MM.dd HH:mm
 */
public class NewsInfoBean {
    private String cateTitle;
    private String title;
    private String imgUrl;
    private String imgUrlM;
    private String time;
    private String link;

    public String getCateTitle() {
        return cateTitle;
    }

    public void setCateTitle(String cateTitle) {
        this.cateTitle = cateTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlM() {
        return imgUrlM;
    }

    public String getTime() {
        return time;
    }

    public String getLink() {
        return link;
    }
}
