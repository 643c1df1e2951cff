/*
 * Holds a points count and two game status flags, all kept as strings with no parsing or
 * validation here.
 */
package com.syletro.ttv.bean;

/**
 * 红白球数和游戏状态 (quick_king / words_god 为 "0" 时可玩)
 */
public class GameInfo {
    private String integral;
    private String quick_king;
    private String words_god;

    public String getIntegral() {
        return integral;
    }

    public String getQuick_king() {
        return quick_king;
    }

    public String getWords_god() {
        return words_god;
    }
}
