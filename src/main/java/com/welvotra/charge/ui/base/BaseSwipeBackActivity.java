/*
 * Adds swipe-back to an Activity through SwipeBackHelper. The helper is configured before
 * super.onCreate for left-edge swipes only, with a 0.3 threshold, a shadow drawable and a dimmed
 * background. The Back key is routed through the helper.
 */
package com.welvotra.charge.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.welvotra.charge.R;
import com.zcsy.widget.swipbackhelper.SwipeBackHelper;

public class BaseSwipeBackActivity extends AppCompatActivity implements SwipeBackHelper.SwipeBackCallback {

    private SwipeBackHelper swipeBackHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // isSwipeBackEnabled is read only this once, before super.onCreate, so subclasses must
        // return a fixed value.
        initSwipeBack();
        super.onCreate(savedInstanceState);
    }

    private void initSwipeBack() {
        swipeBackHelper = new SwipeBackHelper(this, this);
        swipeBackHelper.setSwipeBackEnabled(isSwipeBackEnabled());
        swipeBackHelper.setLeftSwipeEnabled(true);
        swipeBackHelper.setRightSwipeEnabled(false);
        swipeBackHelper.setShadowResId(R.drawable.swipeback_shadow);
        swipeBackHelper.setDimBackgroundEnabled(true);
        swipeBackHelper.setEdgeSwipeEnabled(true);
        swipeBackHelper.setSwipeThreshold(0.3f);
        swipeBackHelper.setSwipeBlocked(false);
    }

    @Override
    public boolean isSwipeBackSupported() {
        return true;
    }

    @Override
    public void onSwipeSlide(float fractionAnywhere) {

    }

    @Override
    public void onSwipeCancel() {

    }

    @Override
    public void onSwipeExecuted() {
        // A completed swipe closes the screen through the helper.
        swipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while a swipe is in progress and otherwise go to the helper
        // instead of super.
        if (!swipeBackHelper.isSliding()) swipeBackHelper.backward();
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }
}
