// A plain stand-in for the Umeng SDK (analytics and WeChat sign-in/share services), which is not rebuilt here.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics. Events are recorded in memory ({@link #getEvents()}); page and session calls are
 * only logged.
 */
public class MobclickAgent {

    public enum PageMode {
        /** Pages are counted only where the app reports them. */
        MANUAL
    }

    private static final List<String> events = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        UMConfigure.log("page collection " + mode);
    }

    public static synchronized void onEvent(Context context, String eventId) {
        events.add(eventId);
        UMConfigure.log("event " + eventId);
    }

    public static void onResume(Context context) {
        UMConfigure.log("resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        UMConfigure.log("pause " + context.getClass().getName());
    }

    public static void onKillProcess(Context context) {
        UMConfigure.log("kill process");
    }

    /**
     * The event ids recorded so far, oldest first. Part of this stand-in, for tests.
     */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
