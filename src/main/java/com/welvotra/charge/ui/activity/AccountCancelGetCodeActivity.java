/*
 * Runs the verification step of account cancellation. It fills the phone field from the cached
 * user, lets the user request a code, and submits the typed code. A request starts a 60-second
 * countdown that disables the request button and relabels it each second; a request error cancels
 * the countdown and restores the button. After the server confirms, it clears the cached user,
 * saves a logged-out status and opens the success screen. The click handler, the request callbacks
 * and onDestroy all share the timer field.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.data.network.loader.CancelAccountGetCodeLoader;
import com.welvotra.charge.data.network.loader.CancelAccountLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.util.Routes;

/**   账号注销 申请删除
 * @ClassName: AccountCancelGetCodeActivity</p>
 * @Description:
 * *
 */

@ValueAnnotation(R.layout.activity_account_cancel_code)
@Route(path = "/com/welvotra/AccountCancelGetCodeActivity")
public class AccountCancelGetCodeActivity extends BaseActivity {

    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.btn_obtain_code)
    TextView obtainCodeBtn;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    CountDownTimer countDownTimer =
            new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    obtainCodeBtn.setText("\u91cd\u65b0\u83b7\u53d6" + millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    obtainCodeBtn.setEnabled(true);
                    obtainCodeBtn.setText("\u91cd\u65b0\u83b7\u53d6");
                }
            };

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("\u8d26\u53f7\u6ce8\u9500");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        // The cached user and its userInfo are dereferenced directly, so both must be set before
        // this screen opens.
        User upcUserInfo = UserCache.getInstance().getUser();

        edtPhoneNumber.setText("" + upcUserInfo.userInfo.mobile);

        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled only while the code field holds at least one character, and
                // clearing the field disables it again.
                btnNext.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 点击事件
    @OnClick({R.id.btn_next, R.id.btn_obtain_code})
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The click checks again, so an empty code shows a prompt toast instead of sending
                // a request.
                if (edtCode.getText().toString() == null
                        ||edtCode.getText().toString().length() == 0){
                    Toast.makeText(this, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // cancelAccount submits the typed code to cancel the account.
                    cancelAccount();
                }
                break;
            case R.id.btn_obtain_code:

                // The timer starts and the button is disabled before the request goes out, so the
                // disabled button ignores taps until onFinish or an error enables it.
                countDownTimer.start();
                obtainCodeBtn.setEnabled(false);
                requestCode();

                break;
        }
    }

    private void requestCode() {
        CancelAccountGetCodeLoader cancelAccountGetCodeLoader
                = new CancelAccountGetCodeLoader(edtPhoneNumber.getText().toString());
        cancelAccountGetCodeLoader.setLoadListener(new LoaderListener<BaseData>() {

            @Override
            public void onLoadEnd(int loadType, BaseData result) {
                Toast.makeText(AccountCancelGetCodeActivity.this, "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadError(int loadType, int error, String errMessage) {
                Toast.makeText(AccountCancelGetCodeActivity.this, errMessage, Toast.LENGTH_SHORT).show();
                // A cancelled timer never reaches onFinish, so the button's enabled state and text
                // are restored here by hand.
                countDownTimer.cancel();
                obtainCodeBtn.setEnabled(true);
                obtainCodeBtn.setText("\u91cd\u65b0\u83b7\u53d6");
            }
        });
        cancelAccountGetCodeLoader.reload();

    }

    private void cancelAccount() {
        CancelAccountLoader cancelAccountLoader = new CancelAccountLoader(edtCode.getText().toString());
        cancelAccountLoader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int loadType, BaseData result) {
                Toast.makeText(AccountCancelGetCodeActivity.this, "\u6ce8\u9500\u6210\u529f", Toast.LENGTH_SHORT).show();
                // The local session is dropped only after the server reports success; on error the
                // user stays cached and the login status is unchanged.
                UserCache.getInstance().clear();
                UserHelper.saveLoginStatus(false);

                Routes.openPath(activity, "/com/welvotra/AccountCancelSuccessActivity");

            }

            @Override
            public void onLoadError(int loadType, int error, String errMessage) {
                Toast.makeText(AccountCancelGetCodeActivity.this, errMessage, Toast.LENGTH_SHORT).show();

            }
        });
        cancelAccountLoader.reload();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending ticks from touching the button after the activity is
        // destroyed.
        countDownTimer.cancel();
    }
}
