/*
 * Binds ChargingCarListActivity's list view by id, from either the decor view or a given root, and
 * clears the field in unbind.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.common.widget.LoadMoreListView;

public class ChargingCarListActivity_ViewBinding implements Unbinder {
    private ChargingCarListActivity activity;

    @UiThread
    public ChargingCarListActivity_ViewBinding(ChargingCarListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargingCarListActivity_ViewBinding(ChargingCarListActivity target, View view) {
        this.activity = target;
        // Fails if the layout has no lv_useVoucher view or if that view is not a LoadMoreListView.
        target.listView = Utils.findRequiredViewAsType(view, R.id.lv_useVoucher, "field 'listView'", LoadMoreListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargingCarListActivity activity = this.activity;
        if (activity == null) {
            // Calling unbind a second time throws here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.listView = null;
        }
    }
}
