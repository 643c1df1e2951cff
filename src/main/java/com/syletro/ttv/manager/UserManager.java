/*
 * A lazily created, process-wide singleton that passes each user read and write to one UserDaoImpl
 * and returns its results unchanged. Signing out deletes the stored user and drops both the DAO
 * and the instance, so the next getInstance call builds fresh ones.
 */
package com.syletro.ttv.manager;

import com.syletro.ttv.bean.UserInfo;
import com.syletro.ttv.interfaces.impl.UserDaoImpl;
import com.syletro.ttv.utils.ActivityStackUtil;

public class UserManager {

    private static UserManager instance;
    private UserDaoImpl     userDao;

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one instance.
     */
    public static synchronized UserManager getInstance(){
        if (instance == null){
            instance = new UserManager();
        }
        return instance;
    }

    private UserManager() {
        if (userDao == null){
            userDao = new UserDaoImpl();
        }
    }

    public void updateUserInfo(UserInfo userInfo){
        userDao.updateUserInfo(userInfo);
    }

    public void updateFirstLoginStatus(String firstLogin){
        userDao.updateFirstLogin(firstLogin);
    }

    public boolean updateUserName(String name){
        return userDao.updateUserName(name);
    }

    public boolean updateUserToken(String token){
        return userDao.updateUserToken(token);
    }

    public boolean updateUserSound(String sound){
        return userDao.updateNotifyVoice(sound);
    }

    public String getUserSound(){
        return userDao.getNotifyVoice();
    }

    public UserInfo getUserInfo(){
       return userDao.getUserInfo();
    }

    public boolean updateRegId(String regId){
        return userDao.updateRegId(regId);
    }

    public String getRegId(){
        return userDao.getRegId();
    }

    /**
     * Afterwards this object holds a null DAO, so any reference kept to it throws
     * NullPointerException on later calls; callers must fetch getInstance again.
     */
    public void SignOut(){
        userDao.deleteUserInfo();
        userDao = null;
        instance = null;
        ActivityStackUtil.getInstance().KillActivity();
    }

    /**
     * Unlike SignOut, this keeps the DAO and the singleton and does not touch the activity stack.
     */
    public void delUserInfo(){
        userDao.deleteUserInfo();
    }

}
