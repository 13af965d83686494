/*
 * Binds the container LinearLayout of WebViewVoucherActivity by id and sets it back to null on
 * unbind. A second unbind throws, because the target reference is cleared the first time.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class WebViewVoucherActivity_ViewBinding implements Unbinder {
  private WebViewVoucherActivity target;

  @UiThread
  public WebViewVoucherActivity_ViewBinding(WebViewVoucherActivity target) {
    // Searches the activity's decor view, which holds the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewVoucherActivity_ViewBinding(WebViewVoucherActivity target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
