/*
 * Connects a RecordPayConfirmActivity to its layout. The constructor looks up each required view
 * by id under a root view, casts it and stores it in the activity's fields. It also attaches
 * debounced click listeners to four views, and every one of them forwards to the activity's single
 * onViewClicked. unbind reverses this by nulling the fields and detaching those listeners, and it
 * can succeed only once per instance. The two-argument constructor does the work; the one-argument
 * form passes the window's decor view as the root.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class RecordPayConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private RecordPayConfirmActivity target;

  /**
   * Kept only so unbind can remove the click listener from this row; the next two view fields
   * serve the same purpose for their views.
   */
  private View youHuiQuanView;

  private View daiJinQuanView;

  private View payBtnView;

  /**
   * The electricity-detail link has no field on the activity, so this reference is the only handle
   * unbind has for clearing its listener.
   */
  private View electricityDetailView;

  @UiThread
  public RecordPayConfirmActivity_ViewBinding(RecordPayConfirmActivity target) {
    // Using the decor view as the root means any id anywhere in the activity's window hierarchy
    // can be resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordPayConfirmActivity_ViewBinding(final RecordPayConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the layout or the view has the wrong type. A layout change that drops or retypes one of
    // these views therefore fails at bind time rather than later.
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.payDetailStationName = Utils.findRequiredViewAsType(source, R.id.pay_detail_station_name, "field 'payDetailStationName'", TextView.class);
    target.tvPileInfo = Utils.findRequiredViewAsType(source, R.id.tv_pile_info, "field 'tvPileInfo'", TextView.class);
    target.tvGunInfo = Utils.findRequiredViewAsType(source, R.id.tv_gun_info, "field 'tvGunInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.tvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_licenseNumber, "field 'tvLicenseNumber'", TextView.class);
    target.tvBegintime = Utils.findRequiredViewAsType(source, R.id.tv_begintime, "field 'tvBegintime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.payDetailElectory = Utils.findRequiredViewAsType(source, R.id.pay_detail_electory, "field 'payDetailElectory'", TextView.class);
    target.payDetailCostTime = Utils.findRequiredViewAsType(source, R.id.pay_detail_cost_time, "field 'payDetailCostTime'", TextView.class);
    target.payDetailElectricityMoney = Utils.findRequiredViewAsType(source, R.id.pay_detail_electricity_money, "field 'payDetailElectricityMoney'", TextView.class);
    target.payDetailServiceMoney = Utils.findRequiredViewAsType(source, R.id.pay_detail_service_money, "field 'payDetailServiceMoney'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountMoney, "field 'tvDiscountMoney'", TextView.class);
    // Views that get listeners are fetched untyped first, so the same reference can be cast into
    // the field and also remembered for unbind.
    View view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "field 'llYouHuiQuan' and method 'onViewClicked'");
    target.llYouHuiQuan = Utils.castView(view, R.id.ll_youhuiquan, "field 'llYouHuiQuan'", LinearLayout.class);
    youHuiQuanView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // handled, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the activity must tell them apart by the id
        // of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daijinquan, "field 'llDaijinquan' and method 'onViewClicked'");
    target.llDaijinquan = Utils.castView(view, R.id.ll_daijinquan, "field 'llDaijinquan'", LinearLayout.class);
    daiJinQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_detail_pay_btn, "field 'payDetailPayBtn' and method 'onViewClicked'");
    target.payDetailPayBtn = Utils.castView(view, R.id.pay_detail_pay_btn, "field 'payDetailPayBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTotalMoney = Utils.findRequiredViewAsType(source, R.id.pay_total_money, "field 'payTotalMoney'", TextView.class);
    target.tvYouHuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_youhuimoney, "field 'tvYouHuiMoney'", TextView.class);
    target.tvVoucherMoney = Utils.findRequiredViewAsType(source, R.id.tv_voucherMoney, "field 'tvVoucherMoney'", TextView.class);
    target.payDetailMoney = Utils.findRequiredViewAsType(source, R.id.pay_detail_money, "field 'payDetailMoney'", TextView.class);
    // Only the click handler is bound here. The description mentions no field because this view is
    // not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_go_electricityDetail, "method 'onViewClicked'");
    electricityDetailView = view;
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
    // Copying to a local and nulling this.target before any clearing makes a second unbind fail
    // fast instead of clearing the fields again.
    RecordPayConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.tvDingdanhao = null;
    target.tvPayStatus = null;
    target.payDetailStationName = null;
    target.tvPileInfo = null;
    target.tvGunInfo = null;
    target.tvAddress = null;
    target.llCar = null;
    target.tvBrandName = null;
    target.tvLicenseNumber = null;
    target.tvBegintime = null;
    target.tvEndtime = null;
    target.payTime = null;
    target.payDetailElectory = null;
    target.payDetailCostTime = null;
    target.payDetailElectricityMoney = null;
    target.payDetailServiceMoney = null;
    target.llDiscount = null;
    target.tvDiscountMoney = null;
    target.llYouHuiQuan = null;
    target.llDaijinquan = null;
    target.rlPay = null;
    target.payDetailPayBtn = null;
    target.payTotalMoney = null;
    target.tvYouHuiMoney = null;
    target.tvVoucherMoney = null;
    target.payDetailMoney = null;

    // Removing the listeners drops the anonymous listeners, and with them their captured reference
    // to the activity.
    youHuiQuanView.setOnClickListener(null);
    youHuiQuanView = null;
    daiJinQuanView.setOnClickListener(null);
    daiJinQuanView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    electricityDetailView.setOnClickListener(null);
    electricityDetailView = null;
  }
}
