/*
 * Resets a forgotten password or changes the current one, with the mode taken from the
 * setting_psw_type extra read in initData. In mode 1 the phone and verification-code rows are
 * shown; in mode 2 the cached user's mobile is filled in and locked, and the old-password row is
 * shown instead. One text watcher on all five inputs enables the confirm button only when that
 * mode's required fields are non-empty. Getting a code takes two chained requests:
 * CheckMobileVcode checks the number, then the countdown starts and ApplyCode asks for the code.
 * Submitting validates the fields, then either sends ForgetPasswordLoader and finishes, or sends
 * UpdatePasswordLoader and then logs out to the login screen.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.data.network.loader.ApplyCode;
import com.welvotra.charge.data.network.loader.CheckMobileVcode;
import com.welvotra.charge.data.network.loader.ForgetPasswordLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.UpdatePasswordLoader;
import com.welvotra.charge.data.network.loader.UserLogout;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.CheckMobileModel;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.navigation.ActivityStackManager;
import com.welvotra.charge.ui.view.widget.TimeCount;
import com.welvotra.charge.util.EditTextUtils;
import com.zcsy.lib.util.StringUtils;
import com.zcsy.lib.util.ValidateUtils;

@ValueAnnotation(R.layout.activity_restorationpsw)

@Route(path = "/com/welvotra/restorationPsw")
public class RestorationPswActivity extends BaseActivity {

    @BindView(R.id.edt_code)
    EditText edtCode;
    private Context context;
    /**
     * Countdown shown on the get-code button. It is created in initViewsAndEvents and nulled in
     * onDestroy, which is why the check-mobile callback tests it for null before starting it.
     */
    private TimeCount obtainCodeTimer;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.btn_psw_queren)
    Button btnPswQueren;
    /**
     * True from the moment ApplyCode is sent until it answers either way. While it is set, a tap
     * on the get-code button only shows the already-sent hint.
     */
    private boolean codeRequested = false;
    /**
     * Stays 0 when the activity is opened without a matching extra. Then onTitleBarReady changes
     * no views, updateConfirmButton uses its three-password branch, and submitForm does nothing.
     */
    private int pswType; // 1: 忘记密码 , 2: 修改密码
    @BindView(R.id.edt_psw1)
    EditText edtPsw1;
    @BindView(R.id.edt_psw2)
    EditText edtPsw2;
    @BindView(R.id.edt_psw3)
    EditText edtPsw3;
    @BindView(R.id.btn_obtain_code)
    TextView obtainCodeBtn;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    /**
     * Busy flag shared by CheckMobileVcode, ForgetPasswordLoader and UpdatePasswordLoader. While
     * any one of them is in flight, a new call to any of the three returns without sending
     * anything. Every success and error callback of the three clears it.
     */
    private boolean requesting = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers through
        // RestorationPswActivity_ViewBinding, using the window's decor view as the root.
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown. Nulling the field makes a check-mobile response that arrives
        // after this return early, without starting the timer or sending ApplyCode.
        if (obtainCodeTimer != null) {
            obtainCodeTimer.cancel();
            obtainCodeTimer = null;
        }
    }
    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }
    @Override
    protected void onTitleBarReady() {
        // Uses pswType as read in initData. In mode 1 the phone stays editable and rl2 (the code
        // row) is shown; in mode 2 the phone comes from the cache and is locked, and rl3 replaces
        // rl2.
        if (pswType == 1) {
            titleBar.setTitleRes(R.string.restoration_password);
            edtPhoneNumber.setEnabled(true);
            rl2.setVisibility(View.VISIBLE);
            rl3.setVisibility(View.GONE);
        } else if (pswType == 2) {
            titleBar.setTitleRes(R.string.change_password);
            // Change-password mode dereferences getUser().userInfo directly, so it needs a cached
            // user.
            User.UserInfo user = UserCache.getInstance().getUser().userInfo;
            edtPhoneNumber.setText(user.mobile);
            edtPhoneNumber.setEnabled(false);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getInt returns 0 when the key is missing, which is the same value pswType keeps when
        // there are no extras at all.
        if (getIntent().getExtras() != null) {
            pswType = getIntent().getExtras().getInt("setting_psw_type");
        }
    }
    /**
     * All five fields share this one watcher. Every change re-evaluates the confirm button from
     * scratch, so it does not matter which field fired.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateConfirmButton();
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        bindInputWatchers();
        context = this;
        // The timer draws on obtainCodeBtn. It must exist before any get-code request succeeds,
        // because onCheckMobileLoaded starts it.
        obtainCodeTimer = new TimeCount(this);
        obtainCodeTimer.setTargetView(obtainCodeBtn);
        EditTextUtils.setupPasswordInput(edtPsw1);
        EditTextUtils.setupPasswordInput(edtPsw2);
    }
    private void bindInputWatchers() {
        // The button starts dimmed to match the empty fields. From then on, updateConfirmButton
        // sets both its alpha and its enabled state.
        btnPswQueren.setAlpha(0.3f);
        edtPhoneNumber.addTextChangedListener(inputWatcher);
        edtCode.addTextChangedListener(inputWatcher);
        edtPsw1.addTextChangedListener(inputWatcher);
        edtPsw2.addTextChangedListener(inputWatcher);
        edtPsw3.addTextChangedListener(inputWatcher);
    }
    /**
     * Mode 1 needs the phone, the code and both new passwords; any other mode needs the three
     * password fields. Passwords are trimmed but the phone and code are not, so a phone of a
     * single space counts as filled here and is checked separately by isMobile in submitForm.
     * Example: mode 2 with psw1 "abc123", psw2 "   " and psw3 "old" gives a trimmed empty psw2, so
     * the button is disabled at alpha 0.3.
     */
    private void updateConfirmButton() {
        if (pswType == 1) {
            String phoneNumber = edtPhoneNumber.getText().toString();
            String edtcode = edtCode.getText().toString();
            String psw1 = edtPsw1.getText().toString().trim();
            String psw2 = edtPsw2.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(edtcode) || TextUtils.isEmpty(psw1) || TextUtils.isEmpty(psw2)) {
                btnPswQueren.setEnabled(false);
                btnPswQueren.setAlpha(0.3f);
            } else {
                btnPswQueren.setEnabled(true);
                btnPswQueren.setAlpha(1.0f);
            }
        } else {
            String psw1 = edtPsw1.getText().toString().trim();
            String psw2 = edtPsw2.getText().toString().trim();
            String psw3 = edtPsw3.getText().toString().trim();
            if (TextUtils.isEmpty(psw1) || TextUtils.isEmpty(psw2) || TextUtils.isEmpty(psw3)) {
                btnPswQueren.setEnabled(false);
                btnPswQueren.setAlpha(0.3f);
            } else {
                btnPswQueren.setEnabled(true);
                btnPswQueren.setAlpha(1.0f);
            }
        }
    }
    /**
     * 获取验证码
     */
    @OnClick(R.id.btn_obtain_code)
    public void obtainVerificationCode() {
        // Checks the phone format first and then the pending-ApplyCode flag. The code field is
        // cleared only when a new request is about to go out.
        String phoneNumber = edtPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber) || !ValidateUtils.isMobile(phoneNumber)) {
            showToast(getString(R.string.hint_input_phone_number));
            return;
        }
        if (codeRequested) {
            showToast(getString(R.string.hint_code_already_sent));
            return;
        }
        edtCode.setText("");
        sendVerificationCode(phoneNumber);
    }
    /**
     * This is the first step of getting a code. CheckMobileVcode must return result true before
     * ApplyCode is sent; a false result only shows the not-registered toast and sends nothing.
     * Calls made while requesting is set are dropped silently.
     */
    private void sendVerificationCode(final String phoneNumber) {
        if (!requesting) {
            requesting = true;
            CheckMobileVcode checkMobile = new CheckMobileVcode(phoneNumber);
            checkMobile.setLoadListener(new LoaderListener() {
                @Override
                public void onLoadEnd(int pageflag,Object res ) {
                    onCheckMobileLoaded(pageflag,(CheckMobileModel)res);
                }
                public void onCheckMobileLoaded(int pageflag,CheckMobileModel model) {
                    requesting = false;
                    if (model.result) {
                        if (obtainCodeTimer == null) {
                            return;
                        }
                        // Countdown starts before ApplyCode is sent; if that request fails,
                        // resetObtainCodeButton stops it and re-enables the button.
                        obtainCodeTimer.start();
                        applyForCode(phoneNumber);
                    } else {
                        showToast("该手机号未注册");
                    }
                }
                @Override
                public void onLoadError(int pageflag,int errCode, String errMsg) {
                    requesting = false;
                    showToast(errMsg);
                }
            });
            checkMobile.reload();
        }
    }
    /**
     * codeRequested is set before sending, so repeated taps during the request get the
     * already-sent hint. Both callbacks clear the flag and move focus to the code field. Only the
     * error path also stops the countdown, through resetObtainCodeButton.
     */
    private void applyForCode(final String phone) {
        codeRequested = true;
        ApplyCode code = new ApplyCode(phone);
        code.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag,Object res ) {
                handleApplyCodeResult(pageflag,(BaseData)res);
            }
            public void handleApplyCodeResult(int pageflag,BaseData result) {
                showToast("验证码已发送");
                edtCode.setFocusable(true);
                edtCode.requestFocus();
                codeRequested = false;
            }
            @Override
            public void onLoadError(int pageflag,int errCode, String errMsg) {
                showToast(errMsg);
                edtCode.setFocusable(true);
                edtCode.requestFocus();
                codeRequested = false;
                resetObtainCodeButton();
            }
        });
        code.reload();
    }
    /**
     * Cancels the countdown if there is one, then makes the get-code button tappable again with
     * resend text.
     */
    private void resetObtainCodeButton() {
        if (obtainCodeTimer != null) {
            obtainCodeTimer.cancel();
        }
        obtainCodeBtn.setClickable(true);
        obtainCodeBtn.setText("重新发送");
    }
    // 点击确定时候读取信息
    private void submitForm() {
        // Checks run in order and stop at the first failure, each with its own toast: phone
        // format, code present, both passwords present, passwords equal, then each password
        // against isValidPassword. Example: psw1 "abc123" and psw2 "abc124" stop at the mismatch
        // hint before any format check runs.
        if (pswType == 1) {
            String phoneNumber = edtPhoneNumber.getText().toString();
            String code = edtCode.getText().toString();
            String psw1 = edtPsw1.getText().toString().trim();
            String psw2 = edtPsw2.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber) || !ValidateUtils.isMobile(phoneNumber)) {
                showToast(getString(R.string.hint_input_phone_number));
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast(getString(R.string.hint_input_verification_code));
                return;
            }
            if (TextUtils.isEmpty(psw1)) {
                showToast(getString(R.string.hint_input_pswok));
                return;
            }
            if (TextUtils.isEmpty(psw2)) {
                showToast(getString(R.string.hint_input_pswok));
                return;
            }
            if (!StringUtils.equals(psw1, psw2)) {
                showToast(getString(R.string.hint_input_pswok2));
                return;
            }
            if (TextUtils.isEmpty(psw1) || !ValidateUtils.isValidPassword(psw1)) {
                showToast("密码应为6-18位字母与数字组合！");
                return;
            }
            if (TextUtils.isEmpty(psw2) || !ValidateUtils.isValidPassword(psw2)) {
                showToast("密码应为6-18位字母与数字组合！");
                return;
            }
            obtainCodeTimer.onCancel();
            resetPassword(phoneNumber, code, psw1, psw2);
        } else if (pswType == 2) {
            // psw3 is the current password and is sent as orgpasswd. Only psw1 and psw2 are
            // compared and format-checked; psw3 just has to be non-empty.
            String psw1 = edtPsw1.getText().toString().trim();
            String psw2 = edtPsw2.getText().toString().trim();
            String psw3 = edtPsw3.getText().toString().trim();
            if (TextUtils.isEmpty(psw1)) {
                showToast(getString(R.string.hint_input_pswok));
                return;
            }
            if (TextUtils.isEmpty(psw2)) {
                showToast(getString(R.string.hint_input_pswok));
                return;
            }
            if (TextUtils.isEmpty(psw3)) {
                showToast(getString(R.string.hint_input_pswok));
                return;
            }
            if (!StringUtils.equals(psw1, psw2)) {
                showToast(getString(R.string.hint_input_pswok2));
                return;
            }
            if (TextUtils.isEmpty(psw1) || !ValidateUtils.isValidPassword(psw1)) {
                showToast("密码应为6-18位字母与数字组合！");
                return;
            }
            if (TextUtils.isEmpty(psw2) || !ValidateUtils.isValidPassword(psw2)) {
                showToast("密码应为6-18位字母与数字组合！");
                return;
            }
            obtainCodeTimer.onCancel();
            updatePassword(psw3, psw1, psw2);
        }
    }
    /**
     * On success the activity only finishes and leaves the login state untouched. On error
     * requesting is cleared, so the user can submit again.
     */
    private void resetPassword(String phoneNum, String codemsg, String passwd, String repasswd) {
        if (!requesting) {
            requesting = true;
            ForgetPasswordLoader forgetPasswordLoader = new ForgetPasswordLoader(phoneNum, codemsg, passwd, repasswd);
            forgetPasswordLoader.setLoadListener(new LoaderListener() {
                @Override
                public void onLoadEnd(int pageflag,Object res) {
                    handleResetResult(pageflag,(BaseData)res);
                }
                public void handleResetResult(int pageflag,BaseData model) {
                    Log.e("devtag", "忘记密码调用成功");
                    requesting = false;
                    finish();
                }
                @Override
                public void onLoadError(int pageflag,int errCode, String errMsg) {
                    requesting = false;
                    showToast(errMsg);
                }
            });
            forgetPasswordLoader.reload();
        }
    }
    /**
     * Success chains straight into logout, ending the session once the new password is accepted.
     * An error only shows its message and clears requesting.
     */
    private void updatePassword(String orgpasswd, String passwd, String repasswd) {
        if (!requesting) {
            requesting = true;
            UpdatePasswordLoader updatePasswordLoader = new UpdatePasswordLoader(orgpasswd, passwd, repasswd);
            updatePasswordLoader.setLoadListener(new LoaderListener() {
                @Override
                public void onLoadEnd(int pageflag,Object res) {
                    handleUpdateResult(pageflag,(BaseData)res);
                }
                public void handleUpdateResult(int pageflag,BaseData model) {
                    requesting = false;
                    logout();
                }
                @Override
                public void onLoadError(int pageflag,int errCode, String errMsg) {
                    requesting = false;
                    showToast(errMsg);
                }
            });
            updatePasswordLoader.reload();
        }
    }
    /**
     * Both outcomes end at the login screen. A failed logout still clears local login state
     * through navigateToLogin and then shows the error.
     */
    public void logout() {
        UserLogout userLogout = new UserLogout();
        userLogout.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag,Object o) {
                handleLogoutResult(pageflag,(BaseData)o);
            }

            public void handleLogoutResult(int pageflag,BaseData res) {
                navigateToLogin();
            }

            @Override
            public void onLoadError(int pageflag,int errCode, String errMsg) {
                navigateToLogin();
                Toast.makeText(RestorationPswActivity.this,errMsg, Toast.LENGTH_SHORT).show();
            }

        });
        userLogout.reload();
    }
    @OnClick(R.id.btn_psw_queren)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_psw_queren:
                submitForm();
                break;
        }
    }
    /**
     * Clears the cached user and the saved login flag before opening the login route, so the login
     * screen starts signed out. finishOtherActivities then closes the rest of the stack except
     * LoginActivity.
     */
    private void navigateToLogin() {
        UserCache.getInstance().clear();
        UserHelper.saveLoginStatus(false);
        ARouter.getInstance().build("/com/welvotra/LoginActivity")
                .withTransition(R.anim.from_left_in, R.anim.to_right_out)
                .navigation(RestorationPswActivity.this);
        ActivityStackManager.getInstance()
                .finishOtherActivities(LoginActivity.class);
    }
}
