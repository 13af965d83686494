/*
 * Loads the user's automatic deduction settings, shows them in a switch and two radio groups, and
 * saves the full setting again whenever any of those controls changes. The GET loader reports to
 * the activity itself, and showSetting fills the controls before it attaches the change listeners.
 * Because of that order, setting values from the server does not trigger a save. Each save sends
 * the switch state as 1 or 0, the coupon priority 0–2, the account priority 1–2 and the id
 * returned by the load.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.network.loader.GetWithholdSettingLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.PostWithholdSettingLoader;
import com.welvotra.charge.data.network.model.GetWithholdSettingBean;
import com.welvotra.charge.data.network.model.PostWithholdSettingBean;
import com.welvotra.charge.ui.base.BaseActivity;

@Route(path = "/com/welvotra/withholdSetting")
@ValueAnnotation(R.layout.activity_withhold_setting)
public class WithholdSettingActivity extends BaseActivity implements LoaderListener<GetWithholdSettingBean> {

    @BindView(R.id.switch_withhold)
    Switch mSwitchWithhold;
    @BindView(R.id.rg_coupon)
    RadioGroup mRgCoupon;
    @BindView(R.id.rg_pay)
    RadioGroup mRgPay;
    @BindView(R.id.rb_date)
    RadioButton mRbDate;
    @BindView(R.id.rb_price)
    RadioButton mRbPrice;
    @BindView(R.id.rb_notCanCoupon)
    RadioButton mRbNotCanCoupon;
    @BindView(R.id.rb_voucher)
    RadioButton mRbVoucher;
    @BindView(R.id.rb_balance)
    RadioButton mRbBalance;
    /**
     * Created once in loadWithholdSetting and reused for every save; its result listener is
     * attached in bindListeners.
     */
    private PostWithholdSettingLoader postLoader;
    /**
     * 0, 1 or 2, matching the rb_notCanCoupon, rb_date and rb_price buttons; it starts at 0.
     */
    private int couponPriority;
    /**
     * 1 for rb_voucher and 2 for rb_balance; it starts at 0 until a button is checked.
     */
    private int accountPriority;
    /**
     * The record id from the load, sent back unchanged with every save.
     */
    private int automaticPayId;

    /**
     * Called by the GET loader when the settings arrive.
     */
    @Override
    public void onLoadEnd(int pageflag, GetWithholdSettingBean data) {
        showSetting(pageflag, data);

    }

    @Override
    protected void onTitleBarReady() {
        super.onTitleBarReady();
        titleBar.setTitleText("扣款设置");

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        loadWithholdSetting();
    }

    private void loadWithholdSetting() {
        // The post loader is created before the GET starts so it exists by the time showSetting
        // binds listeners to it.
        postLoader = new PostWithholdSettingLoader();

        GetWithholdSettingLoader loader = new GetWithholdSettingLoader();
        loader.setLoadListener(this);
        loader.reload();
        // This dialog is closed by showSetting on success or by onLoadError on failure.
        showLoadingDialog("", false, null);

    }

    /**
     * Wires the save result handler and the three change listeners; from then on any change to the
     * controls posts a save.
     */
    private void bindListeners() {
        postLoader.setLoadListener(new LoaderListener<PostWithholdSettingBean>() {
            @Override
            public void onLoadEnd(int pageflag, PostWithholdSettingBean data) {
                handleSaveResult(pageflag, data);
            }

            public void handleSaveResult(int pageflag, PostWithholdSettingBean model) {

                // A successful save only closes the loading dialog; the controls already show what
                // was sent.
                dismissDialog();

            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Toast.makeText(WithholdSettingActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                dismissDialog();

            }
        });

        mRgCoupon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                saveWithholdSetting();
            }
        });
        mRgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                saveWithholdSetting();
            }
        });
        mSwitchWithhold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveWithholdSetting();
            }
        });

    }

    private void saveWithholdSetting() {
        // When no coupon button is checked, couponPriority keeps its previous value, which starts
        // at 0.
        if (mRbNotCanCoupon.isChecked()) {
            couponPriority = 0;
        }
        if (mRbDate.isChecked()) {
            couponPriority = 1;
        }
        if (mRbPrice.isChecked()) {
            couponPriority = 2;
        }
        // Like the coupon priority, accountPriority keeps its last value when neither pay button
        // is checked.
        if (mRbVoucher.isChecked()) {
            accountPriority = 1;
        }
        if (mRbBalance.isChecked()) {
            accountPriority = 2;
        }

        Log.e("aaaaaaaaaa", "onCheckedChanged3: "+mSwitchWithhold.isChecked()+couponPriority+"--"+accountPriority);


        // Example: switch on with rb_price and rb_balance checked sends (1, 2, 2, automaticPayId).
        if (mSwitchWithhold.isChecked()) {
            postLoader.setRequestParams(1, couponPriority, accountPriority,automaticPayId);
        } else {
            postLoader.setRequestParams(0, couponPriority, accountPriority,automaticPayId);
        }

        showLoadingDialog("", false, null);

        // Each change starts a new post on the same loader while a loading dialog is shown.
        postLoader.reload();
    }

    public void showSetting(int pageflag, GetWithholdSettingBean model) {
        dismissDialog();
        // Assumes getClientAutomaticPay() returns a non-null object.
        automaticPayId = model.getClientAutomaticPay().getId();
        // Set before bindListeners runs, so these updates do not trigger a save.
        mSwitchWithhold.setChecked(model.getClientAutomaticPay().getAutomaticPay() == 1);
        if (model.getClientAutomaticPay().getCouponPriority() == 0) {
            mRbNotCanCoupon.setChecked(true);
        } else if (model.getClientAutomaticPay().getCouponPriority() == 1) {
            mRbDate.setChecked(true);
        } else if (model.getClientAutomaticPay().getCouponPriority() == 2) {
            mRbPrice.setChecked(true);
        }
        if (model.getClientAutomaticPay().getAccountPriority() == 1) {
            mRbVoucher.setChecked(true);
        } else if (model.getClientAutomaticPay().getAccountPriority() == 2) {
            mRbBalance.setChecked(true);
        }
        // Listeners are attached only after a successful load, so if the load fails the controls
        // never save.
        bindListeners();
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // A failed load shows the server message as a toast; errMsg goes to the toast unchecked.
        dismissDialog();
        Toast.makeText(WithholdSettingActivity.this, errMsg, Toast.LENGTH_SHORT).show();
    }


}
