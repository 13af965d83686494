/*
 * Connects ChargingBeforeActivity's layout views to its fields and sends clicks on four of them to
 * its onViewClicked method. The constructor looks up each id in a source view, the window's decor
 * view by default. It keeps the four clickable views in its own fields so that unbind can later
 * detach their listeners. unbind clears every field it set, and calling it a second time throws
 * IllegalStateException.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class ChargingBeforeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings have already been cleared.
   */
  private ChargingBeforeActivity target;

  /**
   * The clickable views are kept here as well as in the target, because unbind nulls the target's
   * fields before it removes these listeners.
   */
  private View rlChargeView;

  private View tvChepaiView;

  private View tvAddCarView;

  private View tvRechargeView;

  @UiThread
  public ChargingBeforeActivity_ViewBinding(ChargingBeforeActivity target) {
    // Searches the whole window, so the content view must already be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingBeforeActivity_ViewBinding(final ChargingBeforeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The string names the field in that
    // error message.
    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.chargingGunName = Utils.findRequiredViewAsType(source, R.id.charging_gun_name, "field 'chargingGunName'", TextView.class);
    target.chargingSpeed = Utils.findRequiredViewAsType(source, R.id.charging_speed, "field 'chargingSpeed'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    View view;
    // A single lookup serves both the field, through castView, and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_charge, "field 'rlCharge' and method 'onViewClicked'");
    target.rlCharge = Utils.castView(view, R.id.rl_charge, "field 'rlCharge'", RelativeLayout.class);
    rlChargeView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same method, which must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chepai, "field 'tvChepai' and method 'onViewClicked'");
    target.tvChepai = Utils.castView(view, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    tvChepaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChepaiHint = Utils.findRequiredViewAsType(source, R.id.tv_chepaiHint, "field 'tvChepaiHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addCar, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_addCar, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingBeforeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so any later call fails at the guard
    // above.
    this.target = null;

    target.stationName = null;
    target.chargingGunName = null;
    target.chargingSpeed = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.rlCharge = null;
    target.tvChepai = null;
    target.tvChepaiHint = null;
    target.tvAddCar = null;
    target.etMoney = null;
    target.tvRecharge = null;
    target.tvYue = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    rlChargeView.setOnClickListener(null);
    rlChargeView = null;
    tvChepaiView.setOnClickListener(null);
    tvChepaiView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
