/*
 * Binds SelectCarModelActivity's rvCardModel field to the RecyclerView with id rv_card_model and
 * clears it again in unbind. The one-argument constructor searches from the activity window's
 * decor view, so the content view must already be set.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class SelectCarModelActivity_ViewBinding implements Unbinder {
  private SelectCarModelActivity target;

  @UiThread
  public SelectCarModelActivity_ViewBinding(SelectCarModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarModelActivity_ViewBinding(SelectCarModelActivity target, View source) {
    this.target = target;

    target.rvCardModel = Utils.findRequiredViewAsType(source, R.id.rv_card_model, "field 'rvCardModel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarModelActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardModel = null;
  }
}
