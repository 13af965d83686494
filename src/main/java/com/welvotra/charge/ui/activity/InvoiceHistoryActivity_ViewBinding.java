/*
 * Binds InvoiceHistoryActivity's LoadMoreListView field and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind nulls the
 * target and the field, and throws if the binding was already cleared.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.common.widget.LoadMoreListView;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryActivity target;

  @UiThread
  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target, View source) {
    this.target = target;

    // Throws if lv_useVoucher is absent or is not a LoadMoreListView, so a layout change surfaces
    // when the screen opens.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_useVoucher, "field 'listView'", LoadMoreListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InvoiceHistoryActivity target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
