/*
 * Generated ButterKnife binding for ReceiveCouponActivity. It looks up the list and the rl_all
 * layout in a root view, stores them in the activity's fields and routes rl_all clicks to
 * onViewClicked. unbind reverses all of this and works only once.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.common.widget.LoadMoreListView;

public class ReceiveCouponActivity_ViewBinding implements Unbinder {
  private ReceiveCouponActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View rlAllView;

  @UiThread
  public ReceiveCouponActivity_ViewBinding(ReceiveCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveCouponActivity_ViewBinding(final ReceiveCouponActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_useVoucher, "field 'listView'", LoadMoreListView.class);
    // One lookup serves both the field and the click listener. The description names both, so an
    // error for a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    // Fails if the view with id rl_all is not a RelativeLayout.
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so a double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveCouponActivity target = this.target;
    // A second unbind call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rlAll = null;

    // Removing the listener also drops the anonymous class's reference to the activity.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
  }
}
