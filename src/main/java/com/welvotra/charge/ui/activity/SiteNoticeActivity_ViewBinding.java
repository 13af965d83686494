/*
 * Binds SiteNoticeActivity's tvRemark field to the TextView with id tv_remark and clears it in
 * unbind. The one-argument constructor searches from the activity window's decor view, so the
 * content view must already be set.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class SiteNoticeActivity_ViewBinding implements Unbinder {
  private SiteNoticeActivity target;

  @UiThread
  public SiteNoticeActivity_ViewBinding(SiteNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteNoticeActivity_ViewBinding(SiteNoticeActivity target, View source) {
    this.target = target;

    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteNoticeActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemark = null;
  }
}
