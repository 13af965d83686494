/*
 * Shows the signed-in user's account balance screen. Each onResume sets which entries are visible
 * from the cached user's clientUserType, then requests account info through GetAccountLoader; its
 * callback fills in the account ID, balance and coupon count. The activity registers on the
 * default EventBus in initViewsAndEvents and unregisters in onDestroy, so a PaySuccessEvent posted
 * while it exists triggers another account load. Clicks on the bound rows and the recharge button
 * open other screens by explicit Intent, by ARouter path or by a browser page.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.event.PaySuccessEvent;
import com.welvotra.charge.data.network.base.HttpClient;
import com.welvotra.charge.data.network.loader.GetAccountLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.AccountInfoModel;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.data.network.utils.DeviceUtil;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.util.Routes;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.zcsy.widget.SuperTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The layout id is given through ValueAnnotation. The ARouter path lets the screen be opened by
 * path, while start() opens it with a direct Intent.
 */
@ValueAnnotation(R.layout.activity_my_balance)
@Route(path = "/com/welvotra/MyBalanceActivity")
public class MyBalanceActivity extends BaseActivity {

    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.tv_zhanghuyue)
    TextView tvZhanghuyue;
    @BindView(R.id.tv_coupon)
    SuperTextView tvCoupon;
    @BindView(R.id.tv_voucher)
    SuperTextView tvVoucher;
    @BindView(R.id.tv_mingxi)
    SuperTextView tvMingxi;
    @BindView(R.id.tv_yuetuikuan)
    SuperTextView tvYuetuikuan;
    @BindView(R.id.tv_fapiaoyubaoxiao)
    SuperTextView tvFapiaoyubaoxiao;
    @BindView(R.id.btn_chongzhi)
    Button btnChongzhi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; onResume reads tvUserid and
        // btnChongzhi, so binding has to happen before the first resume.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so coming back from another screen re-reads the
        // cached user type and reloads the balance.
        updateEntryVisibility();
        loadAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents; without it the bus would keep
        // delivering PaySuccessEvent to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(R.string.mine_balance);

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyBalanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Registration is what lets paySuccessEvent receive posts; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void loadAccountInfo() {


        // A new loader is built on every call. The result is applied only when it is non-null, and
        // onLoadError does nothing, so a failed load leaves the previous texts on screen.
        GetAccountLoader action = new GetAccountLoader();
        action.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageFlag, Object data) {
                onAccountLoaded(pageFlag, (AccountInfoModel) data);
            }

            public void onAccountLoaded(int pageFlag, AccountInfoModel info) {
                if (info != null) {
                    // An accountId of 0 shows the label with no number: "账户ID : " rather than
                    // "账户ID : 0".
                    if (info.accountInfo.accountId == 0) {
                        tvUserid.setText("账户ID : ");
                    } else {
                        tvUserid.setText("账户ID : " + info.accountInfo.accountId);
                    }
                    tvZhanghuyue.setText(info.accountInfo.balance);

                    // Example: a couponCount of 3 shows "3张可用"; 0 or any negative count shows
                    // "0张".
                    if (info.accountInfo.couponCount > 0) {
                        tvCoupon.setValueText(info.accountInfo.couponCount + "张可用");
                    } else {
                        tvCoupon.setValueText("0张");
                    }

                }
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {

            }
        });
        action.reload();
    }

    /**
     * Sets the recharge button, invoice row and refund row from clientUserType. Values 0 and 2
     * show all three, 1 hides all three, and 3 hides recharge and invoice but keeps refund. Any
     * other value, or a null userInfo, leaves the visibilities as they were.
     */
    private void updateEntryVisibility() {
        User.UserInfo userInfo = UserCache.getInstance().getUser().userInfo;

        if (userInfo != null) {
            switch (userInfo.clientUserType) {
                case 0:
                    btnChongzhi.setVisibility(View.VISIBLE);
                    tvFapiaoyubaoxiao.setVisibility(View.VISIBLE);
                    tvYuetuikuan.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    btnChongzhi.setVisibility(View.GONE);
                    tvFapiaoyubaoxiao.setVisibility(View.GONE);
                    tvYuetuikuan.setVisibility(View.GONE);
                    break;
                case 2:
                    btnChongzhi.setVisibility(View.VISIBLE);
                    tvFapiaoyubaoxiao.setVisibility(View.VISIBLE);
                    tvYuetuikuan.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    btnChongzhi.setVisibility(View.GONE);
                    tvFapiaoyubaoxiao.setVisibility(View.GONE);
                    tvYuetuikuan.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @OnClick({R.id.btn_chongzhi, R.id.tv_coupon, R.id.tv_voucher, R.id.tv_mingxi, R.id.tv_yuetuikuan, R.id.tv_withhold, R.id.tv_fapiaoyubaoxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chongzhi:
                // This checks userType, not clientUserType. A value of 1 shows a toast saying no
                // recharge is needed, any other value opens RechargeActivity, and a null cached
                // user does nothing.
                User user = UserCache.getInstance().getUser();
                if (user != null) {
                    if (user.userType == 1) {
                        Toast.makeText(activity, "您是尊贵的VIP用户，无需充值", Toast.LENGTH_SHORT).show();
                    } else {
                        RechargeActivity.launch(activity);
                    }
                }
                break;
            case R.id.tv_coupon:
                ActivityNavigator.startActivitySlide(activity, new Intent(activity, MyCouponActivity.class));
                break;
            case R.id.tv_voucher:
                // Builds the voucher page address from the device's Android ID, the cached user id
                // and token, and HttpClient's apiKey and corpCode as query parameters, with the
                // voucher route added at the end.
                Routes.openVoucherBrowser(activity, "https://marketing.app-service.example/?openID=" + DeviceUtil.getAndroidId() + "&cst=1&uid=" + UserCache.getInstance().getUser().userInfo.id + "&token=" + UserCache.getInstance().getToken() + "&key=" + HttpClient.apiKey + "&code=" + HttpClient.corpCode + "/#/voucher");
                break;
            case R.id.tv_mingxi:
                ActivityNavigator.startActivitySlide(activity, new Intent(activity, RechargeDetailActivity.class));
                break;
            case R.id.tv_yuetuikuan:
                ActivityNavigator.startActivitySlide(activity, new Intent(activity, BalanceRefundActivity.class));
                break;
            case R.id.tv_withhold:
                // The withhold and invoice rows go through ARouter paths with slide transitions;
                // the other rows start activities through ActivityNavigator.startActivitySlide.
                ARouter.getInstance().build("/com/welvotra/withholdSetting").withTransition(R.anim.slide_in_right, R.anim.slide_out_right).navigation(this);
                break;
            case R.id.tv_fapiaoyubaoxiao:
                ARouter.getInstance().build("/com/welvotra/ApplyInvoiceActivity").withTransition(R.anim.slide_in_right, R.anim.slide_out_right).navigation(this);
                break;
        }
    }


    /**
     * EventBus calls this for each posted PaySuccessEvent while the activity is registered; it
     * reloads so the balance reflects the payment.
     */
    @Subscribe
    public void paySuccessEvent(PaySuccessEvent paySuccessEvent) {
        loadAccountInfo();
    }

}
