/*
 * Fills MainActivity's view fields from a root view and wires the go-charging view's click to
 * onViewClicked, then clears both in unbind. The one-argument constructor searches the window's
 * decor view. Each required lookup throws if its id is missing or has the wrong type, and names
 * the field in the message.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.ui.view.widget.navigator.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * Kept separately because unbind nulls the target's field before removing the click listener.
     */
    private View goChargingView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_bar, "field 'mBottomBarLayout'", BottomBarLayout.class);
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", FrameLayout.class);
        target.poiGuideLayout = Utils.findRequiredViewAsType(source, R.id.poi_guide_layout, "field 'poiGuideLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_goCharging, "field 'mGoCharging' and method 'onViewClicked'");
        target.mGoCharging = Utils.castView(view, R.id.rl_goCharging, "field 'mGoCharging'", LinearLayout.class);
        goChargingView = view;
        // DebouncingOnClickListener ignores clicks that come right after an accepted one, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mIvScanLighting = Utils.findRequiredViewAsType(source, R.id.iv_scan_lighting, "field 'mIvScanLighting'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared first, so a second unbind throws here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomBarLayout = null;
        target.mMainContainer = null;
        target.poiGuideLayout = null;
        target.mGoCharging = null;
        target.mIvScanLighting = null;

        goChargingView.setOnClickListener(null);
        goChargingView = null;
    }
}
