package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

/**
 * Wires the code screen's views. It assigns the phone field, the code field, the request button
 * and the next button to the activity. Both buttons get a debouncing listener that calls the same
 * myClick, which tells them apart by view id. unbind clears the fields and both listeners, and may
 * run only once.
 */
public class AccountCancelGetCodeActivity_ViewBinding implements Unbinder {
  private AccountCancelGetCodeActivity target;

  private View viewObtainCode;

  private View viewNext;

  @UiThread
  public AccountCancelGetCodeActivity_ViewBinding(AccountCancelGetCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancelGetCodeActivity_ViewBinding(final AccountCancelGetCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_obtain_code, "field 'obtainCodeBtn' and method 'myClick'");
    // The request button is cast to TextView, which matches the type of the activity's
    // obtainCodeBtn field.
    target.obtainCodeBtn = Utils.castView(view, R.id.btn_obtain_code, "field 'obtainCodeBtn'", TextView.class);
    // Each clickable view is kept in its own field so unbind can remove that view's listener.
    viewObtainCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'myClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCancelGetCodeActivity target = this.target;
    // target is null after the first call, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNumber = null;
    target.edtCode = null;
    target.obtainCodeBtn = null;
    target.btnNext = null;

    viewObtainCode.setOnClickListener(null);
    viewObtainCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
