/*
 * Carries one banner slide's two image fields, its link and its title as strings; getters return
 * them unchanged and nothing here sets them.
 */
package com.syletro.ttv.bean;

/**
 * 轮播图
 */
public class BannerBean {
    private String img;
    private String imgUrlM;
    private String link;
    private String title;

    public String getImg() {
        return img;
    }

    public String getImgUrlM() {
        return imgUrlM;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
