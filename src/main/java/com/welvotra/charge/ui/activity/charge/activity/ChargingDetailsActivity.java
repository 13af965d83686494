/*
 * Shows the live state of one charging session, identified by the "sid" extra, and lets the user
 * stop it. On setup the screen registers with the shared ChargeManager and starts progress
 * polling, and onProgressWithTime refreshes the labels from each poll. Stopping runs as a chain:
 * the user confirms, a waiting dialog appears, PileEndLoader sends the stop request, and
 * PileCheckEndResultLoader is then polled until the status is 2, which calls
 * presenter.finishCharging(). When onProgress is called, it starts an 8 s countdown that opens the
 * payment confirmation screen, posts ChargingEndEvent and closes this screen. onDestroy undoes the
 * listener, the pending rechecks and the countdown.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.welvotra.charge.common.widget.dialog.StartChargeDialogFragment;
import com.welvotra.charge.data.event.ChargingEndEvent;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.PileCheckEndResultLoader;
import com.welvotra.charge.data.network.loader.PileEndLoader;
import com.welvotra.charge.data.network.model.ChargeRuleInfo;
import com.welvotra.charge.data.network.model.PileProgressDetailsModel;
import com.welvotra.charge.data.network.model.PileStatus;
import com.welvotra.charge.ui.activity.RecordPayConfirmActivity;
import com.welvotra.charge.ui.activity.charge.charging.ChargeListener;
import com.welvotra.charge.ui.activity.charge.charging.ChargeManager;
import com.welvotra.charge.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.zcsy.lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

@ValueAnnotation(R.layout.activity_charging_details)
public class ChargingDetailsActivity extends BaseActivity implements ChargeListener {

    /**
     * ChargeManager is a singleton that outlives this activity, so the listener added in
     * initCharge must be removed in onDestroy.
     */
    private ChargeManager presenter;
    @BindView(R.id.tv_brandName)
    TextView tvBrandName;
    @BindView(R.id.tv_soc)
    TextView tvSoc;
    @BindView(R.id.tv_licenseNumber)
    TextView tvLicenseNumber;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.rl_item_progress)
    RelativeLayout rlItemProgress;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_dianliu)
    TextView tvDianliu;
    @BindView(R.id.tv_dianya)
    TextView tvDianya;
    @BindView(R.id.tv_dianliang)
    TextView tvDianliang;
    @BindView(R.id.tv_feiyong)
    TextView tvFeiyong;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.rl_endcharge)
    RelativeLayout rlEndCharge;
    private PileEndLoader pileEndLoader;
    private PileCheckEndResultLoader pileCheckEndResultLoader;
    private ProgressDialog progressDialog;
    /**
     * Read once from the intent and reused for polling, the stop request and every end check.
     */
    private String sid;
    /**
     * Created in initViewsAndEvents. It is shown when the stop is confirmed and dismissed on a
     * loader error or before the screen finishes.
     */
    private StartChargeDialogFragment chargeDialog;
    /**
     * Stays null until onProgress runs, which is why onDestroy checks it before cancelling.
     */
    private CountDownTimer countDownTimer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields marked BindView stay null until this bind call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("充电进程");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        chargeDialog = StartChargeDialogFragment.newInstance(false);
        initCharge();
    }

    private void initCharge() {
        sid = getIntent().getStringExtra("sid");
        presenter = ChargeManager.getInstance();
        // The listener is added before polling starts, so no result can be delivered while this
        // screen is not yet registered.
        presenter.addListener(this);
        presenter.startProgressPolling(sid);

    }

    /**
     * The manager's rule, start and finish callbacks carry nothing this screen displays.
     */
    @Override
    public void onRuleLoaded(ChargeRuleInfo ruleInfo) {

    }

    @Override
    public void onChargeStarting() {

    }

    @Override
    public void onChargeFinished() {

    }

    @Override
    public void onChargeStarted() {

    }

    @Override
    public void onProgressWithTime(PileProgressDetailsModel data, String time) {
        // A poll updates the labels only when charging info is present and isCharging is nonzero.
        // Otherwise the previous values stay on screen.
        if (data != null && data.getChargingInfo() != null && data.getChargingInfo().getIsCharging() != 0) {
            Log.e("ChargeDebug","拿到轮询内容准备更新UI");
            tvBrandName.setText(data.getChargingInfo().getBrandName());
            // The same SOC number fills both the text and the seek bar. For example, an SOC of 65
            // shows "65" and sets the progress to 65.
            tvSoc.setText(String.valueOf(data.getChargingInfo().getSoc()));
            tvLicenseNumber.setText(data.getChargingInfo().getLicenseNumber());
            seekBar.setProgress(data.getChargingInfo().getSoc());
            tv1.setText(data.getChargingInfo().getSiteName());
            tv2.setText(data.getChargingInfo().getPileNo() + "号桩 桩编码:" + data.getChargingInfo().getePileCode());
            // A chargeType of "1" selects the fast label and shows current and voltage. Any other
            // value selects the slow label and hides both.
            if (StringUtil.isEqual(data.getChargingInfo().getChargeType(),"1")){
                tv3.setText(data.getChargingInfo().getRealInterNo() + "枪/快充");
                tvDianliu.setVisibility(View.VISIBLE);
                tvDianya.setVisibility(View.VISIBLE);
            }else {
                tv3.setText(data.getChargingInfo().getRealInterNo() + "枪/慢充");
                tvDianliu.setVisibility(View.GONE);
                tvDianya.setVisibility(View.GONE);
            }
            // These texts are set even when the views are hidden, so they are already current if a
            // later poll reports type "1".
            tvDianliu.setText(data.getChargingInfo().getCurrent() + "A");
            tvDianya.setText(data.getChargingInfo().getVoltage() + "V");
            tvDianliang.setText(data.getChargingInfo().getElectory() + "度");
            tvFeiyong.setText(data.getChargingInfo().getMoney() + "元");
            tvShijian.setText(data.getChargingInfo().getTime());
        }
    }

    @Override
    public void onProgress(final PileProgressDetailsModel data) {
        Log.e("ChargeDebug","确认停止成功准备跳转");
        // Runs for 8000 ms with 1000 ms ticks. onTick does nothing, so only the end of the wait
        // matters.
        countDownTimer = new CountDownTimer(8000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The dialog is dismissed before finish() so it does not outlive this activity. It
                // is shown only after a stop the user asked for.
                if (chargeDialog.isAdded()) {
                    chargeDialog.dismiss();
                }
                // Uses the sid from the data captured by onProgress, together with the flag 1.
                RecordPayConfirmActivity.start(ChargingDetailsActivity.this, data.getChargingInfo().getSid(), 1);
                // The event is posted before finish() so that other subscribers learn the session
                // ended while this screen is still closing.
                EventBus.getDefault().post(new ChargingEndEvent());
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onError(int errorCode, String message) {
        // An error is only shown as a toast. Polling and the dialog are left as they are.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates a progress dialog the user cannot cancel on the first call. Later calls reuse it,
     * change its message and show it again if it was hidden.
     */
    private void showProgress(String progress) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, progress, false, false);
        } else {
            progressDialog.setMessage(progress);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    private void dismissProgress() {
        // Any exception from dismiss is printed rather than passed to the caller.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void start(Activity activity, String sid) {
        Intent intent = new Intent(activity, ChargingDetailsActivity.class);
        intent.putExtra("sid", sid);
        // Opens the screen through ActivityNavigator's slide transition, and the sid travels as
        // the "sid" extra.
        ActivityNavigator.startActivitySlide(activity, intent);
    }

    public void endCharge(String sid) {
        // Each stop request builds a new loader for the given sid.
        pileEndLoader = new PileEndLoader(sid);
        pileEndLoader.load(endChargeListener);
    }

    public void checkEndResult(String sid) {
        // The check loader is created once and keeps the sid it was built with, so every 2 s
        // recheck reuses the same instance.
        if (pileCheckEndResultLoader == null) {
            pileCheckEndResultLoader = new PileCheckEndResultLoader(sid);
        }
        pileCheckEndResultLoader.load(checkEndResultListener);
    }

    private LoaderListener<PileStatus> endChargeListener = new LoaderListener<PileStatus>() {

        @Override
        public void onLoadEnd(int pageflag, PileStatus model) {
            // Any successful stop response starts the first end check, whatever the returned model
            // holds.
            checkEndResult(sid);
        }

        @Override
        public void onLoadError(int pageflag, int errCode, String errMsg) {
            // A failed stop request is not retried. The toast shows the error and the waiting
            // dialog is removed.
            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            chargeDialog.dismiss();
        }
    };

    // Re-checks every 2 seconds until the pile reports status 2 (stopped)
    private LoaderListener<PileStatus> checkEndResultListener = new LoaderListener<PileStatus>() {


        @Override
        public void onLoadEnd(int pageflag, PileStatus model) {
            if (model.status == 2) {
                Log.e("ChargeDebug","确认停止成功");
                // Status 2 ends the checking. The manager is then told to finish the session.
                presenter.finishCharging();
            } else {
                // There is no retry limit. Checking repeats 2 s later, on the main thread's queue,
                // as long as loads succeed, the status is not 2 and the screen is open.
                handler.postDelayed(() -> checkEndResult(sid), 2000);
            }
        }

        @Override
        public void onLoadError(int pageflag, int errCode, String errMsg) {
            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            // A failed check stops the loop, because no recheck is posted on this path.
            chargeDialog.dismiss();
        }
    };




    @OnClick({R.id.rl_endcharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_endcharge:
                // Asks for confirmation first. The negative button has a null listener, so it only
                // closes the dialog.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage("确定结束充电?");
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The waiting dialog is shown before the stop request goes out, so it
                        // covers the whole stop-and-check sequence.
                        chargeDialog.showDialog(getFragmentManager());
                        dialog.dismiss();
                        endCharge(sid);
                        // Records an "end_charge" analytics event for each confirmed stop.
                        MobclickAgent.onEvent(activity, "end_charge");
                    }
                });
                builder1.setNegativeButton("取消", null);
                AlertDialog alertDialog1 = builder1.create();
                alertDialog1.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.removeListener(this);
        // Passing null removes every pending recheck callback and message from the handler.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            // Cancelling here keeps onFinish from starting the payment screen after this activity
            // is gone.
            countDownTimer.cancel();
        }
    }
}
