/*
 * Connects ChargingDetailsActivity's layout views to its fields and sends clicks on the end-charge
 * row to its onViewClicked method. The constructor looks up each id in a source view, the window's
 * decor view by default. Each lookup throws if the view is missing or has another type. unbind
 * nulls every bound field and removes the one click listener. A second call to unbind throws
 * IllegalStateException.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class ChargingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  private ChargingDetailsActivity target;

  /**
   * Kept separately so unbind can still reach the clickable view after the target's rlEndCharge
   * field has been nulled.
   */
  private View rlEndChargeView;

  @UiThread
  public ChargingDetailsActivity_ViewBinding(ChargingDetailsActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingDetailsActivity_ViewBinding(final ChargingDetailsActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the lookup fails.
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.tvSoc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tvSoc'", TextView.class);
    target.tvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_licenseNumber, "field 'tvLicenseNumber'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.rlItemProgress = Utils.findRequiredViewAsType(source, R.id.rl_item_progress, "field 'rlItemProgress'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvDianliu = Utils.findRequiredViewAsType(source, R.id.tv_dianliu, "field 'tvDianliu'", TextView.class);
    target.tvDianya = Utils.findRequiredViewAsType(source, R.id.tv_dianya, "field 'tvDianya'", TextView.class);
    target.tvDianliang = Utils.findRequiredViewAsType(source, R.id.tv_dianliang, "field 'tvDianliang'", TextView.class);
    target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_feiyong, "field 'tvFeiyong'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    View view;
    // A single lookup feeds both the rlEndCharge field and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_endcharge, "field 'rlEndCharge' and method 'onViewClicked'");
    target.rlEndCharge = Utils.castView(view, R.id.rl_endcharge, "field 'rlEndCharge'", RelativeLayout.class);
    rlEndChargeView = view;
    // The debouncing listener drops a rapid repeat tap, so the confirm dialog is not opened twice
    // by one burst of clicks.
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
    ChargingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.tvBrandName = null;
    target.tvSoc = null;
    target.tvLicenseNumber = null;
    target.ll1 = null;
    target.seekBar = null;
    target.rlItemProgress = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvDianliu = null;
    target.tvDianya = null;
    target.tvDianliang = null;
    target.tvFeiyong = null;
    target.tvShijian = null;
    target.llInfo = null;
    target.rlEndCharge = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    rlEndChargeView.setOnClickListener(null);
    rlEndChargeView = null;
  }
}
