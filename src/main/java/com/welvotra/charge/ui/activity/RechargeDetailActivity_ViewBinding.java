/*
 * Binds the list view and its empty view from RechargeDetailActivity's layout onto the activity's
 * fields, and clears both on unbind.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.ui.view.AdapterEmptyView;

public class RechargeDetailActivity_ViewBinding implements Unbinder {
  private RechargeDetailActivity activity;

  @UiThread
  public RechargeDetailActivity_ViewBinding(RechargeDetailActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDetailActivity_ViewBinding(RechargeDetailActivity target, View source) {
    this.activity = target;

    // Each lookup throws if the id is absent or the view has the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_useVoucher, "field 'listView'", LoadMoreListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailActivity target = this.activity;
    // Only the first unbind succeeds; a repeat throws because activity is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.listView = null;
    target.emptyView = null;
  }
}
