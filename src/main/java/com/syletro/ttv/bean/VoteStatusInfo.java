/*
 * Carries the vote state as an unparsed string with a getter only.
 */
package com.syletro.ttv.bean;

/**
 * 投票状态: "1" 进行中, "2" 已结束
 */
public class VoteStatusInfo {
    private String state;

    public String getState() {
        return state;
    }
}
