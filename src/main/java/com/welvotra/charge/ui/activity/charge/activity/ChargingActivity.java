/*
 * Shows one charging session for the pile code passed in the intent and lets the user start or end
 * it with a single button. On setup it registers itself with the shared ChargeManager and asks it
 * to load the pile's rule, and the button stays disabled until onRuleLoaded fills in the station
 * and gun details. A tap goes through a balance check, which is skipped when userType is 1, and
 * then either starts a charge or ends one after a confirmation dialog. ChargeManager callbacks
 * drive the progress dialog, the button label, the live readings and the error dialogs. On destroy
 * the activity unregisters, and it releases the manager only when it is neither starting nor
 * charging.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.welvotra.charge.common.util.MoneyFormatter;
import com.welvotra.charge.common.widget.dialog.ActionSheetDialog;
import com.welvotra.charge.common.widget.dialog.DialogClickListener;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.network.model.ChargeRuleInfo;
import com.welvotra.charge.data.network.model.PileProgressDetailsModel;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.ui.activity.ChargeRecordActivity;
import com.welvotra.charge.ui.activity.RechargeActivity;
import com.welvotra.charge.ui.activity.charge.charging.ChargeListener;
import com.welvotra.charge.ui.activity.charge.charging.ChargeManager;
import com.welvotra.charge.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.zcsy.lib.util.Logger;

import java.util.Calendar;
import java.util.Date;

@ValueAnnotation(R.layout.activity_carcharging)
public class ChargingActivity extends BaseActivity implements ChargeListener {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.elec)
    TextView elec;
    @BindView(R.id.soc)
    TextView soc;
    @BindView(R.id.btn_charge)
    Button btnCharge;
    @BindView(R.id.station_name)
    TextView stationName;
    @BindView(R.id.charging_gun_name)
    TextView chargingGunName;
    @BindView(R.id.charging_speed)
    TextView chargingSpeed;
    @BindView(R.id.rel_prompt)
    LinearLayout relPrompt;
    @BindView(R.id.tv_dianliu)
    TextView tvDianliu;
    @BindView(R.id.tv_dianya)
    TextView tvDianya;
    @BindView(R.id.price)
    TextView price;

    /**
     * Set only when a pile code is present. It stays null when initCharge closes the screen early,
     * which is why onDestroy checks it.
     */
    private ChargeManager chargeManager;

    /**
     * Read from the pile_code extra that launch writes.
     */
    private String pileCode;
    private ProgressDialog progressDialog;

    /**
     * Set by onChargeStarted and handleProgress. Cleared by onChargeFinished, by error codes -5
     * and -8, and when the user confirms ending. Together with the manager's flags it decides
     * whether a tap starts or ends a charge.
     */
    private Boolean isCharging = false;

    /**
     * These four are copied once from the cached user in initCharge and stay 0 when no user is
     * cached. balance and remindLimit are compared in the same unit, and balance is divided by
     * 100.0 for display, so 12345 is formatted as 123.45.
     */
    private int payType;
    private int userType;
    private long remindLimit;
    private long balance;


    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText(R.string.charge);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        initTimeSlots();
        initCharge();
    }

    private void initCharge() {
        // Stays disabled until onRuleLoaded, so no start request can be sent before the rule has
        // given the manager a pileId.
        btnCharge.setEnabled(false);
        pileCode = getIntent().getStringExtra("pile_code");
        if (TextUtils.isEmpty(pileCode)) {
            // With no pile code there is nothing to charge, so the screen closes and chargeManager
            // stays null.
            finish();
        } else {
            chargeManager = ChargeManager.getInstance();
            // Registered before loadChargeRule so that the rule result, whether onRuleLoaded or
            // onError, reaches this activity.
            chargeManager.addListener(this);
            chargeManager.loadChargeRule(pileCode);
            if (chargeManager.chargingData != null && chargeManager.charging) {

            }

            // With no cached user, userType 0 sends taps to checkBalanceAndStart. There payType 0
            // and balance 0 reach the insufficient-balance dialog, so no charge can start.
            User user = UserCache.getInstance().getUser();
            if (user != null) {
                payType = user.consumptionType;
                userType = user.userType;
                remindLimit = user.remindLines;
                balance = user.money;
            }


        }
    }

    @Override
    protected void onDestroy() {
        if (chargeManager != null) {
            chargeManager.removeListener(this);
        }
        // A starting or running charge leaves the singleton's state, session and timers untouched.
        // Only an idle manager is released.
        if (ChargeManager.getInstance().starting) {

        } else if (ChargeManager.getInstance().charging) {

        } else {
            ChargeManager.getInstance().release();
        }
        super.onDestroy();

    }

    /**
     * Builds 06:30 and 18:30 of the current day, carrying over the seconds and milliseconds of
     * now.
     */
    private void initTimeSlots() {
        Date currentTime = new Date(System.currentTimeMillis());

        Calendar calCurrent = Calendar.getInstance();
        calCurrent.setTime(currentTime);

        Calendar calStart1 = Calendar.getInstance();
        calStart1.setTime(currentTime);
        calStart1.set(Calendar.HOUR_OF_DAY, 6);
        calStart1.set(Calendar.MINUTE, 30);

        Calendar calEnd1 = Calendar.getInstance();
        calEnd1.setTime(currentTime);
        calEnd1.set(Calendar.HOUR_OF_DAY, 18);
        calEnd1.set(Calendar.MINUTE, 30);

    }

    @Override
    public void onChargeFinished() {
        // The stop is confirmed: the next tap starts again.
        dismissProgress();
        isCharging = false;
        btnCharge.setText("开始充电");
    }

    /**
     * interType 1 gets the fast-charge suffix and any other value gets the slow one. For example,
     * realInterNo 2 with type 1 shows "2" followed by the fast suffix. Enabling the button here is
     * what allows the first tap.
     */
    @Override
    public void onRuleLoaded(ChargeRuleInfo ruleInfo) {
        ChargeRuleInfo.PileInterInfoBean pile = ruleInfo.getPileInterInfo();
        stationName.setText(pile.getSiteName());
        chargingGunName.setText("枪编码：" + pile.getePileCode());
        chargingSpeed.setText(pile.getRealInterNo() + (pile.getInterType() == 1 ? "枪/快充" : "枪/慢充"));
        btnCharge.setEnabled(true);
    }


    /**
     * Hiding the prompt also makes the button visible again.
     */
    @Override
    public void onChargeStarting() {
        showProgress("正在启动...");
        hidePrompt();
    }

    /**
     * Resets the elapsed time to 0 and sets isCharging, so the next tap asks to end the charge.
     */
    @Override
    public void onChargeStarted() {
        dismissProgress();
        btnCharge.setText("结束充电");
        time.setText("0");
        showToast("启动成功，已开始充电！");
        isCharging = true;

    }

    @Override
    public void onProgressWithTime(PileProgressDetailsModel data, String charge_time) {
        // Timer ticks pass an empty string, which keeps the time of the last reply.
        if (!TextUtils.isEmpty(charge_time)) {
            time.setText(charge_time);//修改开始充电后的计时时间
        }

        // Timer ticks pass null data, so only polled replies reach handleProgress.
        if (data != null) {
            handleProgress(data);
        }
    }

    @Override
    public void onProgress(PileProgressDetailsModel data) {

    }

    @Override
    public void onError(int errCode, String errMsg) {
        Logger.e("Scan pile qr failed. errCode:" + errCode + ", errMsg:");
        Logger.printMessage(errMsg);
        // Code 4 is the only case that shows the prompt panel, so every other code first hides it
        // and restores the button.
        if (errCode != 4) {
            hidePrompt();
        }
        // Of these codes, ChargeManager sends -1 and -7 after a rule load, -4 after a failed start
        // request, and -5 after a failed end request or end check. Dialogs given endDialogCallback
        // close this screen when reason 0 comes back.
        switch (errCode) {
            // Rule loading failed.
            case -1:
                dismissProgress();
                new ActionSheetDialog(TextUtils.isEmpty(errMsg) ? "获取电桩信息失败，请重新扫描！" : errMsg, null, null, new String[]{"确定"}, null, this, ActionSheetDialog.ActionSheetStyle.Alert, endDialogCallback).show();
                break;

            // Start failed.
            case -4:

            // Case -4 above has no statements and falls through to this start-failed dialog. Its
            // no-op callback keeps the screen open for another try.
            case 5:
                dismissProgress();
                new ActionSheetDialog(TextUtils.isEmpty(errMsg) ? "启动失败，请重试！" : errMsg, null, null, new String[]{"确定"}, null, this, ActionSheetDialog.ActionSheetStyle.Alert, noopDialogCallback).show();
                break;
            // End failed.
            case -5:
                // Only the local flag is cleared. The manager's charging flag stays set, so the
                // next tap still leads to the end dialog.
                isCharging = false;
                dismissProgress();
                new ActionSheetDialog("结束充电失败，请重试", "如果连续失败，您也可以通过直接拔枪来结束充电", "确定", null, null, this, ActionSheetDialog.ActionSheetStyle.Alert, null).show();
                break;

            case -7:
                dismissProgress();
                new ActionSheetDialog("桩识别失败, 请重新扫描！", null, null, new String[]{"确定"}, null, this, ActionSheetDialog.ActionSheetStyle.Alert, endDialogCallback).show();
                break;

            case -8:
                isCharging = false;
                dismissProgress();
                new ActionSheetDialog("结束充电超时，请重试！", null, "确定", null, null, this, ActionSheetDialog.ActionSheetStyle.Alert, null).show();
                break;

            // Start timeout.
            case -9:
                dismissProgress();
                new ActionSheetDialog("启动超时，请重试！", null, "确定", null, null, this, ActionSheetDialog.ActionSheetStyle.Alert, null).show();
                break;

            case -10:
                dismissProgress();
                new ActionSheetDialog(errMsg, null, null, new String[]{"确定"}, null, this, ActionSheetDialog.ActionSheetStyle.Alert, endDialogCallback).show();
                break;

            case -11:
                dismissProgress();
                new ActionSheetDialog(errMsg, null, null, new String[]{"确定"}, null, this, ActionSheetDialog.ActionSheetStyle.Alert, endDialogCallback).show();
                break;

            case 1:
                dismissProgress();
                new ActionSheetDialog("此桩已被占用，请换桩重新扫描！", null, null, new String[]{"确定"}, null, this, ActionSheetDialog.ActionSheetStyle.Alert, endDialogCallback).show();
                break;
            case 3:
                dismissProgress();
                new ActionSheetDialog("此桩故障，请换桩重新扫描！", null, null, new String[]{"确定"}, null, this, ActionSheetDialog.ActionSheetStyle.Alert, endDialogCallback).show();
                break;
            // Shows the prompt panel and hides the button, with no dialog.
            case 4:
                dismissProgress();
                showPrompt();
                break;
            case 6:
                dismissProgress();
                finish();
                break;
            case 7:
                dismissProgress();
                finish();
                break;
            // Opens the charge record screen before closing this one.
            case 8:
                dismissProgress();
                ActivityNavigator.startActivitySlide(activity, new Intent(activity, ChargeRecordActivity.class));
                finish();
                break;
            case 1000:
                dismissProgress();

                new ActionSheetDialog("此桩已掉线，请换其他充电桩", null, null, new String[]{"确定"}, null, this, ActionSheetDialog.ActionSheetStyle.Alert, endDialogCallback).show();
                break;
            default:
                break;

        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @OnClick({R.id.btn_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_charge:
                // userType 1 skips the balance check and goes straight to start or end.
                if (userType == 1) {

                    startOrStopCharge();
                } else {
                    checkBalanceAndStart();
                }
                break;
        }
    }

    /**
     * 校验余额
     */
    private void checkBalanceAndStart() {

        //个人账户
        if (payType == 0 && !isCharging) {

            // Worked example for a personal account with remindLimit 2000: a balance of 2500
            // starts at once, 1500 offers recharge or start, and 80 only offers recharge. When
            // remindLimit is 100 or less, the middle branch can never match.
            if (balance > remindLimit) {
                startOrStopCharge();
            } else if (balance > 100 && balance <= remindLimit) {

                // The listener treats position -1 as the recharge choice and 0 as the start
                // choice; any other position does nothing.
                new ActionSheetDialog("提示", "您当前账户余额为" + MoneyFormatter.format(balance / 100.0f) + "元，如不满足充值费用，请前往余额充值页面进行充值", "充值", new String[]{"开始充电"}, null, activity, ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
                    @Override
                    public void onDialogClick(Object obj, int position) {
                        switch (position) {
                            case -1:
                                RechargeActivity.launch(activity);
                                break;
                            case 0:
                                startOrStopCharge();
                                break;
                        }
                    }
                }).show();
            } else if (balance <= 100) {
                new ActionSheetDialog("提示", "您的账户余额不足，请及时充值", "充值", null, null, activity, ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
                    @Override
                    public void onDialogClick(Object obj, int position) {
                        if (position == -1) {
                            RechargeActivity.launch(activity);
                        }

                    }
                }).show();
            }

        } else if (payType == 1 && !isCharging) {
            //企业账户
            if (balance <= 0) {
                // Worked example for an enterprise account with remindLimit 2000: 0 or below and
                // 1999 each only offer recharge, with different messages. 2000 and above start,
                // unlike the personal rule, which needs a balance above the limit.
                new ActionSheetDialog("提示", "当前账户余额不足，请及时充值", "充值", null, null, activity, ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
                    @Override
                    public void onDialogClick(Object obj, int position) {
                        if (position == -1) {
                            RechargeActivity.launch(activity);

                        }
                    }
                }).show();
            } else if (balance > 0 && balance < remindLimit) {
                new ActionSheetDialog("提示", "当前企业账户余额不满足单次充电费用，请充值", "充值", null, null, activity, ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
                    @Override
                    public void onDialogClick(Object obj, int position) {
                        if (position == -1) {
                            RechargeActivity.launch(activity);

                        }
                    }
                }).show();
            } else {
                startOrStopCharge();
            }
        } else {
            // Reached when isCharging is set or payType is neither 0 nor 1, and the balance is not
            // checked then.
            startOrStopCharge();

        }
    }

    /**
     * Closes the screen only for reason 0; any other reason leaves it open.
     */
    private DialogClickListener endDialogCallback = new DialogClickListener() {
        @Override
        public void onDialogClick(Object param, int reason) {
            if (reason == 0) {
                finish();
            }
        }
    };

    /**
     * Ignores every click, so the screen stays open after a start failure.
     */
    private DialogClickListener noopDialogCallback = new DialogClickListener() {
        @Override
        public void onDialogClick(Object param, int reason) {

        }
    };

    /**
     * Stores the code under the pile_code extra that initCharge reads. A null or empty code makes
     * the new screen close at once.
     */
    public static void launch(FragmentActivity activity, String capcode) {
        Intent intent = new Intent(activity, ChargingActivity.class);
        intent.putExtra("pile_code", capcode);
        ActivityNavigator.startActivitySlide(activity, intent);
    }


    /**
     * A running charge shows its values and makes the next tap end it; the reply of an ended one
     * leaves the last values.
     */
    private void handleProgress(PileProgressDetailsModel progressData) {
        PileProgressDetailsModel.ChargingInfoBean info = progressData.getChargingInfo();
        if (info != null && info.getIsCharging() != 0) {
            isCharging = true;
            btnCharge.setText("结束充电");
            // Each reading is shown with its unit appended; for example, voltage 380 becomes 380V.
            elec.setText(info.getElectory() + "度");
            soc.setText(info.getSoc() + "%");
            tvDianya.setText(info.getVoltage() + "V");
            tvDianliu.setText(info.getCurrent() + "A");
        }
    }

    private void startOrStopCharge() {
        ChargeManager manager = ChargeManager.getInstance();
        // isCharging is cleared only once the end is confirmed, so after a cancel the next tap
        // still offers to end the charge.
        if (manager.ending || manager.charging || manager.starting || isCharging) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定结束充电?");
            builder.setPositiveButton("确定",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cleared before the end request is sent. The manager's charging flag
                            // keeps the end dialog on later taps until the end completes or a poll
                            // shows the charge stopped.
                            isCharging = false;
                            dialog.dismiss();
                            chargeManager.endCharging();
                            showProgress("正在结束...");
                            MobclickAgent.onEvent(activity, "end_charge");
                        }
                    });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else {
            // The dialog goes up before the request; onChargeStarted or an error callback
            // dismisses it.
            showProgress("正在启动...");
            MobclickAgent.onEvent(activity, "start_charge");
            chargeManager.startCharging();
        }
    }

    private void dismissProgress() {
        // Exceptions from dismiss are caught and printed, so a callback arriving while the window
        // is going away does not crash the activity.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgress(String msg) {
        // One non-cancelable dialog is created on first use and then reused, changing only its
        // message and re-showing it when hidden.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, msg, false, false);
        } else {
            progressDialog.setMessage(msg);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    private void showPrompt() {
        if (relPrompt != null) {
            relPrompt.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout while the prompt
        // shows.
        btnCharge.setVisibility(View.INVISIBLE);
    }

    private void hidePrompt() {
        if (relPrompt != null) {
            relPrompt.setVisibility(View.GONE);
        }
        btnCharge.setVisibility(View.VISIBLE);
    }

}
