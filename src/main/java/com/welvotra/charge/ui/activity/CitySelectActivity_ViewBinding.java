/*
 * Binds CitySelectActivity's recycler view by id, from either the decor view or a given root, and
 * clears the field in unbind.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
    private CitySelectActivity activity;

    @UiThread
    public CitySelectActivity_ViewBinding(CitySelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
        this.activity = target;
        // Throws if the layout lacks rv_city_select or if that view is not a RecyclerView.
        target.mRvCitySelect = Utils.findRequiredViewAsType(source, R.id.rv_city_select, "field 'mRvCitySelect'",
                RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CitySelectActivity activity = this.activity;
        // A second unbind throws because activity is already null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mRvCitySelect = null;
        }
    }
}
