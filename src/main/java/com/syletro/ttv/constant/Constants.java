/*
 * Groups preference key strings; the nested UserKey holds the keys for the stored user record and
 * the mute setting.
 */
package com.syletro.ttv.constant;

/**
 * SharedPreferences 的 key
 */
public class Constants {
    public static final String REG_ID = "reg_id";

    public static class UserKey {
        public static final String USERINFO = "user_info";
        public static final String ISMUTE = "is_mute";
    }
}
