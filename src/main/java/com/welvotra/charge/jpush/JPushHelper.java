/*
 * Static front end to the JPush SDK that starts, stops and resumes push and turns alias, tag and
 * mobile-number requests into TagAliasOperator.TagAliasBean objects. Each bean goes to the
 * TagAliasOperator singleton with a fresh sequence number from nextSequence. Tag strings pass
 * through parseTags first, and the request is dropped when parsing fails. A private
 * SharedPreferences file records whether the alias has been set: saveAliasState writes it, and
 * isAliasSet and the delaySetAlias thread read it to decide whether setAlias must run again.
 */
package com.welvotra.charge.jpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushHelper {

    /**
     * Preferences file name and boolean key shared by saveAliasState, isAliasSet and
     * delaySetAlias; renaming either makes previously saved state read as the default false.
     */
    public static final String SP_NAME = "JPushInfo";
    public static final String KEY_IS_SET_ALIAS = "is_set_alias";

    /**
     * 初始化极光推送
     */
    public static void initPush(Context context, boolean isDebug) {
        // 调试模式 true, 关闭极光调试模式 false
        JPushInterface.setDebugMode(isDebug);
        // The application context is used here and in the other service calls, so no Activity
        // reference is handed to the SDK.
        JPushInterface.init(context.getApplicationContext());
    }


    /**
     * 停止推送服务
     */
    public static void stopPush(Context context) {
        JPushInterface.stopPush(context.getApplicationContext());
    }


    /**
     * 获取推送停止状态，判断之前是否调用过stopPush() API停止服务。
     */
    public static boolean isPushStopped(Context context) {
        return JPushInterface.isPushStopped(context.getApplicationContext());
    }

    /**
     * 恢复推送服务 Resume push service.
     */
    public static void resumePush(Context context) {
        JPushInterface.resumePush(context.getApplicationContext());
    }

    /**
     * 设置别名
     *
     * @param alias   别名
     */
    public static void setAlias(Context context, String alias) {
        // TagAliasOperator reads the action code; setAlias and addTags both use 2 and differ only
        // by isAliasAction, so that flag must be set correctly on every bean.
        int action = 2;
        TagAliasOperator.TagAliasBean tagAliasBean = new TagAliasOperator.TagAliasBean();
        tagAliasBean.action = action;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        // No callback is passed, so the result is not returned here; delaySetAlias checks the
        // saved flag instead.
        TagAliasOperator.getInstance().handleAction(context, nextSequence(), tagAliasBean);
    }


    /**
     * 清除别名，结果通过回调返回
     */
    public static void cleanAlias(Context context, OperateCallback<String> operateListener) {
        // The only request here that passes a listener to handleAction, so the caller gets the
        // outcome; no alias value is filled in.
        TagAliasOperator.TagAliasBean tagAliasBean = new TagAliasOperator.TagAliasBean();
        tagAliasBean.action = 5;
        tagAliasBean.isAliasAction = true;
        TagAliasOperator.getInstance().handleAction(context, nextSequence(), tagAliasBean, operateListener);
    }


    /**
     * 删除别名
     */
    public static void deleteAlias(Context context) {
        int action = 3;
        TagAliasOperator.TagAliasBean tagAliasBean = new TagAliasOperator.TagAliasBean();
        tagAliasBean.action = action;
        tagAliasBean.isAliasAction = true;
        TagAliasOperator.getInstance().handleAction(context, nextSequence(), tagAliasBean);
    }


    /**
     * 添加标签
     */
    public static void addTags(Context context, String tag) {
        int action = 2;
        // parseTags returns null after showing a message on empty or invalid input, so no request
        // is sent; setTags, removeTags and checkTagBindState follow the same rule.
        Set<String> tags = parseTags(context, tag);
        if (tags != null) {
            TagAliasOperator.TagAliasBean tagAliasBean = new TagAliasOperator.TagAliasBean();
            tagAliasBean.action = action;
            tagAliasBean.tags = tags;
            tagAliasBean.isAliasAction = false;
            TagAliasOperator.getInstance().handleAction(context, nextSequence(), tagAliasBean);
        }
    }


    /**
     * 设置标签
     */
    public static void setTags(Context context, String tag) {
        int action = 1;
        Set<String> tags = parseTags(context, tag);
        if (tags != null) {
            TagAliasOperator.TagAliasBean tagAliasBean = new TagAliasOperator.TagAliasBean();
            tagAliasBean.action = action;
            tagAliasBean.tags = tags;
            tagAliasBean.isAliasAction = false;
            TagAliasOperator.getInstance().handleAction(context, nextSequence(), tagAliasBean);
        }
    }


    /**
     * 删除标签
     */
    public static void removeTags(Context context, String tag) {
        int action = 3;
        Set<String> tags = parseTags(context, tag);
        if (tags != null) {
            TagAliasOperator.TagAliasBean tagAliasBean = new TagAliasOperator.TagAliasBean();
            tagAliasBean.action = action;
            tagAliasBean.tags = tags;
            tagAliasBean.isAliasAction = false;
            TagAliasOperator.getInstance().handleAction(context, nextSequence(), tagAliasBean);
        }
    }


    /**
     * 清除标签
     */
    public static void cleanTags(Context context) {
        // Sends no tags, only the action code and isAliasAction = false.
        TagAliasOperator.TagAliasBean tagAliasBean = new TagAliasOperator.TagAliasBean();
        tagAliasBean.action = 5;
        tagAliasBean.isAliasAction = false;
        TagAliasOperator.getInstance().handleAction(context, nextSequence(), tagAliasBean);
    }

    /**
     * 获取全部标签
     */
    public static void getAllTags(Context context) {
        TagAliasOperator.TagAliasBean tagAliasBean = new TagAliasOperator.TagAliasBean();
        tagAliasBean.action = 4;
        tagAliasBean.isAliasAction = false;
        TagAliasOperator.getInstance().handleAction(context, nextSequence(), tagAliasBean);
    }


    /**
     * 检查标签绑定状态
     *
     * @param tag     标签名
     */
    public static void checkTagBindState(Context context, String tag) {
        Set<String> tags = parseTags(context, tag);
        if (tags != null) {
            TagAliasOperator.TagAliasBean tagAliasBean = new TagAliasOperator.TagAliasBean();
            tagAliasBean.action = 6;
            tagAliasBean.tags = tags;
            tagAliasBean.isAliasAction = false;
            TagAliasOperator.getInstance().handleAction(context, nextSequence(), tagAliasBean);
        }
    }


    /**
     * 设置手机号
     *
     * @param mobileNumber  手机号
     */
    public static void setMobileNumber(Context context, String mobileNumber) {
        // An empty number only triggers this warning: isValidMobile accepts empty and null, so
        // execution continues and the empty value reaches handleAction.
        if (TextUtils.isEmpty(mobileNumber)) {
            Toast.makeText(context, "手机号为空将清除之前设置的手机号", Toast.LENGTH_SHORT).show();
        }

        if (!JPushUtils.isValidMobile(mobileNumber)) {
            Toast.makeText(context, "手机号格式不对", Toast.LENGTH_SHORT).show();
        } else {
            // This handleAction overload takes the number string directly instead of a
            // TagAliasBean.
            TagAliasOperator.getInstance().handleAction(context, nextSequence(), mobileNumber);
        }
    }

    /**
     * Splits a comma-separated string into an ordered set without duplicates, so "vip,beta,vip"
     * gives [vip, beta]. Any item that fails isValidTag aborts with null, so "a,,b" fails on its
     * empty middle item. String.split drops trailing empty items, so "a,b," gives [a, b], and ","
     * gives no items at all, which the isEmpty check reports.
     */
    private static Set<String> parseTags(Context context, String tag) {
        Set<String> tags = null;
        if (!TextUtils.isEmpty(tag)) {
            String[] sArray = tag.split(",");
            tags = new LinkedHashSet<String>();
            for (String sTagItme : sArray) {
                if (!JPushUtils.isValidTag(sTagItme)) {
                    Toast.makeText(context, "tag不能为空", Toast.LENGTH_SHORT).show();
                    return null;
                }
                tags.add(sTagItme);
            }
            if (tags.isEmpty()) {
                Toast.makeText(context, "tag格式不对", Toast.LENGTH_SHORT).show();
                tags = null;
            }
        } else {
            // This message is posted through the main Looper, while the other branches call
            // Toast.makeText directly and so need a thread that has a Looper.
            String message = "tag不能为空";
            JPushUtils.showToastAsync(context, message);
        }
        return tags;
    }


    /**
     * 设置别名后保存本地值
     *
     * @param statue  是否已设置别名
     */
    public static void saveAliasState(Context context, boolean statue) {
        SharedPreferences mSharedPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // an isAliasSet call right afterwards sees the new value.
        mSharedPreferences.edit().putBoolean(KEY_IS_SET_ALIAS, statue).apply();
    }

    /**
     * 查看是否已经设置过别名
     */
    public static boolean isAliasSet(Context context) {
        SharedPreferences mSharedPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mSharedPreferences.edit();
        boolean defaultVal = false;
        // Stays false until saveAliasState(context, true) has been called.
        return mSharedPreferences.getBoolean(KEY_IS_SET_ALIAS, defaultVal);
    }

    /**
     * 10秒后若仍未设置别名则重新设置
     *
     * @param alias 别名
     */
    public static void delaySetAlias(Context context, String alias) {
        // The wait runs on a new thread so the caller returns at once.
        new Thread(() -> {
            try {
                // 10s 后重新设置
                Thread.sleep(10 * 1000);
            } catch (InterruptedException e) {
                // On interrupt the trace is printed and the check below runs at once instead of
                // after the full 10 seconds.
                e.printStackTrace();
            }
            boolean defaultVal = false;
            boolean isAliasSet = context.getApplicationContext()
                    .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .getBoolean(KEY_IS_SET_ALIAS, defaultVal);
            // Reads the same flag as isAliasSet; if saveAliasState(context, true) ran within the
            // 10 seconds, no second request is sent.
            if (!isAliasSet) {
                setAlias(context, alias);
            }
        }).start();
    }

    /**
     * Increments the static TagAliasOperator.sequence under a lock on TagAliasOperator.class, so
     * concurrent callers such as the delaySetAlias thread and the UI thread get distinct values;
     * starting from 0, two calls give 1 and then 2.
     */
    private static int nextSequence() {
        synchronized (TagAliasOperator.class) {
            return ++TagAliasOperator.sequence;
        }
    }

}
