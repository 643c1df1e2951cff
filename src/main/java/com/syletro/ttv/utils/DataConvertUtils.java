/*
 * Turns server JSON strings into PageBean lists with Gson. Each method returns a PageBean whose
 * list is never null: empty input or a null parsed list becomes an empty ArrayList. The theatre
 * and notification parsers expect an object with a rows field, while the shopping and news parsers
 * expect a bare JSON array.
 */
package com.syletro.ttv.utils;

import android.text.TextUtils;

import com.syletro.ttv.bean.MsgInfoBean;
import com.syletro.ttv.bean.NewsInfoBean;
import com.syletro.ttv.bean.NotificationMsgInfo;
import com.syletro.ttv.bean.PageBean;
import com.syletro.ttv.bean.ShoppingInfo;
import com.syletro.ttv.bean.TheatreInfo;
import com.syletro.ttv.bean.TheatreInfoPageBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataConvertUtils {

    /**
     * 剧院集合
     */
    public static PageBean<TheatreInfo> conveTheatreList(String str) {
        PageBean<TheatreInfo> pageBean = new PageBean<>();
        if (!TextUtils.isEmpty(str)) {
            // The anonymous TypeToken subclass keeps the generic type available at runtime for
            // Gson.
            Type type = new TypeToken<TheatreInfoPageBean>() {}.getType();
            Gson gson = new Gson();
            TheatreInfoPageBean theatreInfoPageBean = gson.fromJson(str, type);
            // Only rows is copied into the PageBean; any other field of the wrapper object is
            // dropped.
            List<TheatreInfo> list = theatreInfoPageBean.getRows();
            pageBean.setList(null==list?new ArrayList<>():list);
        } else
            pageBean.setList(new ArrayList<>());
        return pageBean;
    }


    /**
     * 商店和惊喜集合
     */
    public static PageBean<ShoppingInfo> conveShoppingList(String str) {
        PageBean<ShoppingInfo> pageBean = new PageBean<>();
        if (!TextUtils.isEmpty(str)) {
            // The JSON root must be an array; for example "[{…},{…}]" yields a list of two items.
            Type type = new TypeToken<List<ShoppingInfo>>() {}.getType();
            Gson gson = new Gson();
            List<ShoppingInfo> list = gson.fromJson(str, type);
            pageBean.setList(null==list?new ArrayList<>():list);
        } else
            pageBean.setList(new ArrayList<>());
        return pageBean;
    }

    /**
     * 新闻集合
     */
    public static PageBean<NewsInfoBean> conveNewsList(String str) {
        PageBean<NewsInfoBean> pageBean = new PageBean<>();
        if (!TextUtils.isEmpty(str)) {
            Type type = new TypeToken<List<NewsInfoBean>>() {}.getType();
            Gson gson = new Gson();
            List<NewsInfoBean> list = gson.fromJson(str, type);
            pageBean.setList(null==list?new ArrayList<>():list);
        } else
            pageBean.setList(new ArrayList<>());
        return pageBean;
    }

    /**
     * 通知消息集合
     */
    public static PageBean<MsgInfoBean> conveNotificationList(String str) {
        PageBean<MsgInfoBean> pageBean = new PageBean<>();
        if (!TextUtils.isEmpty(str)) {
            // Uses the same wrapper-with-rows layout as the theatre parser, but with
            // NotificationMsgInfo as the wrapper type.
            Type type = new TypeToken<NotificationMsgInfo>() {}.getType();
            Gson gson = new Gson();
            NotificationMsgInfo notificationMsgInfo = gson.fromJson(str, type);
            List<MsgInfoBean> list = notificationMsgInfo.getRows();
            pageBean.setList(null==list?new ArrayList<>():list);
        } else
            pageBean.setList(new ArrayList<>());
        return pageBean;
    }

}
