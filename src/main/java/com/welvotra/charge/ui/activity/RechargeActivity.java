/*
 * Lets the user top up their balance. Four preset amounts come from the comma-separated recharge
 * panel string in the operator config. A text field holds the amount to pay, and two checkboxes
 * choose WeChat Pay (payType 1) or Alipay (payType 2). The current balance is loaded on start.
 * Pressing recharge turns the entered yuan amount into fen in payAmount, requests a prepay order
 * from the chosen channel's loader and passes the order to the WeChat SDK or AlipayPayHelper. The
 * screen registers on EventBus in initViewsAndEvents, unregisters in onDestroy, and closes when a
 * PaySuccessEvent arrives.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.cache.OperateConfigCache;
import com.welvotra.charge.data.event.PaySuccessEvent;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.data.network.loader.GetBalanceLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.PrepayOrderNoWxLoader;
import com.welvotra.charge.data.network.loader.PrepayOrderNoZfbLoader;
import com.welvotra.charge.data.network.model.BalanceModel;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.data.network.model.OrderInfo;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.widget.TitleBarView;
import com.welvotra.charge.util.Routes;
import com.welvotra.charge.util.pay.alipay.AlipayPayHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zcsy.lib.util.Logger;
import com.zcsy.share.ShareUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ValueAnnotation(value = R.layout.activity_recharge)
public class RechargeActivity extends BaseActivity {


    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.et_1)
    EditText et1;
    @BindView(R.id.cb_select_1)
    CheckBox cbSelect1;
    @BindView(R.id.cb_select_2)
    CheckBox cbSelect2;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_pay1)
    Button tvPay1;
    @BindView(R.id.tv_pay2)
    Button tvPay2;
    @BindView(R.id.tv_pay3)
    Button tvPay3;
    @BindView(R.id.tv_pay4)
    Button tvPay4;
    @BindView(R.id.rl_choingzhixieyi)
    RelativeLayout rlChoingzhixieyi;
    /**
     * Preset amounts in config order. Four entries are read by index, so a panel string with fewer
     * than four parts throws ArrayIndexOutOfBoundsException in initViewsAndEvents.
     */
    private String[] rechargePanels;
    private OperateConfigModel operateConfig;
    /**
     * Sent with the prepay order. When et1 has text, the recharge button overwrites this with the
     * entered value times 100, so "50" gives 5000. With the field empty, the value last stored
     * here is sent.
     */
    private long payAmount = 5000;
    /**
     * 1 selects WeChat and 2 Alipay; the checkbox listeners only ever store 1 or 2.
     */
    private int payType = 1;
    /**
     * Stays empty unless the config cache supplies a top-up agreement address; the
     * rl_choingzhixieyi tap opens it.
     */
    private String agreementUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * The screen needs no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleRes(R.string.shouye_chongzhi);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Needed for paySuccessEvent to be called; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        operateConfig = UserHelper.getOperateConfig(OperateConfigModel.class);
        // For example, "50,100,200,500" labels the four buttons 50, 100, 200 and 500 in that
        // order.
        rechargePanels = operateConfig.configDetail.getRechargePanel().split(",");
        tvPay1.setText(rechargePanels[0]);
        tvPay2.setText(rechargePanels[1]);
        tvPay3.setText(rechargePanels[2]);
        tvPay4.setText(rechargePanels[3]);
        initAgreementText();
        initPayTypeCheckBoxes();
        bindAmountWatcher();
        loadBalance();
    }

    private void initAgreementText() {
        OperateConfigModel.ConfigDetailBean configDetailBean = OperateConfigCache.getInstance().getOperateConfig();
        if (configDetailBean != null) {
            // If the cache has no config, agreementUrl keeps its empty default.
            agreementUrl = configDetailBean.getTopUpAgreement();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(tvMiddle.getText().toString());
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.color18));
        // Colours characters 15 to 20 of tv_middle's text (the end index 21 is exclusive) with
        // color18. The indices are fixed, so changing that text moves what gets coloured, and text
        // shorter than 21 characters makes setSpan throw.
        builder.setSpan(greenSpan, 15, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvMiddle.setText(builder);
    }

    /**
     * Makes the two checkboxes act as a radio pair. Checking one unchecks the other, and
     * unchecking the checked one checks the other. For example, tapping cb2 sets payType 2 and
     * unchecks cb1. cb1's listener then runs with false and also sets payType 2. Its setChecked
     * calls change nothing further, since CompoundButton notifies only on a real change, so the
     * chain stops there.
     */
    private void initPayTypeCheckBoxes() {
        // Set before any listener is attached, so no callback runs; payType already starts at 1.
        cbSelect1.setChecked(true);
        cbSelect1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    payType = 1;
                    cbSelect1.setChecked(true);
                    cbSelect2.setChecked(false);
                } else {
                    payType = 2;
                    cbSelect1.setChecked(false);
                    cbSelect2.setChecked(true);
                }
            }
        });
        cbSelect2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    payType = 2;
                    cbSelect2.setChecked(true);
                    cbSelect1.setChecked(false);
                } else {
                    payType = 1;
                    cbSelect1.setChecked(true);
                    cbSelect2.setChecked(false);
                }
            }
        });

    }

    private void bindAmountWatcher() {
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Text that matches none of the presets removes the highlight from all four
                    // buttons. Text equal to a preset, such as the text a preset tap writes,
                    // leaves the current highlight and payAmount alone.
                    if (!editable.toString().equals(rechargePanels[0])
                            && !editable.toString().equals(rechargePanels[1])
                            && !editable.toString().equals(rechargePanels[2])
                            && !editable.toString().equals(rechargePanels[3])) {
                        tvPay1.setTextColor(getResources().getColor(R.color.color7));
                        tvPay2.setTextColor(getResources().getColor(R.color.color7));
                        tvPay3.setTextColor(getResources().getColor(R.color.color7));
                        tvPay4.setTextColor(getResources().getColor(R.color.color7));
                        tvPay1.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                        tvPay2.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                        tvPay3.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                        tvPay4.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                    }
                } else {
                    // Clearing the field highlights the first preset again and makes it the
                    // amount, in fen.
                    tvPay1.setTextColor(getResources().getColor(R.color.color18));
                    tvPay1.setBackground(getResources().getDrawable(R.drawable.bg_common_btn4));
                    tvPay2.setTextColor(getResources().getColor(R.color.color7));
                    tvPay2.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                    tvPay3.setTextColor(getResources().getColor(R.color.color7));
                    tvPay3.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                    tvPay4.setTextColor(getResources().getColor(R.color.color7));
                    tvPay4.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                    // For a first preset of "50", this stores 5000.
                    payAmount = Long.parseLong(rechargePanels[0]) * 100;
                }
            }
        });
    }

    private void loadBalance() {
        GetBalanceLoader loader = new GetBalanceLoader();
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object result) {
                onBalanceLoaded(pageflag, (BalanceModel) result);
            }

            public void onBalanceLoaded(int pageflag, BalanceModel model) {
                if (model != null) {
                    tvYue.setText("当前余额 " + model.balanceStr + "元");
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }
        });
        loader.reload();
    }


    @OnClick({R.id.tv_pay1, R.id.tv_pay2, R.id.tv_pay3, R.id.tv_pay4, R.id.btn_recharge, R.id.rl_choingzhixieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay1:
                tvPay1.setTextColor(getResources().getColor(R.color.color18));
                tvPay1.setBackground(getResources().getDrawable(R.drawable.bg_common_btn4));
                tvPay2.setTextColor(getResources().getColor(R.color.color7));
                tvPay2.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                tvPay3.setTextColor(getResources().getColor(R.color.color7));
                tvPay3.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                tvPay4.setTextColor(getResources().getColor(R.color.color7));
                tvPay4.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                // Each preset tap highlights its own button (color18 on bg_common_btn4) and dims
                // the other three. It then writes the preset into et1, which fires the text
                // watcher with a matching value, and the recharge branch later reads that text
                // back.
                payAmount = Long.parseLong(rechargePanels[0]);
                et1.setText(rechargePanels[0]);
                break;
            case R.id.tv_pay2:
                tvPay1.setTextColor(getResources().getColor(R.color.color7));
                tvPay1.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                tvPay2.setTextColor(getResources().getColor(R.color.color18));
                tvPay2.setBackground(getResources().getDrawable(R.drawable.bg_common_btn4));
                tvPay3.setTextColor(getResources().getColor(R.color.color7));
                tvPay3.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                tvPay4.setTextColor(getResources().getColor(R.color.color7));
                tvPay4.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                payAmount = Long.parseLong(rechargePanels[1]);
                et1.setText(rechargePanels[1]);
                break;
            case R.id.tv_pay3:
                tvPay1.setTextColor(getResources().getColor(R.color.color7));
                tvPay1.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                tvPay2.setTextColor(getResources().getColor(R.color.color7));
                tvPay2.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                tvPay3.setTextColor(getResources().getColor(R.color.color18));
                tvPay3.setBackground(getResources().getDrawable(R.drawable.bg_common_btn4));
                tvPay4.setTextColor(getResources().getColor(R.color.color7));
                tvPay4.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                payAmount = Long.parseLong(rechargePanels[2]);
                et1.setText(rechargePanels[2]);
                break;
            case R.id.tv_pay4:
                tvPay1.setTextColor(getResources().getColor(R.color.color7));
                tvPay1.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                tvPay2.setTextColor(getResources().getColor(R.color.color7));
                tvPay2.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                tvPay3.setTextColor(getResources().getColor(R.color.color7));
                tvPay3.setBackground(getResources().getDrawable(R.drawable.bg_common_btn5));
                tvPay4.setTextColor(getResources().getColor(R.color.color18));
                tvPay4.setBackground(getResources().getDrawable(R.drawable.bg_common_btn4));
                payAmount = Long.parseLong(rechargePanels[3]);
                et1.setText(rechargePanels[3]);
                break;
            case R.id.btn_recharge:

                // With the field empty or only spaces, the stored payAmount is sent as it is.
                if (!TextUtils.isEmpty(et1.getText().toString().trim())) {
                    // Input that is not a whole number in int range, such as "12.5", is refused
                    // with a toast.
                    int payPrice;
                    try {
                        payPrice = Integer.parseInt(et1.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        showToast("请输入正确的金额");
                        return;
                    }
                    // The 10000 limit is checked on the yuan value before scaling, so payPrice *
                    // 100 stays within int range.
                    if (payPrice > 10000) {
                        showToast("输入金额大于10000，请重新输入");
                        return;
                    }
                    // The int product is widened to long, e.g. 200 becomes 20000.
                    payAmount = payPrice * 100;
                }
                Log.e("payDebug", "payPrice = " + payAmount + "            payType = " + payType);
                if (payType == 1) {
                    // WeChat Pay needs the WeChat client, so its presence is checked through
                    // ShareUtils before any order is created.
                    boolean installed = ShareUtils.getShareApi().isInstall(this, SHARE_MEDIA.WEIXIN);
                    if (installed) {
                        startWeChatPay();

                    } else {
                        showToast("请安装微信后再使用微信支付");
                    }
                } else if (payType == 2) {
                    startAlipay();
                } else if (payType == 3) {
                    startUnionPay();
                }
                break;
            case R.id.rl_choingzhixieyi:
                // After opening the browser, execution falls into default, which only breaks.
                Routes.openBrowser(activity, "充值协议", agreementUrl);
            default:
                break;
        }
    }

    /**
     * Posts payAmount to the WeChat prepay loader. On success, the returned wxpay fields fill a
     * PayReq that is handed to the WeChat SDK. The loading dialog is dismissed on both outcomes.
     */
    private void startWeChatPay() {
        showLoadingDialog("正在生成订单...", false, null);
        PrepayOrderNoWxLoader loader = new PrepayOrderNoWxLoader();
        loader.post(payAmount, new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object result) {
                onOrderCreated(pageflag, (OrderInfo) result);
            }

            public void onOrderCreated(int pageflag, OrderInfo result) {
                dismissDialog();
                String appid = "YOUR_WECHAT_APP_ID";
                IWXAPI msgApi = WXAPIFactory.createWXAPI(RechargeActivity.this, null);
                // 将该app注册到微信
                msgApi.registerApp(appid);
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = result.getWxpay().getPartnerid();
                request.prepayId = result.getWxpay().getPrepayid();
                request.nonceStr = result.getWxpay().getNoncestr();
                request.timeStamp = result.getWxpay().getTimestamp();
                // WeChat's app payment expects this fixed package value.
                request.packageValue = "Sign=WXPay";
                request.sign = result.getWxpay().getSign();
                // sendReq only hands the request to WeChat; this screen closes only when a
                // PaySuccessEvent later arrives on EventBus.
                msgApi.sendReq(request);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                dismissDialog();
                Logger.e("WeixinPay order failed, errCode:" + errCode + ", errMsg:");
                Logger.log(errMsg);
                // Falls back to a generic retry message when the server sends no text.
                showToast(TextUtils.isEmpty(errMsg) ? "获取订单失败，请重新再试!" : errMsg);
            }
        });
    }

    /**
     * Same flow as the WeChat path, but the order comes from the Alipay loader. Its orderInfo
     * string goes to AlipayPayHelper, which is initialised just before pay.
     */
    private void startAlipay() {
        showLoadingDialog("正在生成订单...", false, null);
        PrepayOrderNoZfbLoader loader = new PrepayOrderNoZfbLoader();
        loader.post(payAmount, new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object result) {
                onOrderCreated(pageflag, (OrderInfo) result);
            }

            public void onOrderCreated(int pageflag, OrderInfo result) {
                dismissDialog();
                AlipayPayHelper mAliPayHelper = new AlipayPayHelper(activity);
                mAliPayHelper.init();
                mAliPayHelper.pay(result.orderInfo);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.e("Alipay order failed, errCode:" + errCode + ", errMsg:");
                Logger.log(errMsg);
                dismissDialog();
                showToast(TextUtils.isEmpty(errMsg) ? "获取订单失败，请重新再试!" : errMsg);
            }
        });
    }
    @Subscribe
    public void paySuccessEvent(PaySuccessEvent event) {
        finish();
    }

    private void startUnionPay() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViewsAndEvents, so the bus no longer calls a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
