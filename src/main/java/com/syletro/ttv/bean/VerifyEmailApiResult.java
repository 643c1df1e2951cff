/*
 * Holds time_remaining and token as unparsed strings; either stays null when not filled.
 */
package com.syletro.ttv.bean;

/**
 * 发送/验证邮箱验证码的结果
 */
public class VerifyEmailApiResult {
    private String time_remaining;
    private String token;

    public String getTime_remaining() {
        return time_remaining;
    }

    public String getToken() {
        return token;
    }
}
