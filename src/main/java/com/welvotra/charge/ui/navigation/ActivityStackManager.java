/*
 * Tracks open activities in a process-wide stack, so any code can look one up, finish some or all
 * of them, or end the process. Only push() adds entries, and push() or removeActivity() create the
 * stack lazily. The stack field is static, so the singleton instance and the static lookup
 * findActivity() share the same stack.
 */
package com.welvotra.charge.ui.navigation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.welvotra.charge.YdApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Stack;

public class ActivityStackManager {

    /**
     * The holder class is loaded on the first getInstance() call, which is when the single
     * instance is created.
     */
    public static class InstanceHolder {

        public static ActivityStackManager instance = new ActivityStackManager();
    }

    public static ActivityStackManager getInstance() {
        return InstanceHolder.instance;
    }

    private static Stack<Activity> activityStack;

    public void push(Activity activity) {
        if (activityStack == null)
            activityStack = new Stack<>();
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            if (activityStack == null)
                activityStack = new Stack<>();
            activityStack.remove(activity);
        }
    }

    public static Activity findActivity(Class<?> cls) {
        if (activityStack != null)
            for (Activity activity : activityStack)
            {
                if (activity.getClass().equals(cls))
                {
                    return activity;
                }
            }
        return null;
    }

    /**
     * Returns the most recently pushed activity. On an empty stack lastElement() throws
     * NoSuchElementException, so push() must have run first.
     */
    public Activity getTopActivity() {
        Activity activity = activityStack.lastElement();
        return activity;
    }

    public Stack<Activity> getStack() {
        return activityStack;
    }

    /**
     * Activities that are already finishing are skipped, and they stay in the stack.
     */
    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activityStack.remove(activity);
        }
    }


    public void finishActivityByClass(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // Stops after the first match: finishActivity() removes the activity from the
                // stack being iterated, and continuing the loop would make the iterator throw
                // ConcurrentModificationException.
                break;
            }
        }
    }


    /**
     * Finishes every activity whose class differs from cls; all entries stay in the stack.
     */
    public void finishOtherActivities(Class<?> cls) {
        if (activityStack != null)
            for (Activity activity : activityStack) {
                if (!activity.getClass().equals(cls)) {
                    activity.finish();
                }
            }
    }

    public void finishAll() {
        if (activityStack != null) {
            for (Activity activity : activityStack)
            {
                activity.finish();
            }
            activityStack.clear();
        }
    }

    /**
     * Finishes all tracked activities, notifies the analytics SDK of the shutdown, then kills the
     * process. Any exception along the way is swallowed.
     */
    public void exitApp() {
        try {
            finishAll();
            //关闭友盟统计
            MobclickAgent.onKillProcess(YdApplication.getApp());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
        }
    }

    /**
     * True only when cls resolves to an activity and that activity is the base activity of one of
     * the running tasks returned by getRunningTasks(10), which returns at most 10.
     */
    public static boolean isActivityRunning(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }
}
