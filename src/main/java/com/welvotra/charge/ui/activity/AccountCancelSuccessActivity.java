/*
 * Confirms a finished account cancellation: the done button finishes the activity, and each
 * onDestroy opens the login screen before the base cleanup runs.
 */
package com.welvotra.charge.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.util.Routes;

/**  描述 账号注销成功页面
 * @ClassName: AccountCancelSuccessActivity</p>
 * @Description:
 * *
 */
@ValueAnnotation(R.layout.activity_account_cancel_success)
@Route(path = "/com/welvotra/AccountCancelSuccessActivity")
public class AccountCancelSuccessActivity extends BaseActivity {

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("\u8d26\u53f7\u6ce8\u9500");
    }

    // 点击事件
    @OnClick({R.id.btn_done})
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // This runs on every destroy, including the one after the done button's finish, so closing
        // this screen that way also opens login.
        Routes.openPath(activity,"/com/welvotra/LoginActivity");
        super.onDestroy();
    }
}
