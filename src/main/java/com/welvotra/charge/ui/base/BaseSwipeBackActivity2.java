/*
 * Attaches a SwipeBackManager layout after super.onCreate, with a 0.5 scroll threshold and no
 * shadow. The manager is notified in onPostCreate and detached in onDestroy before super.
 */
package com.welvotra.charge.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.welvotra.charge.common.widget.swipeback.SwipeBackLayout;
import com.welvotra.charge.common.widget.swipeback.SwipeBackManager;

public class BaseSwipeBackActivity2 extends AppCompatActivity  {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackManager.attach(this);
        swipeBackLayout = SwipeBackManager.getSwipeBackLayout(this);
        // isSwipeBackEnabled is read only here, so changing its result later has no effect.
        swipeBackLayout.setEnableGesture(isSwipeBackEnabled());
        swipeBackLayout.setScrollThreshold(0.5f);
        swipeBackLayout.setEnableShadow(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackManager.onPostCreate(this);
    }



    @Override
    protected void onDestroy() {
        SwipeBackManager.detach(this);
        super.onDestroy();
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }
}
