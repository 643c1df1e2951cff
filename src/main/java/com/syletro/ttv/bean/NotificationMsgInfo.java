/*
 * Wraps one page of messages in rows, which stays null until filled.
 */
package com.syletro.ttv.bean;

import java.util.List;

/**
 * 推播消息分页
 */
public class NotificationMsgInfo {
    private List<MsgInfoBean> rows;

    public List<MsgInfoBean> getRows() {
        return rows;
    }
}
