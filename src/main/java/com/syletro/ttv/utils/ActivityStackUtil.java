/*
 * Tracks the app's open activities in a lazily created, process-wide singleton stack. pushActivity
 * appends, popActivity finishes and removes, the lookups scan from the oldest entry, and
 * currentActivity returns the most recently pushed entry. The stack is created only on the first
 * push, so getActivityByClassName, getActivityByClass, removeActivity, popAllActivity and
 * KillActivity need at least one earlier pushActivity call, or they dereference null.
 */
package com.syletro.ttv.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackUtil {
    private static ActivityStackUtil instance = null;

    /**
     * Creates the single instance on the first call; this is not synchronized.
     */
    public static ActivityStackUtil getInstance() {
        if (instance == null) {
            instance = new ActivityStackUtil();
        }
        return instance;
    }

    private ActivityStackUtil() {
    }

    public Stack<Activity> activityStack;

    public void pushActivity(Activity activity) {
        if(activityStack==null){
            activityStack=new Stack<Activity>();
        }
        activityStack.add(activity);
        LogUtil.debugE(activity.getClass().getName(), "已添加");
        LogUtil.debugE("activityStack.size", activityStack.size() + "");
    }

    public void popActivity(Activity activity) {
        // Does nothing for a null activity or an empty stack. Otherwise it finishes the activity
        // before removing it, even when the activity was never pushed.
        if (activityStack != null && activityStack.size() > 0&&activity!=null) {
            activity.finish();
            activityStack.remove(activity);
        }
        LogUtil.debugE("activity", "已退出");
    }

    public Activity getActivityByClassName(String className) {
        for (Activity activity : activityStack) {
            // Matches a substring of the fully qualified name, so "MainAct" matches any class
            // whose name contains it; the oldest match wins.
            if (activity.getClass().getName().indexOf(className) >= 0) {
                return activity;
            }
        }
        return null;
    }

    public Activity getActivityByClass(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 移除指定的Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前Activity的实例对象
     */
    public Activity currentActivity() {
        if (activityStack == null || activityStack.size() == 0) {
            return null;
        }
        // The last element is the most recently pushed activity.
        return activityStack.lastElement();
    }

    /**
     * 弹出所有activity但不回杀APP
     */
    public void popAllActivity() {
        // Finishes each activity but leaves it in the stack; KillActivity also clears the stack.
        for (Activity activity : activityStack) {
            activity.finish();
        }
    }

    /**
     * 结束所有activity并清空栈
     */

    public void KillActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

}
