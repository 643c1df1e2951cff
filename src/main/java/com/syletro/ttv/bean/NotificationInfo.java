/*
 * Carries the unread count as a string; nothing here parses it.
 */
package com.syletro.ttv.bean;

/**
 * 未读推播数
 */
public class NotificationInfo {
    private String total;

    public String getTotal() {
        return total;
    }
}
