package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

/**
 * Wires the activity's views. The constructor finds three status texts and the cancel button in
 * the source view and assigns them to the activity's fields. It also gives the button a debouncing
 * click listener that forwards to myClick. unbind reverses this once by clearing the fields and
 * the listener.
 */
public class AccountCancelActivity_ViewBinding implements Unbinder {
  private AccountCancelActivity target;

  private View viewAccountCancel;

  @UiThread
  public AccountCancelActivity_ViewBinding(AccountCancelActivity target) {
    // The window's decor view is the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancelActivity_ViewBinding(final AccountCancelActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalanceState = Utils.findRequiredViewAsType(source, R.id.tv_balance_state, "field 'tvBalanceState'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvEnterpriseState = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_state, "field 'tvEnterpriseState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_account_cancel, "field 'btnAccountCancel' and method 'myClick'");
    target.btnAccountCancel = Utils.castView(view, R.id.btn_account_cancel, "field 'btnAccountCancel'", Button.class);
    // The button view is kept in its own field so unbind can detach its click listener.
    viewAccountCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCancelActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceState = null;
    target.tvOrderState = null;
    target.tvEnterpriseState = null;
    target.btnAccountCancel = null;

    viewAccountCancel.setOnClickListener(null);
    viewAccountCancel = null;
  }
}
