/*
 * Holds the member's token, profile fields and point and vote counts, all as strings. Only token,
 * nick_name and first_login have setters, so they are the only fields this class lets a caller
 * change after it is filled.
 */
package com.syletro.ttv.bean;

import java.io.Serializable;

/**
 * 会员资料 (整个对象以 JSON 存在 SharedPreferences, 并经 Intent 传给编辑页)
 */
public class UserInfo implements Serializable {
    /**
     * Counts such as integral, red_vote and white_vote are strings too, so any arithmetic needs
     * parsing and a guard for null.
     */
    private String token;
    private String nick_name;
    private String first_login;
    private String phone;
    private String email;
    private String sex;
    private String birthday;
    private String address;
    private String integral;
    private String red_vote;
    private String white_vote;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getFirst_login() {
        return first_login;
    }

    /**
     * No check is made on the value; any string, null included, is stored as given.
     */
    public void setFirst_login(String first_login) {
        this.first_login = first_login;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getIntegral() {
        return integral;
    }

    public String getRed_vote() {
        return red_vote;
    }

    public String getWhite_vote() {
        return white_vote;
    }
}
