/*
 * Keeps one shared instance that sends JPush alias, tag and mobile-number requests and matches
 * each asynchronous answer to a waiting callback by sequence number. handleAction stores the
 * optional callback under its sequence before sending, and the on*Result methods, called with
 * JPush's answers, hand the result text to that callback and then drop it.
 */
package com.welvotra.charge.jpush;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import java.util.Set;

/**
 * Sends the alias, tag and mobile number requests of JPushHelper to JPush. Each request carries a
 * sequence, and JPush answers MyJPushMessageReceiver with the same sequence.
 */
public class TagAliasOperator {

    private static final String TAG = "TagAliasOperator";

    /**
     * 请求序号，调用方每次请求前加一
     */
    public static int sequence;

    private static TagAliasOperator instance;

    /**
     * Pending callbacks keyed by sequence; a second request reusing a sequence replaces the
     * earlier callback, and an entry stays until an answer with that sequence arrives.
     */
    private final SparseArray<OperateCallback<String>> callbacks = new SparseArray<>();

    /**
     * Lazily creates the instance; synchronized so that two threads calling at once still get the
     * same object.
     */
    public static synchronized TagAliasOperator getInstance() {
        if (instance == null) {
            instance = new TagAliasOperator();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        handleAction(context, sequence, tagAliasBean, null);
    }

    /**
     * Action 1 sets the tags, 2 sets the alias or adds tags, 3 deletes, 4 gets all tags, 5 cleans
     * and 6 checks the first tag. A callback, if given, hears the result of this sequence.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean, OperateCallback<String> callback) {
        // The callback is stored before the JPush call, so an answer that comes back quickly can
        // still find it.
        if (callback != null) {
            callbacks.put(sequence, callback);
        }
        // For alias requests only action 2 sets the alias; any other action value deletes it.
        if (tagAliasBean.isAliasAction) {
            if (tagAliasBean.action == 2) {
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
            } else {
                JPushInterface.deleteAlias(context, sequence);
            }
            return;
        }
        // An action outside 1 to 6 sends nothing, and no answer ever clears a callback stored for
        // it.
        switch (tagAliasBean.action) {
            case 1:
                JPushInterface.setTags(context, sequence, tagAliasBean.tags);
                break;
            case 2:
                JPushInterface.addTags(context, sequence, tagAliasBean.tags);
                break;
            case 3:
                JPushInterface.deleteTags(context, sequence, tagAliasBean.tags);
                break;
            case 4:
                JPushInterface.getAllTags(context, sequence);
                break;
            case 5:
                JPushInterface.cleanTags(context, sequence);
                break;
            case 6:
                // Checks only the set's first element in its own iteration order; an empty set
                // throws NoSuchElementException and a null set throws NullPointerException.
                JPushInterface.checkTagBindState(context, sequence, tagAliasBean.tags.iterator().next());
                break;
        }
    }

    /**
     * 设置手机号
     */
    public void handleAction(Context context, int sequence, String mobileNumber) {
        // No callback is stored for this request, so its answer reaches no caller.
        JPushInterface.setMobileNumber(context, sequence, mobileNumber);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(jPushMessage, "alias " + jPushMessage.getAlias());
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(jPushMessage, "tags " + jPushMessage.getTags());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(jPushMessage, "tag " + jPushMessage.getCheckTag() + " bound " + jPushMessage.getTagCheckStateResult());
    }

    /**
     * Logs the result and passes it once to the callback of its sequence.
     */
    private void onResult(JPushMessage jPushMessage, String result) {
        Log.d(TAG, "[" + TAG + "]sequence " + jPushMessage.getSequence() + ", " + result);
        // The sequence comes from JPush's answer, so it matches the number passed to the request.
        OperateCallback<String> callback = callbacks.get(jPushMessage.getSequence());
        if (callback != null) {
            // Removing before calling means each callback runs at most once, even if a second
            // answer arrives with the same sequence.
            callbacks.remove(jPushMessage.getSequence());
            callback.onSuccess(result);
        }
    }

    /**
     * Mutable request description: action selects the JPush call, isAliasAction chooses the alias
     * branch, and tags or alias carry the data.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
