/*
 * ButterKnife binder for MyIntergralExchangeActivity: a constructor finds the list view and the
 * empty view under a root view and stores them in the activity's fields, and unbind sets them back
 * to null. Unbind may run only once per binder.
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

public class MyIntergralExchangeActivity_ViewBinding implements Unbinder {
  private MyIntergralExchangeActivity target;

  @UiThread
  public MyIntergralExchangeActivity_ViewBinding(MyIntergralExchangeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntergralExchangeActivity_ViewBinding(MyIntergralExchangeActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_useVoucher, "field 'listView'", LoadMoreListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntergralExchangeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyView = null;
  }
}
