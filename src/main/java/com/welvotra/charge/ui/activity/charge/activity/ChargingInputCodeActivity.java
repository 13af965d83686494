/*
 * Lets the user type a pile code and continue to ChargingBeforeActivity with it. A text watcher
 * re-checks the field after every edit: an empty field disables and dims the link button, and any
 * text enables it at full opacity. A click passes the code with the value 1 and then closes this
 * screen.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.ui.base.BaseActivity;

/**
 * The Route annotation lets ARouter open this screen by the path "/com/welvotra/inputPileCode".
 */
@ValueAnnotation(R.layout.activity_charging_code)
@Route(path = "/com/welvotra/inputPileCode")
public class ChargingInputCodeActivity extends BaseActivity {

    @BindView(R.id.link_button)
    Button linkButton;
    @BindView(R.id.code_edit)
    EditText code_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("编码充电");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        initCodeInput();
    }

    private void initCodeInput() {
        // Starts at the same 0.3 alpha that updateLinkButton uses for an empty field.
        linkButton.setAlpha(0.3f);
        code_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the final text matters, so the other two watcher callbacks stay empty.
                updateLinkButton();
            }
        });

    }

    private void updateLinkButton() {
        String pileCode = code_edit.getText().toString();
        // Whitespace counts as text, so a code of a single space still enables the button.
        if (TextUtils.isEmpty(pileCode)){
            linkButton.setEnabled(false);
            linkButton.setAlpha(0.3f);
        }else {
            linkButton.setEnabled(true);
            linkButton.setAlpha(1f);
        }
    }

    @OnClick(R.id.link_button)
    public void onClick() {
        String pileCode = code_edit.getEditableText().toString();
        // The code is passed exactly as typed, with no trimming or format check.
        ChargingBeforeActivity.start(this,pileCode,1);
        // Closing here means the back button from the next screen skips this input screen.
        finish();
    }
}
