/*
 * Shows only the privacy dialog over this activity. Agreeing opens the welcome page with 0, and
 * every way of dismissing the dialog finishes this activity.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.welvotra.charge.common.util.Dialogs;
import com.welvotra.charge.util.Routes;

/**
 * 首次启动的隐私提示：同意后进入引导页，不同意则关闭。
 */
public class UserPrivacyTipActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserPrivacyTipActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog dismisses itself before it calls onAgree, so this page closes either way.
        Dialogs.showPrivacyDialog(this, view -> Routes.openWelcome(this, 0))
                .setOnDismissListener(dialog -> finish());
    }
}
