/*
 * Carries the sound setting as a string with only a getter.
 */
package com.syletro.ttv.bean;

/**
 * 通知提示音: "1" 开, "0" 关
 */
public class UserSoundBean {
    private String is_sound;

    public String getIs_sound() {
        return is_sound;
    }
}
