/*
 * Binds RefundAgreementActivity's one text view by id and clears it again on unbind, which throws
 * if called a second time.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class RefundAgreementActivity_ViewBinding implements Unbinder {
  private RefundAgreementActivity target;

  @UiThread
  public RefundAgreementActivity_ViewBinding(RefundAgreementActivity target) {
    // The decor view is the root under which tv_content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAgreementActivity_ViewBinding(RefundAgreementActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_content is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAgreementActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind always reaches the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
