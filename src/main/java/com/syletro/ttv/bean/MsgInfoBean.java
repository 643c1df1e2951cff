/*
 * Models one notification message; all fields but state and et are read-only here. setState lets a
 * caller mark the message read locally, and et records whether its row is expanded.
 */
package com.syletro.ttv.bean;

/**
 * 推播消息; state "1" 为已读; et 为列表中展开状态(本地)
 */
public class MsgInfoBean {
    private String id;
    private String title;
    private String content;
    private String created_at;
    private String state;
    private String category;
    private String link;
    private String is_external;
    /**
     * Marked transient, so serializers that honor the modifier skip it; it starts false, meaning
     * collapsed, on every new instance.
     */
    private transient boolean et;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCategory() {
        return category;
    }

    public String getLink() {
        return link;
    }

    public String getIs_external() {
        return is_external;
    }

    public boolean isEt() {
        return et;
    }

    public void setEt(boolean et) {
        this.et = et;
    }
}
