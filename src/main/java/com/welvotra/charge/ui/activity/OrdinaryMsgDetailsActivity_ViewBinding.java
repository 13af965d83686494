/*
 * ButterKnife binder for OrdinaryMsgDetailsActivity: it finds the title, content and publish-time
 * TextViews under a root view and assigns them to the activity. Unbind nulls them, and may run
 * only once.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class OrdinaryMsgDetailsActivity_ViewBinding implements Unbinder {
  private OrdinaryMsgDetailsActivity target;

  @UiThread
  public OrdinaryMsgDetailsActivity_ViewBinding(OrdinaryMsgDetailsActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdinaryMsgDetailsActivity_ViewBinding(OrdinaryMsgDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdinaryMsgDetailsActivity target = this.target;
    // A second unbind sees target null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvPublishTime = null;
  }
}
