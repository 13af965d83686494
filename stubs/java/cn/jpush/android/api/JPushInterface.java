// A plain stand-in for the JPush SDK (the push service), which is not rebuilt here.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.pm.ResolveInfo;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Push service control. Notifications reach the app's receiver (the manifest receiver with action
 * {@link #ACTION_RECEIVE_MESSAGE}) through {@link #deliverNotification} and
 * {@link #openNotification}, which stand in for the push server and the user's tap; nothing
 * arrives while push is stopped. The alias, tags and mobile number set here are kept for this
 * process; each such operation answers the receiver at once with its sequence.
 */
public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_NOTIFICATION = "cn.jpush.android.NOTIFICATION";
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String EVENT_ARRIVED = "arrived";
    public static final String EVENT_OPENED = "opened";

    private static final String TAG = "JPush";
    private static boolean debugMode;
    private static boolean stopped;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static String mobileNumber;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts the push service; notifications may arrive from now on. */
    public static void init(Context context) {
        stopped = false;
        log("init " + context.getPackageName());
    }

    public static void stopPush(Context context) {
        stopped = true;
        log("push stopped");
    }

    /** @return whether stopPush was called since the last init or resumePush */
    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
        log("push resumed");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        answerAlias(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        answerAlias(context, sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags.clear();
        addTags(context, sequence, tags);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags.addAll(tags);
        answerTags(context, sequence);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags.removeAll(tags);
        answerTags(context, sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        tags.clear();
        answerTags(context, sequence);
    }

    public static void getAllTags(Context context, int sequence) {
        answerTags(context, sequence);
    }

    /** The receiver hears onCheckTagOperatorResult with whether the tag is set. */
    public static void checkTagBindState(Context context, int sequence, String tag) {
        JPushMessage message = message(sequence);
        message.checkTag = tag;
        message.tagCheckStateResult = tags.contains(tag);
        answer(context, receiver -> receiver.onCheckTagOperatorResult(context, message));
    }

    public static void setMobileNumber(Context context, int sequence, String mobileNumber) {
        JPushInterface.mobileNumber = mobileNumber;
        JPushMessage message = message(sequence);
        answer(context, receiver -> receiver.onMobileNumberOperatorResult(context, message));
    }

    /** @return the alias last set, or null */
    public static String getAlias() {
        return alias;
    }

    /** @return a copy of the tags now set */
    public static Set<String> getTags() {
        return new LinkedHashSet<>(tags);
    }

    /** @return the mobile number last set, or null */
    public static String getMobileNumber() {
        return mobileNumber;
    }

    private static void answerAlias(Context context, int sequence) {
        JPushMessage message = message(sequence);
        answer(context, receiver -> receiver.onAliasOperatorResult(context, message));
    }

    private static void answerTags(Context context, int sequence) {
        JPushMessage message = message(sequence);
        answer(context, receiver -> receiver.onTagOperatorResult(context, message));
    }

    private static JPushMessage message(int sequence) {
        JPushMessage message = new JPushMessage();
        message.sequence = sequence;
        message.alias = alias;
        message.tags = getTags();
        return message;
    }

    private static void answer(Context context, Consumer<JPushMessageReceiver> result) {
        for (BroadcastReceiver receiver : receivers(context)) {
            if (receiver instanceof JPushMessageReceiver) {
                result.accept((JPushMessageReceiver) receiver);
            }
        }
    }

    /**
     * A notification arrives: the app's receiver hears onNotifyMessageArrived. Part of this
     * stand-in, for tests and scripted runs.
     *
     * @return false when push is stopped or the app declares no receiver
     */
    public static boolean deliverNotification(Context context, NotificationMessage message) {
        return dispatch(context, message, EVENT_ARRIVED);
    }

    /**
     * The user taps a notification: the app's receiver hears onNotifyMessageOpened. Part of this
     * stand-in, for tests and scripted runs.
     *
     * @return false when push is stopped or the app declares no receiver
     */
    public static boolean openNotification(Context context, NotificationMessage message) {
        return dispatch(context, message, EVENT_OPENED);
    }

    private static boolean dispatch(Context context, NotificationMessage message, String event) {
        if (stopped) {
            log("push is stopped, dropped " + message);
            return false;
        }
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_NOTIFICATION, message);
        List<BroadcastReceiver> receivers = receivers(context);
        for (BroadcastReceiver receiver : receivers) {
            receiver.onReceive(context.getApplicationContext(), intent);
        }
        return !receivers.isEmpty();
    }

    /** New instances of the receivers the app declares for {@link #ACTION_RECEIVE_MESSAGE}. */
    private static List<BroadcastReceiver> receivers(Context context) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        List<BroadcastReceiver> receivers = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                receivers.add((BroadcastReceiver) Class.forName(info.activityInfo.name, true,
                        context.getClassLoader()).newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create receiver " + info.activityInfo.name, e);
            }
        }
        return receivers;
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
