/*
 * Regex checks that all return false for null input, plus a tag stripper that throws on null.
 */
package com.syletro.ttv.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StrUtil {

    private static boolean matches(String regex, String str) {
        // Pattern.matches compiles the regex on each call and must match the whole string.
        return str != null && Pattern.matches(regex, str);
    }

    /**
     * 是否为邮箱
     */
    public static boolean isEmail(String email) {
        return matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email);
    }

    /**
     * 是否全为数字
     */
    public static boolean isInt(String str) {
        // Only ASCII digits with no sign are accepted, and + makes "" fail.
        return matches("^[0-9]+$", str);
    }

    /**
     * 是否全为英文字母
     */
    public static boolean isEnglish(String str) {
        return matches("^[A-Za-z]+$", str);
    }

    /**
     * 是否只有数字和英文字母
     */
    public static boolean isNumberLetter(String str) {
        return matches("^[A-Za-z0-9]+$", str);
    }

    /**
     * 去掉 HTML 标签
     */
    public static String delHTMLTag(String htmlStr) {
        // Everything from a < to the next > is removed. For example, "1<2 and 3>2" becomes "12".
        // The result is then trimmed.
        return htmlStr.replaceAll("<[^>]*>", "").trim();
    }
}
