/*
 * Holds a program's image, name, two HTML text fields and its buttons. Because button is one raw
 * string, this class does no parsing of it; the nested Button type has matching name and url
 * fields with getters only.
 */
package com.syletro.ttv.bean;

/**
 * 节目 (戏剧/综艺/综合); premiere 和 content 为 HTML, button 为 JSON 数组的字符串
 */
public class TheatreInfo {
    private String imgs;
    private String name;
    private String premiere;
    private String content;
    private String button;

    public String getImgs() {
        return imgs;
    }

    public String getName() {
        return name;
    }

    public String getPremiere() {
        return premiere;
    }

    public String getContent() {
        return content;
    }

    public String getButton() {
        return button;
    }

    /**
     * 节目的按钮
     */
    public static class Button {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
