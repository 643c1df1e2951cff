/*
 * Pairs a prize name with its creation time string, both read-only.
 */
package com.syletro.ttv.bean;

/**
 * 中奖记录
 */
public class WinningRecordInfo {
    private String name;
    private String created_at;

    public String getName() {
        return name;
    }

    public String getCreated_at() {
        return created_at;
    }
}
