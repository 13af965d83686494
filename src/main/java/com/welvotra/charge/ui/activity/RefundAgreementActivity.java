/*
 * Shows a refund explanation supplied by the caller. The screen sets a fixed title and, during
 * view setup, copies the intent's "content" string extra into its single text view.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.ui.base.BaseActivity;

@ValueAnnotation(R.layout.activity_refund_agreement)
public class RefundAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("余额退款说明");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // showContent reads tvContent, so this bind must stay before the call to showContent.
        ButterKnife.bind(this);
        showContent();
    }

    private void showContent() {
        // If the "content" extra is absent, getStringExtra returns null and the text view shows
        // nothing.
        content = getIntent().getStringExtra("content");
        tvContent.setText(content);
    }
}
