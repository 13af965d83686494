/*
 * Lets the user resend an electronic charging transaction sheet by email. The receiptId and email
 * extras prefill the field, and a text watcher enables submit only while the field is not empty.
 * Submit trims and validates the address, then ResendEmailLoader sends it together with receiptId
 * behind a progress dialog. Success closes the screen; failure shows the server's message and
 * keeps the screen open.
 */
package com.welvotra.charge.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.EmailUtils;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.ResendEmailLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.listener.SimpleTextWatcher;
import com.welvotra.charge.ui.base.BaseActivity;

@ValueAnnotation(R.layout.activity_re_send_charging_sheet)
@Route(path = "/com/welvotra/ReSendChargingSheetActivity")
public class ReSendChargingSheetActivity extends BaseActivity {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private ProgressDialog progressDialog;

    private String receiptId;
    private String email;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText("重发电子充电交易单");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        readIntentExtras();
        // The watcher is attached after setText, so the prefilled address does not run
        // updateSubmitButton; the button keeps its layout state until the first edit.
        bindEmailWatcher();
    }

    private void readIntentExtras() {
        receiptId = getIntent().getStringExtra("receiptId");
        email = getIntent().getStringExtra("email");
        etEmail.setText(email);
        // The email extra is required: getStringExtra returns null when it is missing, and
        // email.length() then throws.
        etEmail.setSelection(email.length());
    }

    private void bindEmailWatcher() {
        etEmail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });
    }

    private void updateSubmitButton() {
        String emailStr = etEmail.getText().toString();
        // Whitespace-only text still enables the button; validateEmail trims it and then rejects
        // the empty result.
        if (TextUtils.isEmpty(emailStr)) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        if (validateEmail()) {
            hideKeyboard();
            submitResendRequest();
        }
    }

    private boolean validateEmail() {
        boolean result = false;
        // The trimmed text replaces the email field, which submitResendRequest sends, so leading
        // and trailing spaces are removed before both validation and sending.
        email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, "请填写邮箱地址", Toast.LENGTH_SHORT).show();
        } else {
            boolean emailValid = EmailUtils.isEmailValid(email);
            if (!emailValid) {
                Toast.makeText(this, "邮箱格式有错误, 请检查", Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }
        return result;
    }

    private void submitResendRequest() {
        progressDialog = ProgressDialog.show(this, null, "正在提交数据...");
        // Cancelling only closes the dialog. The request keeps running, and its callbacks still
        // dismiss the dialog, show a toast and, on success, finish the screen.
        progressDialog.setCancelable(true);
        ResendEmailLoader loader = new ResendEmailLoader(receiptId, email);
        loader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageflag, BaseData model) {
                onResendSuccess(pageflag, model);
            }

            public void onResendSuccess(int pageflag, BaseData model) {
                progressDialog.dismiss();
                Toast.makeText(ReSendChargingSheetActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // The screen closes only on success; after an error the user stays here to correct
                // the address.
                finish();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                progressDialog.dismiss();
                Toast.makeText(ReSendChargingSheetActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        loader.reload();
    }
}
