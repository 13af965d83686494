/*
 * Connects ChargingInputCodeActivity's edit field and link button to its fields and sends button
 * clicks to onClick. unbind nulls both fields, removes the listener and throws if it is called a
 * second time.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class ChargingInputCodeActivity_ViewBinding implements Unbinder {
  private ChargingInputCodeActivity target;

  /**
   * Kept so unbind can detach the listener after the target's linkButton field has been nulled.
   */
  private View linkButtonView;

  @UiThread
  public ChargingInputCodeActivity_ViewBinding(ChargingInputCodeActivity target) {
    // Searches the whole window's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingInputCodeActivity_ViewBinding(final ChargingInputCodeActivity target, View source) {
    this.target = target;

    target.code_edit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
    View view;
    // A single lookup serves the field and the click listener, and it throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.link_button, "field 'linkButton' and method 'onClick'");
    target.linkButton = Utils.castView(view, R.id.link_button, "field 'linkButton'", Button.class);
    linkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingInputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_edit = null;
    target.linkButton = null;

    // Removing the listener drops its reference to the activity.
    linkButtonView.setOnClickListener(null);
    linkButtonView = null;
  }
}
