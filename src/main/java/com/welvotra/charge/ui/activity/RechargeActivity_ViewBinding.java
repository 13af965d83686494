/*
 * Binds the views of RechargeActivity's layout to the activity's fields and sends clicks on six of
 * them to one handler, then undoes all of it on unbind. The constructor looks up each view by id
 * in the given root, casts it and stores it on the activity. Views that get click handlers are
 * also kept here, so unbind can detach their listeners before it nulls everything.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.ui.view.widget.TitleBarView;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Target activity. unbind sets it to null, and that is how a second unbind is detected.
   */
  private RechargeActivity activity;

  /**
   * Kept only so unbind can clear this view's click listener; the other View fields below serve
   * the same purpose.
   */
  private View tvPay1View;

  private View tvPay2View;

  private View tvPay3View;

  private View tvPay4View;

  private View btnRechargeView;

  private View rlChoingzhixieyiView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_pay1, "field 'tvPay1' and method 'onViewClicked'");
    // castView throws if the found view is not a Button, so the layout and the field type must
    // agree.
    target.tvPay1 = Utils.castView(view, R.id.tv_pay1, "field 'tvPay1'", Button.class);
    this.tvPay1View = view;
    // The debouncing listener drops clicks that arrive before its pending reset runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onViewClicked with the clicked view, so the activity
        // can tell the sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay2, "field 'tvPay2' and method 'onViewClicked'");
    target.tvPay2 = Utils.castView(view, R.id.tv_pay2, "field 'tvPay2'", Button.class);
    this.tvPay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay3, "field 'tvPay3' and method 'onViewClicked'");
    target.tvPay3 = Utils.castView(view, R.id.tv_pay3, "field 'tvPay3'", Button.class);
    this.tvPay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay4, "field 'tvPay4' and method 'onViewClicked'");
    target.tvPay4 = Utils.castView(view, R.id.tv_pay4, "field 'tvPay4'", Button.class);
    this.tvPay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    this.btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are bound without listeners, so no reference is kept here and unbind only
    // nulls the activity's fields.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et1'", EditText.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.cbSelect1 = Utils.findRequiredViewAsType(source, R.id.cb_select_1, "field 'cbSelect1'", CheckBox.class);
    target.cbSelect2 = Utils.findRequiredViewAsType(source, R.id.cb_select_2, "field 'cbSelect2'", CheckBox.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    // The layout container is bound as a click target like the buttons and shares the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_choingzhixieyi, "field 'rlChoingzhixieyi' and method 'onViewClicked'");
    target.rlChoingzhixieyi = Utils.castView(view, R.id.rl_choingzhixieyi, "field 'rlChoingzhixieyi'", RelativeLayout.class);
    this.rlChoingzhixieyiView = view;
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
    RechargeActivity target = this.activity;
    // A second unbind throws, because the first one already nulled activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvPay1 = null;
    target.tvPay2 = null;
    target.tvPay3 = null;
    target.tvPay4 = null;
    target.btnRecharge = null;
    target.et1 = null;
    target.tvYue = null;
    target.titleBar = null;
    target.cbSelect1 = null;
    target.cbSelect2 = null;
    target.tvMiddle = null;
    target.rlChoingzhixieyi = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the target activity.
    this.tvPay1View.setOnClickListener(null);
    this.tvPay1View = null;
    this.tvPay2View.setOnClickListener(null);
    this.tvPay2View = null;
    this.tvPay3View.setOnClickListener(null);
    this.tvPay3View = null;
    this.tvPay4View.setOnClickListener(null);
    this.tvPay4View = null;
    this.btnRechargeView.setOnClickListener(null);
    this.btnRechargeView = null;
    this.rlChoingzhixieyiView.setOnClickListener(null);
    this.rlChoingzhixieyiView = null;
  }
}
