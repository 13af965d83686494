/*
 * Binds ChargeRecordActivity's views from its layout and routes list item clicks to its
 * onItemClick, then undoes all of it in unbind. The one-argument constructor searches the
 * activity's decor view. The two-argument one looks up each required view by id and casts it to
 * the field's type.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.ui.view.AdapterEmptyView;

public class ChargeRecordActivity_ViewBinding implements Unbinder {
    private ChargeRecordActivity activity;
    private View itemClickView;

    @UiThread
    public ChargeRecordActivity_ViewBinding(ChargeRecordActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeRecordActivity_ViewBinding(ChargeRecordActivity target, View view) {
        this.activity = target;
        View listView = Utils.findRequiredView(view, R.id.lv_useVoucher, "field 'listView' and method 'onItemClick'");
        target.listView = Utils.castView(listView, R.id.lv_useVoucher, "field 'listView'", LoadMoreListView.class);
        this.itemClickView = listView;
        ((AdapterView<?>) listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the adapter view and the position are forwarded; the clicked row view and
                // the row id are dropped.
                target.onItemClick(p0, p2);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeRecordActivity activity = this.activity;
        // unbind may run only once; a second call throws because activity is already null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.listView = null;
            activity.emptyView = null;
            activity.swipeRefresh = null;
            ((AdapterView<?>) this.itemClickView).setOnItemClickListener(null);
            this.itemClickView = null;
        }
    }
}
