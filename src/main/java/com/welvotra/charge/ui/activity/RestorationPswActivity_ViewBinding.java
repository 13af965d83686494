/*
 * Binds RestorationPswActivity's annotated fields to views found by id under a root view, wires
 * the two click targets, and undoes all of it in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Every lookup is required, so a missing id or a wrong
 * view type fails at bind time with the quoted field name in the error. The confirm button and the
 * get-code view are also kept here so that unbind can detach their listeners.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class RestorationPswActivity_ViewBinding implements Unbinder{

    private RestorationPswActivity target;

    private View submitButtonView;
    private View obtainCodeView;

    @UiThread
    public RestorationPswActivity_ViewBinding(RestorationPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RestorationPswActivity_ViewBinding(RestorationPswActivity target,
                                       View source) {
        this.target = target;

        target.edtCode = Utils.findRequiredViewAsType(source,
                R.id.edt_code, "field 'edtCode'",
                EditText.class);
        target.edtPhoneNumber = Utils
                .findRequiredViewAsType(source,
                        R.id.edt_phone_number, "field 'edtPhoneNumber'",
                        EditText.class);
        // The confirm button is both a bound field and a click source. Its clicks reach onClick
        // through a debouncing listener that drops rapid repeat clicks.
        View view = Utils
                .findRequiredView(source, R.id.btn_psw_queren,
                        "field 'btnPswQueren' and method 'onClick'");
        target.btnPswQueren = Utils.castView(view,
                R.id.btn_psw_queren, "field 'btnPswQueren'",
                Button.class);
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.edtPsw1 = Utils.findRequiredViewAsType(
                source, R.id.edt_psw1, "field 'edtPsw1'",
                EditText.class);
        target.edtPsw2 = Utils.findRequiredViewAsType(
                source, R.id.edt_psw2, "field 'edtPsw2'",
                EditText.class);
        target.edtPsw3 = Utils.findRequiredViewAsType(
                source, R.id.edt_psw3, "field 'edtPsw3'",
                EditText.class);
        // The get-code view is bound as a TextView, and its clicks reach obtainVerificationCode,
        // also debounced.
        view = Utils.findRequiredView(source,
                R.id.btn_obtain_code,
                "field 'obtainCodeBtn' and method 'obtainVerificationCode'");
        target.obtainCodeBtn = Utils.castView(view,
                R.id.btn_obtain_code, "field 'obtainCodeBtn'",
                TextView.class);
        obtainCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.obtainVerificationCode();
            }
        });

        target.rl2 = Utils.findRequiredViewAsType(source,
                R.id.rl_2, "field 'rl2'",
                RelativeLayout.class);
        target.rl3 = Utils.findRequiredViewAsType(source,
                R.id.rl_3, "field 'rl3'",
                RelativeLayout.class);
    }

    /**
     * Can run only once: a second call finds target null and throws. It nulls the activity's
     * fields and detaches both listeners, so the views keep no reference back to the activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        RestorationPswActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtCode = null;
        target.edtPhoneNumber = null;
        target.btnPswQueren = null;
        target.edtPsw1 = null;
        target.edtPsw2 = null;
        target.edtPsw3 = null;
        target.obtainCodeBtn = null;
        target.rl2 = null;
        target.rl3 = null;

        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        obtainCodeView.setOnClickListener(null);
        obtainCodeView = null;
    }
}
