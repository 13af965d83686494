/*
 * JPush broadcast receiver that forwards alias, tag and tag-check results to the TagAliasOperator
 * singleton, which issued those requests for JPushHelper, and logs the other SDK events. When a
 * notification is opened, its extras JSON is parsed into an AdItem. With usable extras it opens
 * MainActivity with JPushWebActivity on top, passing the title, URL and AdItem under
 * JPushWebActivity's extra keys. Otherwise it opens only MainActivity.
 */
package com.welvotra.charge.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.welvotra.charge.jpush.ads.AdItem;
import com.welvotra.charge.ui.activity.MainActivity;
import com.google.gson.Gson;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "MyJPushMessageReceiver";


    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Alias results reach TagAliasOperator only through this forward, including results for
        // requests made with a callback, such as cleanAlias.
        TagAliasOperator.getInstance().onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        TagAliasOperator.getInstance().onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        TagAliasOperator.getInstance().onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Mobile-number results stop at the superclass and, unlike tag and alias results, are not
        // forwarded.
        super.onMobileNumberOperatorResult(context, jPushMessage);

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.d(TAG, "[" + TAG + "]onMessage 收到自定义消息回调, 接收自定义消息内容 = " + customMessage.toString());
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // There is no super call here; the event is only logged.
        Log.d(TAG, "[" + TAG + "]onMultiActionClicked 回调");
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.d(TAG, "[" + TAG + "]onRegister 注册成功回调, 注册id = " + s);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Log.d(TAG, "[" + TAG + "]onCommandResult 注册失败回调, 错误信息 = " + cmdMessage.toString());
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
        Log.d(TAG, "[" + TAG + "]onConnected 长连接状态回调, 长连接状态 = " + connected);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        Log.d(TAG, "[" + TAG + "]onNotifyMessageDismiss 清除通知回调, 清除的通知内容 = " + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.d(TAG, "[" + TAG + "]onNotifyMessageArrived 收到通知回调, 接收到的通知内容 = " + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.d(TAG, "[" + TAG + "]onNotifyMessageOpened 点击通知回调, 点击的通知内容 = " + notificationMessage.toString());
        String json = notificationMessage.notificationExtras;
        // Gson returns null for a null or empty string, and the check below treats that the same
        // as missing extras.
        AdItem notificationExtras = new Gson().fromJson(json, AdItem.class);

        if (TextUtils.isEmpty(json) || notificationExtras == null) {
            launchHome(context);
        } else {
            Intent intentHome = new Intent(context, MainActivity.class);
            // NEW_TASK is needed because a receiver context is not an Activity; CLEAR_TOP removes
            // activities above an existing MainActivity in that task.
            intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent intentBannerDetail = new Intent(context, JPushWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(JPushWebActivity.TITLE_EXTRA, notificationMessage.notificationTitle);
            bundle.putString(JPushWebActivity.JUMP_URL_EXTRA, notificationExtras.getUrl());
            bundle.putSerializable(JPushWebActivity.NOTIFICATION_EXTRAS_KEY, notificationExtras);

            intentBannerDetail.putExtras(bundle);

            // startActivities puts the last Intent on top, so the web page shows first and Back
            // returns to MainActivity instead of leaving the app.
            Intent[] intents = {intentHome, intentBannerDetail};
            context.startActivities(intents);
        }

    }

    /**
     * Fallback when the notification has no usable extras; it uses the same flags as the detail
     * path.
     */
    private void launchHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
