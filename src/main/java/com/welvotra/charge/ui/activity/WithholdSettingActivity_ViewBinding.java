/*
 * Binds the withhold switch, both radio groups and the five radio buttons of
 * WithholdSettingActivity by id, and sets all of them back to null on unbind. Each lookup requires
 * a view with that id and of the given class to be present in the source view. The stored target
 * is cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class WithholdSettingActivity_ViewBinding implements Unbinder {
  private WithholdSettingActivity target;

  @UiThread
  public WithholdSettingActivity_ViewBinding(WithholdSettingActivity target) {
    // Uses the activity's decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithholdSettingActivity_ViewBinding(WithholdSettingActivity target, View source) {
    this.target = target;

    // The string argument names the field and appears in the error raised when the view is missing
    // or has the wrong type.
    target.mSwitchWithhold = Utils.findRequiredViewAsType(source, R.id.switch_withhold, "field 'mSwitchWithhold'", Switch.class);
    target.mRgCoupon = Utils.findRequiredViewAsType(source, R.id.rg_coupon, "field 'mRgCoupon'", RadioGroup.class);
    target.mRgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'mRgPay'", RadioGroup.class);
    target.mRbDate = Utils.findRequiredViewAsType(source, R.id.rb_date, "field 'mRbDate'", RadioButton.class);
    target.mRbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'mRbPrice'", RadioButton.class);
    target.mRbNotCanCoupon = Utils.findRequiredViewAsType(source, R.id.rb_notCanCoupon, "field 'mRbNotCanCoupon'", RadioButton.class);
    target.mRbVoucher = Utils.findRequiredViewAsType(source, R.id.rb_voucher, "field 'mRbVoucher'", RadioButton.class);
    target.mRbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'mRbBalance'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithholdSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled makes any later unbind fail at once.
    this.target = null;

    target.mSwitchWithhold = null;
    target.mRgCoupon = null;
    target.mRgPay = null;
    target.mRbDate = null;
    target.mRbPrice = null;
    target.mRbNotCanCoupon = null;
    target.mRbVoucher = null;
    target.mRbBalance = null;
  }
}
