/*
 * Centred popup that shows a rule text with a close button. The popup base supplies the layout
 * through getImplLayoutId, and onCreate then fills the text and wires the button.
 */
package com.welvotra.charge.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.welvotra.charge.R;

/**
 * 兑换规则弹窗: shows a coupon's rule text in the middle of the screen with a close button.
 */
public class RulePopup extends CenterPopupView {

    private final String rule;

    public RulePopup(@NonNull Context context, String rule) {
        super(context);
        this.rule = rule;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_rule;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView ruleView = (TextView) findViewById(R.id.tv_rule);
        // A null rule leaves the text view empty.
        ruleView.setText(rule);
        // The close button is the popup's own way out here; nothing is reported back to the
        // caller.
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
