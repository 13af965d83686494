// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.widget.swipbackhelper;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.List;

/**
 * Per-activity swipe-back settings and the back navigation they lead to. The edge-swipe gesture
 * itself is not rebuilt here, so a page never slides and {@link #isSliding()} stays false; back
 * presses still go through {@link #backward()}.
 */
public class SwipeBackHelper {

    public interface SwipeBackCallback {
        boolean isSwipeBackSupported();

        void onSwipeSlide(float fractionAnywhere);

        void onSwipeCancel();

        void onSwipeExecuted();
    }

    private final Activity activity;
    private final SwipeBackCallback callback;
    private boolean swipeBackEnabled = true;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled;
    private int shadowResId;
    private boolean dimBackgroundEnabled;
    private boolean edgeSwipeEnabled;
    private float swipeThreshold = 0.3f;
    private boolean swipeBlocked;

    /**
     * App-wide set-up. The views listed would never start a swipe; with no gesture there is
     * nothing to keep.
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClasses) {
    }

    public SwipeBackHelper(Activity activity, SwipeBackCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public void setShadowResId(int resId) {
        shadowResId = resId;
    }

    public void setDimBackgroundEnabled(boolean enabled) {
        dimBackgroundEnabled = enabled;
    }

    public void setEdgeSwipeEnabled(boolean enabled) {
        edgeSwipeEnabled = enabled;
    }

    public void setSwipeThreshold(float threshold) {
        swipeThreshold = threshold;
    }

    public void setSwipeBlocked(boolean blocked) {
        swipeBlocked = blocked;
    }

    public boolean isSliding() {
        return false;
    }

    /**
     * Closes the activity, as the back key does.
     */
    public void backward() {
        activity.finish();
    }

    /**
     * Closes the activity after a completed swipe, without a second exit animation.
     */
    public void swipeBackward() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
