/*
 * Persists the signed-in user as one Gson JSON string under Constants.UserKey.USERINFO, with the
 * reg id and mute flag under their own keys, all through SharedUtil on the application context.
 * Field updates read the stored JSON, change one field and write the whole object back, so they
 * succeed only after updateUserInfo has stored a record. deleteUserInfo leaves an empty string,
 * which every reader treats as no user.
 */
package com.syletro.ttv.interfaces.impl;

import android.text.TextUtils;

import com.syletro.ttv.app.TVApplication;
import com.syletro.ttv.bean.UserInfo;
import com.syletro.ttv.constant.Constants;
import com.syletro.ttv.interfaces.IUserDao;
import com.syletro.ttv.utils.SharedUtil;
import com.google.gson.Gson;

/**
 * 用户相关数据库操作
 */

public class UserDaoImpl implements IUserDao {


    @Override
    public boolean updateUserInfo(UserInfo userInfo) {
        // A null user returns false and leaves any stored record untouched.
        if (userInfo == null) {
            return false;
        }
        String json = new Gson().toJson(userInfo);
        SharedUtil.putString(TVApplication.getInstance(), Constants.UserKey.USERINFO, json);
        return true;
    }

    @Override
    public boolean deleteUserInfo() {
        // Writing an empty string instead of removing the key works because readers test
        // TextUtils.isEmpty, which covers both null and empty.
        SharedUtil.putString(TVApplication.getInstance(), Constants.UserKey.USERINFO, "");
        return true;
    }

    @Override
    public boolean updateUserToken(String token) {
        // When no user is stored, this returns false and writes nothing.
        String json = SharedUtil.getString(TVApplication.getInstance(), Constants.UserKey.USERINFO);
        if (!TextUtils.isEmpty(json)) {
            UserInfo userInfo = new Gson().fromJson(json, UserInfo.class);
            // The other fields survive because the whole object round-trips through Gson before
            // being rewritten.
            userInfo.setToken(token);
            String userjson = new Gson().toJson(userInfo);
            SharedUtil.putString(TVApplication.getInstance(), Constants.UserKey.USERINFO, userjson);
            return true;
        }
        return false;
    }
    @Override
    public boolean updateUserName(String nickName) {
        String json = SharedUtil.getString(TVApplication.getInstance(), Constants.UserKey.USERINFO);
        // Like updateUserToken, this returns false and writes nothing when no user is stored.
        if (!TextUtils.isEmpty(json)) {
            UserInfo userInfo = new Gson().fromJson(json, UserInfo.class);
            userInfo.setNick_name(nickName);
            String userjson = new Gson().toJson(userInfo);
            SharedUtil.putString(TVApplication.getInstance(), Constants.UserKey.USERINFO, userjson);
            return true;
        }
        return false;
    }
    @Override
    public boolean updateRegId(String regId) {
        // Only null is refused; an empty string is stored.
        if (regId == null) {
            return false;
        }
        SharedUtil.putString(TVApplication.getInstance(), Constants.REG_ID, regId);
        return true;
    }

	@Override
	public boolean updateNotifyVoice(String isMute) {
		SharedUtil.putString(TVApplication.getInstance(),Constants.UserKey.ISMUTE,isMute);
		return true;
	}

	@Override
	public String getNotifyVoice() {
		String voice = SharedUtil.getString(TVApplication.getInstance(), Constants.UserKey.ISMUTE);
		// Returns "1" when the flag was never stored or is empty.
		if(TextUtils.isEmpty(voice)){
			voice = "1";
		}
		return voice;
	}

    @Override
    public boolean updateFirstLogin(String firstLogin) {
        String json = SharedUtil.getString(TVApplication.getInstance(), Constants.UserKey.USERINFO);
        // Same read-modify-write as updateUserToken, changing only first_login.
        if (!TextUtils.isEmpty(json)) {
            UserInfo userInfo = new Gson().fromJson(json, UserInfo.class);
            userInfo.setFirst_login(firstLogin);
            String userjson = new Gson().toJson(userInfo);
            SharedUtil.putString(TVApplication.getInstance(), Constants.UserKey.USERINFO, userjson);
            return true;
        }
        return false;
    }

    @Override
    public String getRegId() {
        return SharedUtil.getString(TVApplication.getInstance(), Constants.REG_ID);
    }
    @Override
    public UserInfo getUserInfo() {
        UserInfo userInfo =null;
        String json = SharedUtil.getString(TVApplication.getInstance(), Constants.UserKey.USERINFO);
        // Null is returned when no record exists or after deleteUserInfo.
        if (!TextUtils.isEmpty(json)) {
            userInfo = new Gson().fromJson(json, UserInfo.class);
        }
        return userInfo;
    }
}
