/*
 * Binds only the done button. It finds the view, attaches a debouncing listener that forwards
 * clicks to myClick, and keeps the view so unbind can detach it. No activity fields are assigned,
 * so after the single-use target check unbind only clears that listener.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class AccountCancelSuccessActivity_ViewBinding implements Unbinder {
  private AccountCancelSuccessActivity target;

  private View viewDone;

  @UiThread
  public AccountCancelSuccessActivity_ViewBinding(AccountCancelSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancelSuccessActivity_ViewBinding(final AccountCancelSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_done, and the description text appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'myClick'");
    viewDone = view;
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
    AccountCancelSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
