package com.syletro.ttv.interfaces;

import com.syletro.ttv.bean.UserInfo;

/**
 * 数据库操作抽象接口
 */
public interface IUserDao {

	/**
	 * 更新用户信息
	 */
	boolean updateUserInfo(UserInfo userInfo);

	/**
	 * 删除用户信息
	 */
	boolean deleteUserInfo();

	/**
	 * 更新Token
	 */
	boolean updateUserToken(String token);

	/**
	 * 更新UserName
	 */
	boolean updateUserName(String userName);
	/**
	 * 更新RegId
	 */
	boolean updateRegId(String regId);

	/**
	 * 是否通知提示音
	 */
	boolean updateNotifyVoice(String isMute);
	/**
	 * 是否通知提示音
	 */
	String getNotifyVoice();

	/**
	 * 更新是否通知过首次登陆
	 */
	boolean updateFirstLogin(String firstLogin);
	/**
	 * 获取RegId
	 */
	String getRegId();

	/**
	 * 获取用户信息
	 */
	UserInfo getUserInfo();
}
