/*
 * Helpers for typed response parsing and request signing. getType recovers the type argument that
 * a callback's anonymous subclass was declared with. addToken and getApiMD5 hash a string made of
 * a fixed prefix, today's date, a fixed suffix and the API path, and getMD5Str turns that into
 * lowercase hex.
 */
package com.syletro.ttv.https.utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TokenUtil {

    /**
     * 通过反射获取类的类型
     */
    public static <T> Type getType(T t) {
        // t's class must directly extend a parameterized class, as in new ACallback<User>(){},
        // which yields User. With two or more type arguments, the first must itself be
        // parameterized and its first argument is returned, so Foo<List<User>, X> gives User.
        Type superclass = t.getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        Type[] actualTypeArguments = ((ParameterizedType) superclass).getActualTypeArguments();
        if (actualTypeArguments.length > 1) {
            if (!(type instanceof ParameterizedType)) {
                throw new IllegalStateException("没有填写泛型参数");
            }
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return type;
    }

    public static String addToken(String api) {
        // The date comes from the device clock and time zone, so the hash changes each calendar
        // day.
        String nowdate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String txt = "YOUR_SALT_PREFIX" + nowdate + "YOUR_SALT_SUFFIX" + api;
        // For api "user/list" the result is "user/list/token/" followed by 32 hex digits.
        api = api + "/token/";
        String url = api + getMD5Str(txt);
        return url;
    }

    /**
     * 用来获取API的MD5
     **/
    public static String getApiMD5(String api) {
        // This is the same hash that addToken appends, returned on its own.
        String md5 = "";
        String nowdate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String txt = "YOUR_SALT_PREFIX" + nowdate + "YOUR_SALT_SUFFIX" + api;
        md5 = getMD5Str(txt);
        return md5;
    }

    /**
     * 计算字符串的MD5（十六进制小写）
     */
    public static String getMD5Str(String strValue) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(strValue.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] byteArray = md5.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Each byte is padded to two hex digits, so 0x0A gives "0a" rather than "a", which
            // keeps the output at 32 characters.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        return md5StrBuff.toString();
    }
}
