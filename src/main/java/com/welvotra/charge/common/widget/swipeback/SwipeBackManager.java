/*
 * Keeps one SwipeBackLayout per Activity in a static map. attach creates the layout once,
 * onPostCreate wraps the window content in it, and detach drops the entry. onPostCreate does
 * nothing for an Activity that was never attached.
 */
package com.welvotra.charge.common.widget.swipeback;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 为每个 Activity 保存一个 SwipeBackLayout。调用顺序：onCreate 中 attach，onPostCreate 中
 * onPostCreate（内容视图已设置后再包装窗口），onDestroy 中 detach。
 */
public class SwipeBackManager {
    private static final Map<Activity, SwipeBackLayout> LAYOUTS = new HashMap<>();

    public static void attach(Activity activity) {
        // A repeated attach keeps the existing layout rather than replacing it.
        if (!LAYOUTS.containsKey(activity)) {
            LAYOUTS.put(activity, new SwipeBackLayout(activity));
        }
    }

    /**
     * Null when attach was not called for this activity.
     */
    public static SwipeBackLayout getSwipeBackLayout(Activity activity) {
        return LAYOUTS.get(activity);
    }

    public static void onPostCreate(Activity activity) {
        SwipeBackLayout layout = LAYOUTS.get(activity);
        if (layout != null) {
            layout.attachToActivity(activity);
        }
    }

    public static void detach(Activity activity) {
        LAYOUTS.remove(activity);
    }
}
