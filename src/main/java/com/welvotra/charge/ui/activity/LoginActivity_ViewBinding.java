/*
 * Connects the views of the login layout to the LoginActivity fields of the same names: fifteen
 * fields in all, five of which also get a click listener that forwards to target.onClick. The
 * constructor looks up each view by id and fails at once if any is missing or has the wrong type.
 * unbind reverses this by clearing the fields, detaching the five listeners and dropping the
 * target, and it may run only once.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call sees null and throws.
     */
    private LoginActivity target;

    /**
     * These five views keep click listeners; they are held here so unbind can detach them.
     */
    private View viewForgetPassword;
    private View viewLoginPhone;
    private View viewRegister;
    private View viewLoginType;
    private View viewGetCode;

    /**
     * Uses the window's decor view as the root for every id lookup.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not a TextView, and the quoted text names the field in that message.
        target.tvYongHu = Utils.findRequiredViewAsType(source, R.id.tv_yonghuming, "field 'tvYongHu'", TextView.class);
        target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'edtPsw'", EditText.class);
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
        // Each clickable view is found once, cast to the field's type, stored for unbind, and then
        // given its listener.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        viewForgetPassword = view;
        // ButterKnife's debouncing listener ignores a further click until the main thread runs its
        // re-enable task, so a double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_phone, "field 'btnLoginPhone' and method 'onClick'");
        target.btnLoginPhone = Utils.castView(view, R.id.btn_login_phone, "field 'btnLoginPhone'", Button.class);
        viewLoginPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_register, "field 'rlRegister' and method 'onClick'");
        target.rlRegister = Utils.castView(view, R.id.rl_register, "field 'rlRegister'", RelativeLayout.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        target.tvInputError = Utils.findRequiredViewAsType(source, R.id.tv_input_error, "field 'tvInputError'", TextView.class);
        target.tvInputErrorCode = Utils.findRequiredViewAsType(source, R.id.tv_input_error_code, "field 'tvInputErrorCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onClick'");
        target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        viewLoginType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlPhoneCode = Utils.findRequiredViewAsType(source, R.id.rl_phoneCode, "field 'rlPhoneCode'", RelativeLayout.class);
        target.rlPsw = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'rlPsw'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    }

    /**
     * Clears target first so that a repeated call fails, then nulls every bound field.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYongHu = null;
        target.edtPsw = null;
        target.edtPhoneNumber = null;
        target.tvForgetPassword = null;
        target.btnLoginPhone = null;
        target.rlRegister = null;
        target.ivLoginLogo = null;
        target.cbSelect = null;
        target.tvInputError = null;
        target.tvInputErrorCode = null;
        target.tvLoginType = null;
        target.rlPhoneCode = null;
        target.rlPsw = null;
        target.tvGetCode = null;
        target.edtCode = null;

        // Detaching each listener drops its reference to the activity before the view field is
        // released.
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
        viewLoginPhone.setOnClickListener(null);
        viewLoginPhone = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewLoginType.setOnClickListener(null);
        viewLoginType = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
    }
}
