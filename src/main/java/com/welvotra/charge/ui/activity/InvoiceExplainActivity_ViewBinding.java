/*
 * Binds InvoiceExplainActivity's single TextView field and clears it on unbind. The one-argument
 * constructor looks views up from the window's decor view. unbind nulls the field and throws if
 * called a second time.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class InvoiceExplainActivity_ViewBinding implements Unbinder {
  private InvoiceExplainActivity target;

  @UiThread
  public InvoiceExplainActivity_ViewBinding(InvoiceExplainActivity target) {
    // The activity's content view must already be set, or the required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceExplainActivity_ViewBinding(InvoiceExplainActivity target, View source) {
    this.target = target;

    // Throws if tv_content is missing from the layout or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InvoiceExplainActivity target = this.target;
    // The null target marks the binding as already cleared, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
