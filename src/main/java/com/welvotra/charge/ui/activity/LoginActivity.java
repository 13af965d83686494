/*
 * Runs the login screen, which signs a user in with a phone number plus either a verification code
 * or a password, and the isCodeLogin flag chooses the mode. Text watchers call updateLoginButton
 * on every edit, so the button is enabled only when the fields of the current mode are filled. A
 * click checks the phone format, and doLogin sends one request at a time, guarded by isLoggingIn.
 * On success it saves the login state, posts an event, opens the main screen and closes this one;
 * on error it shows the message under the current mode's fields. Requesting a code starts a
 * 60-second countdown that blocks further requests, and a config request sent at start sets the
 * logo.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.welvotra.charge.data.event.ErrorEvent;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.data.network.loader.GetOperateConfigLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.UserGetCode;
import com.welvotra.charge.data.network.loader.UserLogin;
import com.welvotra.charge.data.network.loader.UserLoginCode;
import com.welvotra.charge.data.network.model.GetLoginCodeBean;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.listener.SimpleTextWatcher;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.navigation.ActivityStackManager;
import com.welvotra.charge.util.Routes;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.zcsy.lib.util.StringUtil;
import com.zcsy.lib.util.Validator;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
@ValueAnnotation(R.layout.activity_login)
@Route(path = "/com/welvotra/LoginActivity")
public class LoginActivity extends BaseActivity {

    /**
     * Label above the account field; the mode toggle switches its text between the phone and
     * user-name captions.
     */
    @BindView(R.id.tv_yonghuming)
    TextView tvYongHu;

    @BindView(R.id.edt_psw)
    EditText edtPsw;

    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;

    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    @BindView(R.id.btn_login_phone)
    Button btnLoginPhone;

    @BindView(R.id.rl_register)
    RelativeLayout rlRegister;

    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;

    @BindView(R.id.cb_select)
    CheckBox cbSelect;

    /**
     * Shows the error message from a password login; updateLoginButton hides it again on the next
     * edit of any field.
     */
    @BindView(R.id.tv_input_error)
    TextView tvInputError;
    /**
     * Shows the error message from a code login; it is hidden on the next edit, as tvInputError
     * is.
     */
    @BindView(R.id.tv_input_error_code)
    TextView tvInputErrorCode;
    /**
     * Clicking this switches the mode, and its text always names the mode the user would switch
     * to.
     */
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;

    /**
     * Visible only in code mode.
     */
    @BindView(R.id.rl_phoneCode)
    RelativeLayout rlPhoneCode;
    /**
     * Visible only in password mode.
     */
    @BindView(R.id.rl_psw)
    RelativeLayout rlPsw;
    /**
     * Starts the code request, and shows the countdown while codeTimer runs.
     */
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.edt_code)
    EditText edtCode;


    /**
     * The screen opens in code mode; updateLoginButton, doLogin and the mode toggle all read this
     * flag.
     */
    private boolean isCodeLogin = true;
    /**
     * Set before a login request and cleared in both its success and error callbacks; while it is
     * true, further clicks on the button send nothing.
     */
    private boolean isLoggingIn = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        ActivityStackManager.getInstance().finishOtherActivities(this.getClass());
        initViews();

    }


    /**
     * Sends the config request before wiring the fields; its reply arrives later through its
     * listener.
     */
    private void initViews() {
        loadOperateConfig();
        // Dims the button to match the empty fields. It is enabled or disabled only once a watcher
        // calls updateLoginButton.
        btnLoginPhone.setAlpha(0.3f);

        // Every edit of the phone number re-evaluates the button for the current mode.
        edtPhoneNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateLoginButton();
            }
        });


        // The show-password checkbox is visible only while the trimmed password is non-empty, so "
        // " hides it.
        edtPsw.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringUtil.isEmpty(edtPsw.getText().toString().trim())) {
                    cbSelect.setVisibility(View.VISIBLE);
                } else {
                    cbSelect.setVisibility(View.GONE);
                }
                // Keeps the cursor at the end of the full, untrimmed text after each edit.
                edtPsw.setSelection(s.toString().length());
                updateLoginButton();
            }
        });

        // Code edits matter for the button only in code mode; updateLoginButton ignores them
        // otherwise.
        edtCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateLoginButton();
            }
        });


        // Set before the listener is attached, so this call starts the password masked without
        // firing onCheckedChanged.
        cbSelect.setChecked(false);
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    edtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method moves the cursor, so it is put back at
                    // the end of the trimmed text.
                    edtPsw.setSelection(edtPsw.getText().toString().trim().length());
                } else {
                    edtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPsw.setSelection(edtPsw.getText().toString().trim().length());
                }
            }
        });


    }


    /**
     * Hides both error labels, then requires the two fields of the current mode. The phone is not
     * trimmed but the password and code are: with code "  " the button is disabled at alpha 0.3,
     * while a phone of " " with code "1234" enables it, and checkPhoneAndLogin then rejects the
     * format. The field of the other mode is ignored, so a filled password does not matter in code
     * mode.
     */
    private void updateLoginButton() {
        tvInputError.setVisibility(View.GONE);
        tvInputErrorCode.setVisibility(View.GONE);
        String phoneNumber = edtPhoneNumber.getText().toString();
        String psw = edtPsw.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        if (isCodeLogin) {
            if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(code)) {
                btnLoginPhone.setEnabled(false);
                btnLoginPhone.setAlpha(0.3f);
            } else {
                btnLoginPhone.setEnabled(true);
                btnLoginPhone.setAlpha(1f);
            }
        } else {
            if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(psw)) {
                btnLoginPhone.setEnabled(false);
                btnLoginPhone.setAlpha(0.3f);
            } else {
                btnLoginPhone.setEnabled(true);
                btnLoginPhone.setAlpha(1f);
            }
        }

    }



    /**
     * Runs on a button click. The password is passed even in code mode, where doLogin reads
     * edtCode instead.
     */
    private void checkPhoneAndLogin() {
        String phoneNumber = edtPhoneNumber.getText().toString();
        String psw = edtPsw.getText().toString().trim();
        // Only the phone format is checked here. The button is enabled only after updateLoginButton
        // found the password or code non-empty.
        if (!TextUtils.isEmpty(phoneNumber) && Validator.isMobileNumber(phoneNumber)) {
            doLogin(phoneNumber, psw);
        }else {
            showToast(getString(R.string.hint_input_phone_number));
        }

    }

    /**
     * Does nothing while a request is in flight. Code mode sends the phone and the trimmed code
     * through UserLoginCode; password mode sends the phone and the trimmed password through
     * UserLogin. Both listeners share the same success path.
     */
    private void doLogin(String phoneNumber, String psw) {
        if (!isLoggingIn) {
            isLoggingIn = true;
            if (isCodeLogin){
                UserLoginCode.get(this, phoneNumber,edtCode.getText().toString().trim(),
                        new LoaderListener<User>() {
                            @Override
                            public void onLoadEnd(int i, User o) {
                                handleLoginSuccess(i,o);
                            }

                            // Clears the in-flight flag, saves the login status, tags crash
                            // reports with obj.userInfo.id, posts an ErrorEvent carrying is_white,
                            // opens the main screen and finishes this one. It reads obj and
                            // obj.userInfo without a null check.
                            public void handleLoginSuccess(int pageflag, User obj) {
                                isLoggingIn = false;
                                Toast.makeText(LoginActivity.this,"登录成功！",Toast.LENGTH_SHORT).show();
                                UserHelper.saveLoginStatus(true);

                                CrashReport.setUserId(getApplicationContext(), obj.userInfo.id);
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("loginType","1");

                                EventBus.getDefault().post(new ErrorEvent(obj.is_white));
                                Routes.openMain(LoginActivity.this);
                                LoginActivity.this.finish();

                            }

                            // A failed code login shows the server message under the code field;
                            // the flag is cleared so the user can retry.
                            @Override
                            public void onLoadError(int pageflag, int errCode, String errMsg) {
                                isLoggingIn = false;
                                tvInputErrorCode.setText(errMsg);
                                tvInputErrorCode.setVisibility(View.VISIBLE);
                            }
                        });
            }else {
                // Same flow as the code branch, but it sends the password.
                UserLogin.get(this, phoneNumber, psw,
                        new LoaderListener<User>() {
                            @Override
                            public void onLoadEnd(int i, User o) {
                                handleLoginSuccess(i,o);
                            }

                            public void handleLoginSuccess(int pageflag, User obj) {
                                isLoggingIn = false;
                                Toast.makeText(LoginActivity.this,"登录成功！",Toast.LENGTH_SHORT).show();
                                UserHelper.saveLoginStatus(true);

                                CrashReport.setUserId(getApplicationContext(), obj.userInfo.id);
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("loginType","1");

                                EventBus.getDefault().post(new ErrorEvent(obj.is_white));
                                Routes.openMain(LoginActivity.this);
                                LoginActivity.this.finish();

                            }

                            // A failed password login shows the message under the password field.
                            @Override
                            public void onLoadError(int pageflag, int errCode, String errMsg) {
                                isLoggingIn = false;
                                tvInputError.setText(errMsg);
                                tvInputError.setVisibility(View.VISIBLE);
                            }
                        });
            }

        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Wired by the view binding for these five ids; its debounced listener forwards each click
     * here.
     */
    @OnClick({R.id.btn_login_phone, R.id.rl_register, R.id.tv_forget_password, R.id.tv_getCode, R.id.tv_login_type})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_phone:
                checkPhoneAndLogin();
                break;
            case R.id.rl_register:
                RegisterActivity.start(activity);
                break;
            case R.id.tv_forget_password:
                MobclickAgent.onEvent(activity, "restorationPsw");
                Intent intent = new Intent(activity, RestorationPswActivity.class);
                // Passes type 1 to the password-restore screen, which decides what that value
                // means.
                intent.putExtra("setting_psw_type", 1);
                ActivityNavigator.startActivitySlide(activity, intent);
                break;

            case R.id.tv_getCode:
                requestCode();
                break;


            // The views are switched for the mode being left before the flag flips. Leaving code
            // mode clears the code, but leaving password mode keeps the typed password. The
            // updateLoginButton call after the flip gives the button its state for the new mode.
            case R.id.tv_login_type:
                if (isCodeLogin){
                    tvLoginType.setText("使用手机验证码登录");
                    rlPhoneCode.setVisibility(View.GONE);
                    rlPsw.setVisibility(View.VISIBLE);
                    tvYongHu.setText("用户名");
                    // Clearing the code fires its watcher while the flag still holds the old mode;
                    // the call after the flip overrides that result.
                    edtCode.setText("");
                }else {
                    tvLoginType.setText("使用账号登录");
                    rlPhoneCode.setVisibility(View.VISIBLE);
                    rlPsw.setVisibility(View.GONE);
                    tvYongHu.setText("手机号");
                }
                isCodeLogin = !isCodeLogin;
                updateLoginButton();
                break;

        }


    }

    /**
     * Ignored while the countdown runs. The timer starts before the request is sent, so the
     * 60-second block holds whether the request succeeds or fails. A successful reply changes
     * nothing here, and an error is shown as a toast.
     */
    private void requestCode() {
        if (isCodeCounting) {
            return;
        }
        if (!TextUtils.isEmpty(edtPhoneNumber.getText().toString())&&Validator.isMobileNumber(edtPhoneNumber.getText().toString())){
            isCodeCounting = true;
            codeTimer.start();
            UserGetCode userLoginGetCode = new UserGetCode(edtPhoneNumber.getText().toString());
            userLoginGetCode.setLoadListener(new LoaderListener<GetLoginCodeBean>() {
                @Override
                public void onLoadEnd(int i, GetLoginCodeBean o) {
                    handleLoginCodeResult(i,o);
                }

                public void handleLoginCodeResult(int pageFlag, GetLoginCodeBean model) {
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    Toast.makeText(LoginActivity.this,errMsg,Toast.LENGTH_SHORT).show();
                }
            });
            // Sends the request; the listener above receives the reply.
            userLoginGetCode.reload();
        }else {
            showToast(getString(R.string.hint_input_phone_number));
        }
    }

    /**
     * Runs 60 s with a tick each second. The label shows whole seconds by integer division, so 42
     * 700 ms shows 42. onFinish clears isCodeCounting and restores the label, which lets
     * requestCode send again.
     */
    CountDownTimer codeTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText("重新获取("+millisUntilFinished/1000+")");
        }

        @Override
        public void onFinish() {
            isCodeCounting = false;
            tvGetCode.setText("获取验证码");
        }
    };

    /**
     * True while codeTimer is running.
     */
    private boolean isCodeCounting = false;


    /**
     * Fetches the operator config at start. Errors are ignored, so the logo stays as the layout
     * defines it.
     */
    private void loadOperateConfig() {
        GetOperateConfigLoader loader = new GetOperateConfigLoader();
        loader.setLoadListener(new LoaderListener<OperateConfigModel>() {
            @Override
            public void onLoadEnd(int i, OperateConfigModel o) {
                showLoginLogo(i,o);
            }

            public void showLoginLogo(int pageflag, OperateConfigModel model) {
                // A null model leaves the logo and the stored config unchanged. A non-null model
                // is assumed to carry configDetail. The reply may come after this screen is gone,
                // when Glide refuses the activity, so the load goes through the application.
                if (model != null) {
                    Glide.with(getApplicationContext()).load(model.configDetail.getLogoImg()).crossFade().into(ivLoginLogo);
                    UserHelper.saveOperateConfig(model);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {

            }
        });
        loader.reload();
    }

    /**
     * Stops the countdown so its ticks no longer write to tvGetCode after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        codeTimer.cancel();
    }
}
