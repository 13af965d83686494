/*
 * Binds ChargingCarActivity's recycler view and wires the add-car button to onViewClicked, then
 * clears both in unbind. The button uses ButterKnife's debouncing listener, so rapid repeated taps
 * do not each reach onViewClicked.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class ChargingCarActivity_ViewBinding implements Unbinder {
    private ChargingCarActivity activity;
    private View clickView;

    @UiThread
    public ChargingCarActivity_ViewBinding(ChargingCarActivity target) {
        // Lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargingCarActivity_ViewBinding(ChargingCarActivity target, View source) {
        this.activity = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_charging_car, "field 'recyclerView'",
                RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_add_car, "method 'onViewClicked'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChargingCarActivity activity = this.activity;
        // A second unbind throws because activity has already been cleared.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.recyclerView = null;
            // Detaching the listener drops the button's reference to this binding and its target.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
