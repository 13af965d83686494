/*
 * Connects ApplyInvoiceActivity's view fields to the views with matching ids and routes clicks on
 * the select-all box and the next button to its onClick. Both clickable views are kept so unbind
 * can remove their listeners after clearing the activity's fields, and unbind may run only once.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.common.widget.LoadMoreListView;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  private ApplyInvoiceActivity target;

  private View viewCbSelectAll;

  private View viewBtnNextStep;

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Missing or mistyped views throw at this point, naming the field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_useVoucher, "field 'listView'", LoadMoreListView.class);
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onClick'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    viewCbSelectAll = view;
    // Clicks go through a debouncing listener, so a rapid second click is ignored until the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFootView = Utils.findRequiredViewAsType(source, R.id.rl_foot_view, "field 'rlFootView'", RelativeLayout.class);
    target.llHasData = Utils.findRequiredViewAsType(source, R.id.ll_has_data, "field 'llHasData'", LinearLayout.class);
    target.tvLowestMoney = Utils.findRequiredViewAsType(source, R.id.tv_lowest_money, "field 'tvLowestMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyInvoiceActivity target = this.target;
    // Fails on a second call because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.cbSelectAll = null;
    target.tvTotalPrice = null;
    target.btnNextStep = null;
    target.rlFootView = null;
    target.llHasData = null;
    target.tvLowestMoney = null;

    // Clears the listeners, which hold the activity, before dropping the view references.
    viewCbSelectAll.setOnClickListener(null);
    viewCbSelectAll = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
  }
}
