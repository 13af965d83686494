/*
 * Runs a 60-second countdown that ticks once a second and writes its state into a bound TextView.
 * onCancel stops early and puts back the text saved at binding. With no view bound, each callback
 * returns without effect, so a view must be bound before start for anything to show.
 */
package com.welvotra.charge.ui.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时。倒计时中按钮不可点并显示剩余秒数，结束后恢复可点，
 * 显示 "重新获取"。
 */
public class TimeCount extends CountDownTimer {
    private static final long TOTAL_MILLIS = 60 * 1000;
    private static final long INTERVAL_MILLIS = 1000;

    private TextView targetView;
    /** The button text from before the countdown, restored by onCancel. */
    private CharSequence originalText;

    /**
     * The context is not needed for the countdown itself; callers pass their activity.
     */
    public TimeCount(Context context) {
        super(TOTAL_MILLIS, INTERVAL_MILLIS);
    }

    public void bindTextView(TextView textView) {
        setTargetView(textView);
    }

    public void setTargetView(TextView textView) {
        this.targetView = textView;
        // The text is captured at bind time, so onCancel restores whatever the view showed at that
        // moment.
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (targetView == null) {
            return;
        }
        targetView.setClickable(false);
        // Adding 999 rounds up. For example, 59,001 ms left shows 60 and 1 ms left shows 1, never
        // 0.
        targetView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        if (targetView == null) {
            return;
        }
        targetView.setClickable(true);
        targetView.setText("重新获取");
    }

    /**
     * 停止倒计时，按钮恢复可点并显示原来的文字
     */
    public void onCancel() {
        // The timer is cancelled first, so no later onTick overwrites the restored text.
        cancel();
        if (targetView == null) {
            return;
        }
        targetView.setClickable(true);
        targetView.setText(originalText);
    }
}
