/*
 * ButterKnife view binding for JPushWebActivity: the constructor finds the required container view
 * and assigns mContainer, and unbind clears it again.
 */
package com.welvotra.charge.jpush;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class JPushWebActivity_ViewBinding implements Unbinder {
  private JPushWebActivity target;

  @UiThread
  public JPushWebActivity_ViewBinding(JPushWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JPushWebActivity_ViewBinding(JPushWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.container is missing or is not a LinearLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    JPushWebActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
