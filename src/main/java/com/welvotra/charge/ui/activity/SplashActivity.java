/*
 * Holds the launch screen for 1.5 seconds, then opens one next screen and finishes. It opens the
 * privacy tip while UserHelper reports the welcome as due; otherwise it opens the main screen for
 * a logged-in user or the login screen.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.welvotra.charge.data.helper.UserHelper;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends AppCompatActivity implements CancelAdapt {

    /**
     * The total is 1500 ms with a 1000 ms tick interval. Only onFinish acts, so navigation happens
     * once, 1500 ms after onCreate starts the timer.
     */
    CountDownTimer countDownTimer = new CountDownTimer(1500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            navigateNext();
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countDownTimer.start();
    }

    private void navigateNext() {
        boolean needShow = UserHelper.checkWelcomeAvailable();
        if (needShow) {
            UserPrivacyTipActivity.start(this);
        } else {
            boolean isLogin = UserHelper.getLoginStatus();
            if (isLogin) {
                MainActivity.start(this);
            } else {
                LoginActivity.start(this);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from navigating if the screen is destroyed before the 1.5
        // seconds pass.
        countDownTimer.cancel();
    }
}
