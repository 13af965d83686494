/*
 * Binds InvoiceSuccessDialog's views: the constructor finds the email text view and gives the
 * confirm button a debounced click listener that forwards to onViewClicked, and unbind clears
 * both.
 */
package com.welvotra.charge.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class InvoiceSuccessDialog_ViewBinding implements Unbinder {
  private InvoiceSuccessDialog target;

  private View btnConfirmView;

  /**
   * Both lookups are required, so a layout missing either id fails here. The button reference is
   * kept so unbind can detach its listener.
   */
  @UiThread
  public InvoiceSuccessDialog_ViewBinding(InvoiceSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceSuccessDialog target = this.target;
    // Unbinding works once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmail = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
