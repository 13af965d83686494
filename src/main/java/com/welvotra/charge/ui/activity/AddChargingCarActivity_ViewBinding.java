/*
 * Connects AddChargingCarActivity's view fields to the views with matching ids and routes clicks
 * on the add button, the brand row and the prefix text to onViewClicked. The constructor looks
 * each view up under the window's decor view or a given root, keeping the three clickable views in
 * fields. unbind later nulls the activity's fields, removes those click listeners and may run only
 * once.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.welvotra.charge.ui.view.widget.TitleBarView;

public class AddChargingCarActivity_ViewBinding implements Unbinder {
  private AddChargingCarActivity target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewBtnAddCar;

  private View viewRlSelectCarBrand;

  private View viewTvSelectNum;

  @UiThread
  public AddChargingCarActivity_ViewBinding(AddChargingCarActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChargingCarActivity_ViewBinding(final AddChargingCarActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.evInputCarNum = Utils.findRequiredViewAsType(source, R.id.et_input_car_num, "field 'evInputCarNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'btnAddCar' and method 'onViewClicked'");
    target.btnAddCar = Utils.castView(view, R.id.btn_add_car, "field 'btnAddCar'", Button.class);
    viewBtnAddCar = view;
    // The debouncing listener ignores further clicks until a re-enable posted after the first
    // click has run, which keeps a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_car_brand, "field 'rlSelectCarBrand' and method 'onViewClicked'");
    target.rlSelectCarBrand = Utils.castView(view, R.id.rl_select_car_brand, "field 'rlSelectCarBrand'", RelativeLayout.class);
    viewRlSelectCarBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_num, "field 'tvSelectNum' and method 'onViewClicked'");
    target.tvSelectNum = Utils.castView(view, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    viewTvSelectNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardModel = Utils.findRequiredViewAsType(source, R.id.tv_card_model, "field 'tvCardModel'", TextView.class);
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChargingCarActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evInputCarNum = null;
    target.btnAddCar = null;
    target.rlSelectCarBrand = null;
    target.titleBar = null;
    target.tvSelectNum = null;
    target.tvCardModel = null;
    target.rl_container = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewBtnAddCar.setOnClickListener(null);
    viewBtnAddCar = null;
    viewRlSelectCarBrand.setOnClickListener(null);
    viewRlSelectCarBrand = null;
    viewTvSelectNum.setOnClickListener(null);
    viewTvSelectNum = null;
  }
}
