/*
 * ButterKnife binder for NoviceGuidanceImageActivity: the constructor finds the GuideBanner under
 * a root view and stores it in guideBanner. Unbind nulls that field and refuses a second call.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;
import com.zcsy.widget.banner.GuideBanner;

public class NoviceGuidanceImageActivity_ViewBinding implements Unbinder {
  private NoviceGuidanceImageActivity target;

  @UiThread
  public NoviceGuidanceImageActivity_ViewBinding(NoviceGuidanceImageActivity target) {
    // Uses the window's decor view as the root, which needs the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoviceGuidanceImageActivity_ViewBinding(NoviceGuidanceImageActivity target, View source) {
    this.target = target;

    target.guideBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide, "field 'guideBanner'", GuideBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoviceGuidanceImageActivity target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBanner = null;
  }
}
