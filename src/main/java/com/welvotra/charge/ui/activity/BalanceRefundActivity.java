/*
 * Lets the user refund their account balance in two steps. `initViews` loads the refundable
 * balance, puts it in the amount field and sets `canRefund`, while a text watcher enables the
 * button whenever the amount field is non-empty. The first button click turns the amount into
 * cents and calls `ConfirmRefundLoader`. A returned refund type of 2 opens `RefundDialog`, whose
 * `onIntResult` picks WeChat (1) or Alipay (2) and reveals the matching fields; any other type
 * submits straight away. Once `refundType` is non-zero, clicks validate name and account and call
 * `submitRefund`, which swaps the form for a result panel. The EventBus registration from
 * `onCreate` to `onDestroy` lets a WeChat binding done elsewhere switch the layout through
 * `onBindWxSuccessEvent`.
 */
package com.welvotra.charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.welvotra.charge.common.util.MoneyFormatter;
import com.welvotra.charge.data.cache.OperateConfigCache;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.event.BindWxSuccessEvent;
import com.welvotra.charge.data.network.loader.ApplyRefundLoader;
import com.welvotra.charge.data.network.loader.BalanceRefundLoader;
import com.welvotra.charge.data.network.loader.ConfirmRefundLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.ChargingBillStateModel;
import com.welvotra.charge.data.network.model.ConfirmRefundModel;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.listener.IntCallback;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.fragment.RefundDialog;
import com.welvotra.charge.ui.view.widget.TitleBarView;
import com.zcsy.lib.util.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ValueAnnotation(R.layout.activity_balance_refund)
public class BalanceRefundActivity extends BaseActivity implements IntCallback {
    @BindView(R.id.code_edit)
    EditText code_edit;

    @BindView(R.id.link_button)
    Button linkButton;

    @BindView(R.id.tv_apply_money)
    TextView tvApplyMoney;

    @BindView(R.id.ll_1)
    LinearLayout ll1;

    @BindView(R.id.et_zhifubao)
    EditText etZhifubao;

    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @BindView(R.id.ll_3)
    LinearLayout ll3;

    @BindView(R.id.et_realname)
    EditText etRealname;

    @BindView(R.id.tv_middle)
    TextView tvMiddle;

    @BindView(R.id.rl_tuikuanshuoming)
    RelativeLayout rlTuikuanshuoming;

    @BindView(R.id.titleBarRefund)
    TitleBarView titleBarRefund;

    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;

    @BindView(R.id.rl_info1)
    RelativeLayout rlInfo1;

    @BindView(R.id.tv_content1)
    TextView tvContent1;

    private int wxBound = 0;  //微信是否绑定过

    /**
     * Text passed to `RefundAgreementActivity`; it stays empty when no operate config is cached.
     */
    private String refundDesc = "";

    private int payType;   //支付方式 1:微信 2：支付宝

    /**
     * Amount in cents, set by the button click and read again by `submitRefund`.
     */
    private int refundAmount;

    /**
     * Becomes true only after `ApplyRefundLoader` succeeds and false on its error; the refund
     * button checks it before doing anything.
     */
    private Boolean canRefund = false;

    /**
     * Stays 0 until `confirmRefund` returns and then holds the server's refund type; any non-zero
     * value sends later clicks down the validate-and-submit path.
     */
    private int refundType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering needs at least one `@Subscribe` method, which `onBindWxSuccessEvent`
        // provides; it is paired with `unregister` in `onDestroy`.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("余额退款");
        // The layout carries its own title bar besides the base one, so both get the same title.
        titleBarRefund.setTitle("余额退款");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        initViews();

        titleBarRefund.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        // The balance request is started first; its callback fills the amount field later.
        loadRefundBalance();
        User.UserInfo userInfo = UserCache.getInstance().getUser().userInfo;
        if (userInfo != null) {
            // If the cached user has no info, `wxBound` stays 0, so choosing WeChat in the dialog
            // opens `BindingActivity`.
            wxBound = userInfo.wxBind;
        }

        OperateConfigModel.ConfigDetailBean configDetailBean = OperateConfigCache.getInstance().getOperateConfig();
        if (configDetailBean != null) {
            this.refundDesc = configDetailBean.getBalanceRefundDesc();
        }

        // Alpha 0.3 is the dimmed look; updateRefundButton restores 1.0 when the amount is non-empty.
        linkButton.setAlpha(0.3f);

        // Only `afterTextChanged` matters: it re-checks the button after every edit, including the
        // `setText` done when the balance arrives.
        code_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateRefundButton();
            }
        });
    }

    private void loadRefundBalance() {
        ApplyRefundLoader loader = new ApplyRefundLoader();
        loader.setLoadListener(new LoaderListener<ChargingBillStateModel>() {
            @Override
            public void onLoadEnd(int pageflag, ChargingBillStateModel data) {
                onApplyRefundLoaded(pageflag, data);
            }

            public void onApplyRefundLoaded(int pageflag, ChargingBillStateModel model) {
                canRefund = true;
                // The balance is in cents and is divided by 100.0f before formatting; 1234 becomes
                // 12.34.
                tvApplyMoney.setText("当前可退余额" + MoneyFormatter.format(model.getBalance() / 100.0f) + "元");
                // Setting the text fires the watcher, which enables the button and sets it fully
                // opaque.
                code_edit.setText(MoneyFormatter.format(model.getBalance() / 100.0f));
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                canRefund = false;
                linkButton.setEnabled(false);
                linkButton.setAlpha(0.3f);
            }
        });

        loader.reload();
    }

    private void confirmRefund(int refundMoney) {

        // The loading dialog is dismissed in both the success and the error callback.
        showLoadingDialog("", false, null);

        ConfirmRefundLoader loader = new ConfirmRefundLoader(refundMoney);
        loader.setLoadListener(new LoaderListener<ConfirmRefundModel>() {
            @Override
            public void onLoadEnd(int pageflag, ConfirmRefundModel data) {

                onConfirmRefundLoaded(pageflag, data);
            }

            public void onConfirmRefundLoaded(int pageflag, ConfirmRefundModel model) {
                // Stored before branching so that the next button click skips confirmation and
                // goes to validation and submission.
                refundType = model.getRefundType();
                if (model.getRefundType() == 2) {
                    RefundDialog refundDialog = new RefundDialog();
                    refundDialog.setCallback(BalanceRefundActivity.this);
                    refundDialog.show(getSupportFragmentManager(), RefundDialog.class.getSimpleName());
                    Log.e("aaaaaaaaaa", "onLoadEnd: getRefundType() == 2");
                } else {
                    // Submits at once with whatever the name and Alipay fields hold, without
                    // calling `validateInput`.
                    submitRefund(etRealname.getText().toString().trim(), etZhifubao.getText().toString().trim());
                    Log.e("aaaaaaaaaa", "onLoadEnd: getRefundType() != 2");
                }
                dismissDialog();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                dismissDialog();
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                Log.e("aaaaaaaaaa", "onLoadError: " + errCode + errMsg);
            }

        });

        loader.reload();
    }

    /**
     * 提交退款
     */
    private void submitRefund(String realName, String alipayAccount) {
        // Sends the cents stored by the last click together with the current `refundType` and
        // `payType`; `payType` is still 0 if the dialog never made a choice.
        BalanceRefundLoader loader = new BalanceRefundLoader(realName, refundAmount, refundType, payType,
                alipayAccount);
        loader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int i, BaseData baseData) {
                onBalanceRefundLoaded(i, baseData);
            }

            public void onBalanceRefundLoaded(int pageflag, BaseData model) {

                // The success message depends on the refund type and, for type 2, on the chosen
                // channel.
                if (refundType == 2) {
                    if (payType == 1) {
                        tvContent1.setText("将退还至当前微信钱包，请及时查收！");
                    } else {
                        tvContent1.setText("将退还至填写的支付宝帐号，请及时查收！");
                    }
                    Log.e("aaaaaaaaaa", "refundType == 2");
                } else {
                    Log.e("aaaaaaaaaa", "退款将根据充值路径进行原路退回，请仔细查收");
                    tvContent1.setText("退款将根据充值路径进行原路退回，请仔细查收！");
                }
                // Replaces the input panel with the result panel; on error the form stays visible
                // for another try.
                rlInfo.setVisibility(View.GONE);
                rlInfo1.setVisibility(View.VISIBLE);

            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                Log.e("aaaaaaaaaa", "失败" + errCode + errMsg);
            }

        });

        loader.reload();
    }

    /**
     * Only emptiness is checked here; whether the text parses as a number is checked when the
     * button is clicked.
     */
    private void updateRefundButton() {

        String etMoney = code_edit.getText().toString().trim();
        if (TextUtils.isEmpty(etMoney)) {
            linkButton.setEnabled(false);
            linkButton.setAlpha(0.3f);
        } else {
            linkButton.setEnabled(true);
            linkButton.setAlpha(1.0f);
        }
    }

    //校验输入
    private Boolean validateInput() {

        // Each failure shows exactly one toast. The name must be non-empty and pass `isValidName`.
        // WeChat (`payType` 1) needs no account; any other `payType`, 0 included, needs an Alipay
        // account that is a mobile number or an email.
        String name = etRealname.getText().toString().trim();
        String zhifubao = etZhifubao.getText().toString().trim();

        Boolean correct = true;
        if (TextUtils.isEmpty(name) || !Validator.isValidName(name)) {
            Toast.makeText(activity, "请填写正确的姓名", Toast.LENGTH_SHORT).show();
            correct = false;
        } else {
            if (payType == 1) {
                correct = true;
            } else {
                if (TextUtils.isEmpty(zhifubao)) {
                    Toast.makeText(activity, "请填写支付宝帐号", Toast.LENGTH_SHORT).show();
                    correct = false;
                } else if (!Validator.isMobileNumber(zhifubao) && !Validator.isEmail(zhifubao)) {
                    Toast.makeText(activity, "请填写正确的支付宝帐号", Toast.LENGTH_SHORT).show();
                    correct = false;
                } else {
                    correct = true;
                }
            }

        }

        return correct;
    }

    //点击退款说明或确认退款
    @OnClick({R.id.rl_tuikuanshuoming, R.id.link_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tuikuanshuoming:
                ActivityNavigator.startActivitySlide(
                        this,
                        new Intent(this, RefundAgreementActivity.class)
                                .putExtra("content", refundDesc)
                );
                break;
            case R.id.link_button:
                if (canRefund) {
                    // Zero means the server has not yet said how this refund is paid, so the
                    // amount is confirmed first.
                    if (refundType == 0) {
                        String tvMoney = code_edit.getText().toString().trim();
                        //double型相乘后需要注意数据类型转换
                        double priceValue;
                        try {
                            priceValue = Double.parseDouble(tvMoney);
                        } catch (NumberFormatException e) {
                            Toast.makeText(activity, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                            // The break leaves the switch, so an unparsable amount sends no
                            // request.
                            break;
                        }
                        // Rounding instead of truncating keeps cents exact: 0.29 * 100 is
                        // 28.999999999999996 in double, which an int cast would make 28 but
                        // `Math.round` makes 29.
                        refundAmount = (int) Math.round(priceValue * 100);
                        confirmRefund(refundAmount);
                    } else {

                        // Reached after the dialog step, when name and account have to be filled
                        // in before submitting.
                        if (validateInput()) {
                            submitRefund(etRealname.getText().toString().trim(), etZhifubao.getText().toString()
                                    .trim());
                        }
                    }
                } else {
                    Toast.makeText(activity, "您有未支付订单或正在充电中，暂时无法退款", Toast
                            .LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    //回调方法，由RefundDialog.java发起
    @Override
    public void onIntResult(int i) {
        // Any result other than 1 or 2 changes nothing.
        switch (i) {
            case 1:
                // When WeChat is not yet bound, only `payType` is set here; the layout change
                // comes later through `onBindWxSuccessEvent` once binding succeeds.
                if (wxBound == 0) {
                    ActivityNavigator.startActivitySlide(activity, new Intent(activity, BindingActivity.class));
                } else {
                    tvMiddle.setText("退款将退还至当前微信钱包");
                    tvMiddle.setVisibility(View.VISIBLE);
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.VISIBLE);
                }
                payType = 1;
                break;
            case 2:
                tvMiddle.setText("退款将退还该支付宝零钱账户");
                tvMiddle.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                // Alipay also shows `ll2`, which the WeChat branch keeps hidden.
                ll3.setVisibility(View.VISIBLE);
                payType = 2;
                break;
        }
    }

    /**
     * Uses EventBus's default thread mode, so the handler runs on the posting thread, and because
     * it touches views the event must be posted on the main thread.
     */
    @Subscribe
    public void onBindWxSuccessEvent(BindWxSuccessEvent event) {
        tvMiddle.setText("退款将退还至当前微信钱包");
        tvMiddle.setVisibility(View.VISIBLE);
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.VISIBLE);
        payType = 1;
    }
}
