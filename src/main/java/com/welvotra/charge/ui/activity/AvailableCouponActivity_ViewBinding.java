/*
 * Connects `AvailableCouponActivity`'s two view fields to views found by id under a source view,
 * and `unbind` sets them back to null. The one-argument constructor uses the activity window's
 * decor view as the source.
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

public class AvailableCouponActivity_ViewBinding implements Unbinder {
  private AvailableCouponActivity target;

  @UiThread
  public AvailableCouponActivity_ViewBinding(AvailableCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailableCouponActivity_ViewBinding(AvailableCouponActivity target, View source) {
    this.target = target;

    // The lookup fails at once if the id is absent or the view is not of the requested type,
    // instead of leaving the field null.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_useVoucher, "field 'listView'", LoadMoreListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableCouponActivity target = this.target;
    // The target is cleared on the first call, so a second `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyView = null;
  }
}
