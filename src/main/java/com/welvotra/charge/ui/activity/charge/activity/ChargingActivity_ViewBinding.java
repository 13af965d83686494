/*
 * Connects a ChargingActivity to the views of its layout. Each field is filled by looking up its
 * id and casting the view to the field's widget type, and taps on the charge button are passed on
 * to the activity's onClick. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches any root it is given. unbind clears every field and
 * the listener and may run only once, because the first call nulls target and a second call
 * throws.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class ChargingActivity_ViewBinding implements Unbinder {
  private ChargingActivity target;

  /**
   * Kept apart from target.btnCharge so that unbind can still detach the click listener after that
   * activity field has been cleared.
   */
  private View btnChargeView;

  @UiThread
  public ChargingActivity_ViewBinding(ChargingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingActivity_ViewBinding(final ChargingActivity target, View source) {
    this.target = target;

    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onClick'");
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", Button.class);
    btnChargeView = view;
    // Butter Knife's debouncing listener drops a tap that arrives while the previous one is still
    // being debounced, so a quick burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.elec = Utils.findRequiredViewAsType(source, R.id.elec, "field 'elec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.soc = Utils.findRequiredViewAsType(source, R.id.soc, "field 'soc'", TextView.class);
    target.chargingGunName = Utils.findRequiredViewAsType(source, R.id.charging_gun_name, "field 'chargingGunName'", TextView.class);
    target.chargingSpeed = Utils.findRequiredViewAsType(source, R.id.charging_speed, "field 'chargingSpeed'", TextView.class);
    target.tvDianliu = Utils.findRequiredViewAsType(source, R.id.tv_dianliu, "field 'tvDianliu'", TextView.class);
    target.tvDianya = Utils.findRequiredViewAsType(source, R.id.tv_dianya, "field 'tvDianya'", TextView.class);
    target.relPrompt = Utils.findRequiredViewAsType(source, R.id.rel_prompt, "field 'relPrompt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingActivity target = this.target;
    // A null target means unbind already ran, and throwing here stops a second pass from touching
    // an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stationName = null;
    target.btnCharge = null;
    target.time = null;
    target.elec = null;
    target.price = null;
    target.soc = null;
    target.chargingGunName = null;
    target.chargingSpeed = null;
    target.tvDianliu = null;
    target.tvDianya = null;
    target.relPrompt = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer holds on to the activity.
    btnChargeView.setOnClickListener(null);
    btnChargeView = null;
  }
}
