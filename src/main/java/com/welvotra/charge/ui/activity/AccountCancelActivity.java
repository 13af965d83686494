/*
 * Shows whether the account may be cancelled. On setup it fetches a check result once, sets each
 * of three status texts from a server flag, and enables the cancel button only when the result
 * passes. Tapping that button opens the verification-code screen. A load failure shows the error
 * message in a toast and leaves the views as they were.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.network.loader.CheckCancelAccountLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.CheckCancelAccountBean;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.util.Routes;

/**   账号注销
 * @ClassName: AccountCancelActivity</p>
 * @Description:
 * *
 */
@ValueAnnotation(R.layout.activity_account_cancel)
@Route(path = "/com/welvotra/AccountCancelActivity")
public class AccountCancelActivity extends BaseActivity {

    @BindView(R.id.tv_balance_state)
    TextView tvBalanceState;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_enterprise_state)
    TextView tvEnterpriseState;
    @BindView(R.id.btn_account_cancel)
    Button btnAccountCancel;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("\u8d26\u53f7\u6ce8\u9500");

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        // The check runs once per initViewsAndEvents call and nothing retries it after an error.
        CheckCancelAccountLoader checkCancelAccountLoader = new CheckCancelAccountLoader();
        checkCancelAccountLoader.setLoadListener(new LoaderListener<CheckCancelAccountBean>() {
            @Override
            public void onLoadEnd(int loadType, CheckCancelAccountBean result) {
                // All three rows follow one rule: a true flag picks the first label and disables
                // the text, and a false flag picks the second label and enables it. For example,
                // isIsBalance true gives the first label on a disabled row.
                tvBalanceState.setText(
                        result.isIsBalance() ?
                                "\u672a\u9000\u6b3e"
                                : "\u5df2\u9000\u6b3e");

                tvBalanceState.setEnabled(!result.isIsBalance());

                tvOrderState.setText(
                        result.isIsOrder() ? "\u672a\u5b8c\u6210" : "\u5df2\u5b8c\u6210"
                );

                tvOrderState.setEnabled(!result.isIsOrder());

                tvEnterpriseState.setText(
                        result.isIsCorpCustomer() ? "\u672a\u6e05\u9664" : "\u5df2\u6e05\u9664"
                );

                tvEnterpriseState.setEnabled(!result.isIsCorpCustomer());

                // The button follows isIsPass alone, not the three row flags, so a row can show
                // enabled while the button stays disabled.
                btnAccountCancel.setEnabled(result.isIsPass());

                // This toast depends only on isIsLogOutCount and leaves the button state set above
                // unchanged.
                if (result.isIsLogOutCount()) {
                    Toast.makeText(AccountCancelActivity.this,
                            result
                            .getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onLoadError(int loadType, int error, String errMessage) {
                Toast.makeText(AccountCancelActivity.this,
                        errMessage
                        , Toast.LENGTH_SHORT).show();
            }
        });
        checkCancelAccountLoader.reload();

    }

    @OnClick(R.id.btn_account_cancel)
    public void myClick(View v) {
        // Only the cancel button is routed to this handler, so the switch has one case.
        switch (v.getId()) {
            case R.id.btn_account_cancel:
                Routes.openPath(activity, "/com/welvotra/AccountCancelGetCodeActivity");
                break;
        }
    }
}
