/*
 * Keeps a static list of activities that callers add and remove, so all of them can be finished at
 * once, optionally followed by killing the process. The list holds strong references to them until
 * removeActivity is called.
 */
package com.welvotra.charge.common.util;

import android.app.Activity;

import com.welvotra.charge.YdApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class ActivityStack {

    /**
     * activity 队列
     */
    private static List<Activity> activityStack = new ArrayList<>();

    /**
     * 获取所有activity
     */
    public static List<Activity> getActivities(){
        return activityStack;
    }


    /**
     * 增加activity
     */
    public static void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移除activity
     */
    public static void removeActivity(Activity activity) {
        // Null is ignored; List.remove drops only the first matching entry, so an activity pushed
        // twice stays listed once.
        if (activity != null)
            activityStack.remove(activity);
    }

    /**
     * 遍历所有Activity并finish，然后结束进程
     */
    public static void exitApp() {
        for (Activity activity : activityStack) {
            if (activity != null)
                activity.finish();
        }
        MobclickAgent.onKillProcess(YdApplication.getApp());
        // Kills the app's own process immediately after the analytics SDK has been told to save
        // its data.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 遍历所有Activity并finish
     */
    public static void finishAll() {
        for (Activity activity : activityStack) {
            if (activity != null)
                activity.finish();
        }
    }
}
