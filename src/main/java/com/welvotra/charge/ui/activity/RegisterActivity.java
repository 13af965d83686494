/*
 * Registers a new account with a mobile number and an SMS code. Tapping the obtain-code button
 * validates the number and asks the server whether it is already registered; only for an
 * unregistered number does it start the countdown and request the SMS. The register button first
 * requires the agreement box to be ticked or agreement in the privacy dialog, then validates the
 * inputs, sends the registration and closes the screen when the call completes. The network
 * callbacks share the requesting and codeSent flags to stop duplicate requests, and the countdown
 * timer created in initViewsAndEvents lives until onDestroy cancels it.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.constant.Constants;
import com.welvotra.charge.common.util.Dialogs;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.data.network.loader.ApplyCode;
import com.welvotra.charge.data.network.loader.CheckMobileVcode;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.RegisterLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.CheckMobileModel;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.widget.TimeCount;
import com.welvotra.charge.util.ImageLoader;
import com.welvotra.charge.util.Routes;
import com.zcsy.lib.util.ValidateUtil;

@ValueAnnotation(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.cb_checkbox)
    CheckBox cbCheckbox;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_obtain_code)
    TextView obtainCodeBtn;
    private Context context;
    /**
     * Agreement URL taken from the operator config. It stays null when no config is stored and is
     * passed to the browser unchanged.
     */
    private String userAgreement;

    //是否已发送过验证码，防止重复发送
    private boolean codeSent = false;
    //是否正在发起请求中
    private boolean requesting = false;
    //唯一的倒计时对象
    private TimeCount countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the activity being destroyed before initViewsAndEvents created the
        // timer. Clearing the field makes any later resetObtainCodeButton call skip the cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Plain launcher that adds no extras to the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // initViews runs before context and the timer are assigned, so it must not rely on either
        // of them.
        initViews();
        context = this;
        // One timer per activity, bound to the obtain-code button. It is started once a number is
        // confirmed as unregistered, and cancelled by resetObtainCodeButton or onDestroy.
        countDownTimer = new TimeCount(this);
        countDownTimer.bindTextView(obtainCodeBtn);
    }


    private void initViews() {
        // Without a stored config, the logo keeps the layout's image and userAgreement stays null.
        OperateConfigModel operateConfigModel = UserHelper.getOperateConfig(OperateConfigModel.class);
        if (null != operateConfigModel) {
            ImageLoader.loadRounded(ivLoginLogo, operateConfigModel.configDetail.getLogoImg(), R.drawable.pile_placeholder);
            userAgreement = operateConfigModel.configDetail.getUserAgreement();
        }

        // Colours part of the login prompt, using the text already set in the layout.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvLogin.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color18));//设置我们想要效果的部分的字体颜色
        // The end index is exclusive, so characters 6 to 8 (three characters) are coloured.
        // setSpan throws IndexOutOfBoundsException if the layout text is shorter than 9
        // characters, so the text and these indices must be changed together.
        spannableString.setSpan(foregroundColorSpan, 6, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//第一个是规定字体颜色的，第二个是开始颜色的位置，第三个是结束的位置
        tvLogin.setText(spannableString);

        edtPhoneNumber.addTextChangedListener(phoneCodeWatcher);
        edtCode.addTextChangedListener(phoneCodeWatcher);
    }

    private TextWatcher phoneCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Enables the register button at full opacity only when both fields are non-empty; otherwise
     * it disables the button and fades it to 30%. Only emptiness is checked here, not the phone
     * format.
     */
    private void updateRegisterButton() {
        String phoneNumStr = edtPhoneNumber.getText().toString();
        String codeStr = edtCode.getText().toString();
        if (TextUtils.isEmpty(phoneNumStr) || TextUtils.isEmpty(codeStr)) {
            btnRegister.setEnabled(false);
            btnRegister.setAlpha(0.3f);
        } else {
            btnRegister.setEnabled(true);
            btnRegister.setAlpha(1f);
        }
    }

    /**
     * 点击获取验证码
     */
    @OnClick(R.id.btn_obtain_code)
    public void obtainVerificationCode() {
        String mobileSrting = edtPhoneNumber.getText().toString();

        // An empty field, or a number that ValidateUtil.isMobileNumber rejects, shows the phone
        // hint and sends nothing.
        if (TextUtils.isEmpty(mobileSrting) || !ValidateUtil.isMobileNumber(mobileSrting)) {
            showToast(getString(R.string.hint_input_phone_number));
            return;
        }

        // codeSent is true only between requestSmsCode and the ApplyCode reply, so this check
        // blocks a second SMS request while one is in flight.
        if (codeSent) {
            showToast(getString(R.string.hint_code_already_sent));
            return;
        }

        // Clears any previously typed code so an old code is not left in the field alongside the
        // new request.
        edtCode.setText("");

        sendVerificationCode(mobileSrting);
    }

    private void sendVerificationCode(final String phone) {
        // requesting is shared with register, so a tap here while a registration call is pending
        // (or the reverse) is ignored without feedback.
        if (requesting) {
            return;
        }

        requesting = true;
        CheckMobileVcode checkVrfCodeAction = new CheckMobileVcode(phone);
        checkVrfCodeAction.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int resultCode, Object result) {
                handleCheckMobileResult(resultCode, (CheckMobileModel)result);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // Clearing the flag on error lets the user retry; the countdown has not started on
                // this path.
                requesting = false;
                showToast(errMsg);
            }

            private void handleCheckMobileResult(int resultCode, CheckMobileModel model) {
                // The flag is cleared before branching, so both outcomes allow a new request.
                requesting = false;
                if (model.result == false) {//是否已注册 true-已注册  false-未注册
                    // The countdown starts before the SMS request; on failure resetObtainCodeButton
                    // cancels it and re-enables the button.
                    countDownTimer.start();//识别验证码倒计时
                    requestSmsCode(phone);
                } else {
                    // An already registered number gets a toast and no SMS, and the countdown
                    // never starts.
                    showToast("该手机号已注册");
                }
            }
        });
        checkVrfCodeAction.reload();
    }

    private void requestSmsCode(String phone) {
        // Set before the request goes out, so a tap during the network call is rejected by
        // obtainVerificationCode.
        codeSent = true;
        ApplyCode applyCodeAction = new ApplyCode(phone);
        applyCodeAction.setLoadListener(new LoaderListener() {

            @Override
            public void onLoadEnd(int resultCode, Object result) {
                handleSendCodeResult(resultCode, (BaseData)result);
            }

            @Override
            public void onLoadError(int resultCode, int errCode, String errMsg) {
                showToast(errMsg);
                // Focus moves to the code field on both outcomes, so the user can type the code or
                // try again.
                edtCode.setFocusable(true);
                edtCode.requestFocus();
                codeSent = false;
                // On failure the countdown is cancelled and the button is made clickable again
                // with resend text; on success the countdown keeps running.
                resetObtainCodeButton();
            }

            private void handleSendCodeResult(int resultCode, BaseData result) {
                showToast("验证码已发送");
                edtCode.setFocusable(true);
                edtCode.requestFocus();
                // codeSent is cleared on success too, so its guard only covers the time the
                // request is pending.
                codeSent = false;
            }
        });
        applyCodeAction.reload();
    }

    /**
     * Cancels the timer if it exists, then makes the button clickable again and labels it for
     * resending.
     */
    private void resetObtainCodeButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        obtainCodeBtn.setClickable(true);
        obtainCodeBtn.setText("重新发送");
    }


    /**
     * The four clickable views share one handler dispatched on view id. tv_login closes this
     * screen, and the two text links open the privacy policy and user agreement pages in the
     * browser.
     */
    @OnClick({R.id.tv_login, R.id.tv_middle, R.id.btn_register, R.id.tv_privacy_policy})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy_policy:
                Routes.openBrowser(activity, "隐私政策", Constants.PRIVACY_AGREEMENT_URL);
                break;
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_middle:
                // userAgreement may be null here if no operator config was stored.
                Routes.openBrowser(activity, "用户协议", userAgreement);
                break;
            case R.id.btn_register:
                boolean checked = cbCheckbox.isChecked();
                if (checked) {
                    validateAndRegister();
                } else {
                    // When the box is not ticked, agreeing in the privacy dialog goes straight to
                    // registration; this path does not tick the checkbox.
                    Dialogs.showPrivacyDialog(this, new Dialogs.PrivacyAgreeListener() {
                        @Override
                        public void onAgree(View v) {
                            validateAndRegister();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Repeats the phone checks from obtainVerificationCode and requires a non-empty code; the code
     * itself is checked only for emptiness.
     */
    private void validateAndRegister() {

        String phoneNumStr = edtPhoneNumber.getText().toString();
        String codeStr = edtCode.getText().toString();
        if (TextUtils.isEmpty(phoneNumStr) || !ValidateUtil.isMobileNumber(phoneNumStr)) {
            Toast.makeText(this, getString(R.string.hint_input_phone_number), Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(codeStr)) {
            Toast.makeText(this, getString(R.string.hint_input_verification_code), Toast.LENGTH_SHORT).show();
            return;
        }
        countDownTimer.onCancel();

        register(phoneNumStr, codeStr);
    }


    private void register(final String phone, final String code) {
        // Ignored silently while any request guarded by requesting is pending.
        if (requesting) {
            return;
        }

        requesting = true;
        RegisterLoader registerAction = new RegisterLoader(phone, code);
        registerAction.setLoadListener(new LoaderListener() {

            @Override
            public void onLoadEnd(int resultCode, Object result) {
                handleRegisterResult(resultCode, (BaseData)result);
            }

            @Override
            public void onLoadError(int resultCode, int errCode, String errMsg) {
                requesting = false;
                showToast(errMsg);
            }

            private void handleRegisterResult(int resultCode, BaseData result) {
                requesting = false;
                // Any completed response closes the screen because the result object is not
                // inspected; only onLoadError keeps the user here.
                finish();
            }
        });
        registerAction.reload();
    }

}
