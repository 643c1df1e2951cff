/*
 * Carries the activity state as an unparsed string with a getter only.
 */
package com.syletro.ttv.bean;

/**
 * 红包活动状态
 */
public class RedEnvelopeActivityStatus {
    private String state;

    public String getState() {
        return state;
    }
}
