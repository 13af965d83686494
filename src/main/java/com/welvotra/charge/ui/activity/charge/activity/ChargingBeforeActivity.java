/*
 * Prepares and starts a charging session for the pile code passed in the intent. The shared
 * ChargeManager loads the pile's charge rule, and onRuleLoaded fills in the station, gun and
 * default car and enables the charge button. Meanwhile a separate loader fetches the wallet
 * balance. A tap runs the balance and user-type checks in checkBalanceAndCharge, then
 * PileStartLoader starts the pile, and the sid it returns is polled every 2 s until status 2 opens
 * the progress screen. The EventBus registration, the ChargeManager listener and any pending poll
 * callbacks are all released in onDestroy.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.widget.dialog.StartChargeDialogFragment;
import com.welvotra.charge.data.cache.OperateConfigCache;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.event.CarListEvent;
import com.welvotra.charge.data.event.ChargingStartSuccessEvent;
import com.welvotra.charge.data.event.RefreshChargingBeforeEvent;
import com.welvotra.charge.data.network.loader.GetBalanceLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.PileCheckStartResultLoader;
import com.welvotra.charge.data.network.loader.PileStartLoader;
import com.welvotra.charge.data.network.model.BalanceModel;
import com.welvotra.charge.data.network.model.ChargeRuleInfo;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.data.network.model.PileProgressDetailsModel;
import com.welvotra.charge.data.network.model.PileStatus;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.ui.activity.ChargingCarListActivity;
import com.welvotra.charge.ui.activity.RechargeActivity;
import com.welvotra.charge.ui.activity.charge.charging.ChargeListener;
import com.welvotra.charge.ui.activity.charge.charging.ChargeManager;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.util.Routes;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.welvotra.charge.common.util.MoneyFormatter;
import com.welvotra.charge.common.widget.dialog.ActionSheetDialog;
import com.welvotra.charge.common.widget.dialog.DialogClickListener;
import com.zcsy.lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The annotation holds the screen's layout resource. The class implements ChargeListener so that
 * ChargeManager reports rule loads and errors back here.
 */
@ValueAnnotation(R.layout.activity_charging_before)
public class ChargingBeforeActivity extends BaseActivity implements ChargeListener {

    @BindView(R.id.rl_charge)
    RelativeLayout rlCharge;
    @BindView(R.id.station_name)
    TextView stationName;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.tv_addCar)
    TextView tvAddCar;
    @BindView(R.id.tv_chepaiHint)
    TextView tvChepaiHint;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.charging_gun_name)
    TextView chargingGunName;
    @BindView(R.id.charging_speed)
    TextView chargingSpeed;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;

    private ProgressDialog progressDialog;
    /**
     * This is the shared ChargeManager instance. It stays null when the intent has no pile code,
     * which is why onDestroy checks it before removing the listener.
     */
    private ChargeManager chargePresenter;
    /**
     * Read once from the "pile_code" extra and reused whenever a RefreshChargingBeforeEvent
     * reloads the rule.
     */
    private String pileCode;
    private String gunNumberPrefix;
    private PileStartLoader pileStartLoader;
    private PileCheckStartResultLoader checkStartLoader;
    /**
     * The sid returned by the first start call. Every delayed status query reads it from here,
     * because the lambda posted to the handler only captures the activity.
     */
    private String pileSid;

    private StartChargeDialogFragment startChargeDialog;
    /**
     * A value of 2 makes a tap on the charge button do nothing, and 3 skips every balance check in
     * checkBalanceAndCharge.
     */
    private int userType;
    private String interId;
    private ChargeRuleInfo chargeRuleInfo;
    /**
     * Stored in hundredths of the currency unit: it is divided by 100 for display, and the
     * thresholds 200 and 5000 mean 2.00 and 50.00.
     */
    private int balance;
    /**
     * Defaults to the last car in the rule's car list and is replaced by each CarListEvent.
     */
    private int carId;
    /**
     * The entered amount times 100, in the same unit as balance. It keeps its previous value, 0 at
     * first, when the input field is empty.
     */
    private int chargeMoney;
    private int corpCustomId;
    private int clientUserType;
    private String allowCorpAccounts;
    private int limitMoney;
    private int warnMoney;
    /**
     * Comes from the "flag" extra and picks the error -7 message. 0 asks for a new scan, 1 asks to
     * re-enter the code, and any other value shows the dialog with no message text.
     */
    private int entryFlag=-1;


    //启动成功之后的监听，获取返回的sid后多次查询充电状态
    private LoaderListener<PileStatus> pileStartListener = new LoaderListener<PileStatus>() {

        @Override
        public void onLoadEnd(int pageflag, PileStatus data) {
            onPileStarted(pageflag, data);
        }

        // Saves the sid before the first query so that later retries can reuse it, then checks the
        // status right away instead of waiting 2 s.
        public void onPileStarted(int pageflag, PileStatus model) {
            pileSid = model.sid;
            queryChargeStatus(model.sid);
        }

        @Override
        public void onLoadError(int pageflag, int errCode, String errMsg) {
            // A failed start closes the waiting dialog, shows an alert with hints about the
            // emergency stop and the phone signal, and toasts the server's message on top of it.
            startChargeDialog.dismiss();
            new ActionSheetDialog("无法充电", "1.请检查急停按钮是否被摁下并回复" +
                    " \n2.请检查手机信号是否正常", "知道了", null, null,
                    activity, ActionSheetDialog.ActionSheetStyle.Alert,
                    new DialogClickListener() {
                        @Override
                        public void onItemClick(Object object, int position) {

                        }
                    }).show();


            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();

        }
    };

    //二次启动验证后的监听
    private LoaderListener<PileStatus> checkResultListener = new LoaderListener<PileStatus>() {

        @Override
        public void onLoadEnd(int pageflag, PileStatus data) {
            onCheckResult(pageflag, data);
        }

        public void onCheckResult(int pageflag, PileStatus model) {
            // Status 2 confirms the start. Any other status queries again 2 s later, on the main
            // thread's queue. This repeats until status 2, a load error or the screen's end.
            if (model.status == 2) {
                Log.e("zhangsan", "确认启动成功");
                // The dialog is dismissed before finish so it is not left attached to a closing
                // activity. The success event is posted before the progress screen opens.
                startChargeDialog.dismiss();
                EventBus.getDefault().post(new ChargingStartSuccessEvent());
                ChargingProcessListActivity.launch(ChargingBeforeActivity.this);

                finish();
            } else {
                handler.postDelayed(() -> queryChargeStatus(pileSid), 2000);
            }
        }

        @Override
        public void onLoadError(int pageflag, int errCode, String errMsg) {
            // An error ends polling, because nothing posts another query. The user stays on this
            // screen and can tap again.
            startChargeDialog.dismiss();
            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Butter Knife fills the @BindView fields and wires @OnClick after the base class's
        // onCreate.
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending callback and message on the handler, which stops the
        // 2-second status polling once the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (chargePresenter != null) {
            chargePresenter.removeListener(this);
        }

    }
    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("充电");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        // Registers for CarListEvent and RefreshChargingBeforeEvent. The dialog is created next,
        // before any loader callback can dismiss it.
        EventBus.getDefault().register(this);
        startChargeDialog = StartChargeDialogFragment.newInstance(true);

        // Runs before initCharge so that clientUserType is already set when onRuleLoaded chooses
        // which car hints to show.
        applyUserPermissions();
        initCharge();
        loadBalance();
    }

    private void initCharge() {
        // The charge button stays disabled until onRuleLoaded has set interId and chargeRuleInfo,
        // which the tap handler depends on.
        rlCharge.setEnabled(false);
        pileCode = getIntent().getStringExtra("pile_code");
        entryFlag = getIntent().getIntExtra("flag", -1);
        if (TextUtils.isEmpty(pileCode)) {
            // Without a pile code nothing can be loaded, so the screen closes at once and
            // chargePresenter stays null.
            finish();
        } else {
            chargePresenter = ChargeManager.getInstance();
            chargePresenter.addListener(ChargingBeforeActivity.this);

            // The spinner stays up until onRuleLoaded or onError dismisses it.
            showProgress("");
            chargePresenter.loadChargeRule(pileCode);
        }
    }

    @OnClick({R.id.tv_chepai, R.id.tv_addCar, R.id.tv_recharge, R.id.rl_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_charge:
                // Users of type 2 cannot start charging from this screen, so their tap is ignored.
                if (userType != 2) {
                    if (!StringUtil.isEmpty((CharSequence) etMoney.getText().toString())) {
                        // Converts the whole-unit input to hundredths, for example "30" becomes
                        // 3000.
                        chargeMoney = Integer.valueOf(etMoney.getText().toString()) * 100;
                    }
                    checkBalanceAndCharge();
                }
                break;
            case R.id.tv_chepai:
                //车牌号列表
                Bundle bundle = new Bundle();
                // Passes the whole rule info under "carlist". The picked car comes back as a
                // CarListEvent.
                bundle.putSerializable("carlist", chargeRuleInfo);
                ActivityNavigator.startActivitySlide(this, new Intent(this, ChargingCarListActivity.class).putExtras(bundle));
                break;
            case R.id.tv_addCar:
                Routes.openPath(this, "/com/welvotra/AddChargingCarActivity");
                break;
            case R.id.tv_recharge:
                RechargeActivity.launch(activity);
                break;
        }
    }

    //加载充电余额
    private void loadBalance() {
        GetBalanceLoader loader = new GetBalanceLoader();
        // Load errors are ignored, so balance stays at 0, and checkBalanceAndCharge then treats
        // the user as having no funds.
        loader.setLoadListener(new LoaderListener<BalanceModel>() {
            @Override
            public void onLoadEnd(int pageflag, BalanceModel data) {
                onBalanceLoaded(pageflag, data);
            }

            @Override
            public void onLoadError(int pageflag, int err, String errMsg) {

            }

            public void onBalanceLoaded(int pageflag, BalanceModel model) {
                // A null model leaves both the balance field and the label unchanged.
                if (model != null) {
                    balance = model.balance;
                    tvYue.setText("余额 ¥ " + model.balanceStr);
                }
            }
        });
        loader.reload();
    }

    //权限控制
    private void applyUserPermissions() {
        // Returns early when there is no user info or no operator config. The type fields then
        // keep 0 and the quota row and recharge button keep their layout visibility.
        User user = UserCache.getInstance().getUser();
        User.UserInfo userInfo = user.userInfo;
        if (userInfo == null) {
            return;
        }
        OperateConfigModel.ConfigDetailBean configDetailBean = OperateConfigCache.getInstance().getOperateConfig();
        if (configDetailBean == null) {
            return;
        }
        String authJson = configDetailBean.getAuthJson();
        // fastjson's getIntValue gives 0 for a missing key, so the quota row shows only when
        // isChargeQuota is exactly 1.
        int isChargeQuota = JSON.parseObject(authJson).getIntValue("isChargeQuota");
        corpCustomId = userInfo.corpCustomId;
        clientUserType = userInfo.clientUserType;
        allowCorpAccounts = userInfo.allowCorpAccounts;
        userType = userInfo.userType;

        if (isChargeQuota == 1) {
            //是否显示充电额度
            ll3.setVisibility(View.VISIBLE);
        } else {
            ll3.setVisibility(View.GONE);
        }
        // Client types 0 and 2 may recharge. checkBalanceAndCharge uses the same pair to decide
        // whether its dialogs offer recharging.
        if (clientUserType == 0 || clientUserType == 2) {
            //是否显示充值按钮
            tvRecharge.setVisibility(View.VISIBLE);
        } else {
            tvRecharge.setVisibility(View.GONE);
        }
        User.ChargingLimitMoney chargingLimitMoney = UserCache.getInstance().getUser().chargingLimitMoney;
        if (chargingLimitMoney != null) {
            limitMoney = chargingLimitMoney.limitMoney;
            warnMoney = chargingLimitMoney.warnMoney;
        }
    }


    /**
     * The scan results open the screen through this overload, which sets flag 0, so an error -7
     * dialog asks for a new scan.
     */
    public static void start(FragmentActivity activity, String result) {
        Intent intent = new Intent(activity, ChargingBeforeActivity.class);
        intent.putExtra("pile_code", result);
        intent.putExtra("flag", 0);
        ActivityNavigator.startActivitySlide(activity, intent);
    }
    /**
     * Lets the caller set the flag itself. Only 0 and 1 give the error -7 dialog a message.
     */
    public static void start(FragmentActivity activity, String result,int flag) {
        Intent intent = new Intent(activity, ChargingBeforeActivity.class);
        intent.putExtra("pile_code", result);
        intent.putExtra("flag", flag);
        ActivityNavigator.startActivitySlide(activity, intent);
    }

    /**
     * Works in order: user type 3 starts straight away, then the frozen-money minimum is checked,
     * then three balance bands. For example, a balance of 3000 with no frozen minimum falls in the
     * middle band and asks for confirmation, while 150 falls in the low band and only offers
     * recharging.
     */
    private void checkBalanceAndCharge() {
        if (userType == 3) {
            startCharging(interId, carId, chargeMoney);
            return;
        }
        // A frozen amount of 0 or less turns this check off. With a frozen amount of 5000 and a
        // balance of 4000, charging is blocked with a notice.
        if (chargeRuleInfo.getFrozenMoneySet() > 0 && balance < chargeRuleInfo.getFrozenMoneySet()) {
            new ActionSheetDialog("提示", "您当前余额为" + MoneyFormatter.format(balance / 100.0f) + "元，无法满足您一次充电消费，请前往充值",
                    "知道了", null, null, activity, ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
                @Override
                public void onItemClick(Object data, int position) {

                }
            }).show();
            return;
        }
        // A balance of 5000, that is 50.00, or more starts charging without any prompt.
        if (balance >= 5000) {
            startCharging(interId, carId, chargeMoney);
            return;
        } else if (balance > 200 && balance < 5000) {
            if (clientUserType == 0 || clientUserType == 2) {
                new ActionSheetDialog("提示", "您当前余额为" + MoneyFormatter.format(balance / 100.0f) + "元，无法满足您一次充电消费，请确认是否继续充电",
                        "去充值", new String[]{"继续充电"}, null, activity, ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
                    @Override
                    public void onItemClick(Object data, int position) {
                        // Position -1 is the dialog's main button, labelled "去充值" here, and 0 is
                        // the first extra item, "继续充电".
                        switch (position) {
                            case -1:
                                RechargeActivity.launch(activity);
                                break;
                            case 0:
                                startCharging(interId, carId, chargeMoney);
                                break;
                        }
                    }
                }).show();
                return;
            } else {
                new ActionSheetDialog("提示", "您当前余额为" + MoneyFormatter.format(balance / 100.0f) + "元，无法满足您一次充电消费，请确认是否继续充电",
                        "取消", new String[]{"继续充电"}, null, activity, ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
                    @Override
                    public void onItemClick(Object data, int position) {
                        switch (position) {
                            case 0:
                                startCharging(interId, carId, chargeMoney);
                                break;
                        }
                    }
                }).show();
                return;
            }
        } else if (clientUserType != 0 && clientUserType != 2) {
            new ActionSheetDialog("提示", "您当前余额为" + MoneyFormatter.format(balance / 100.0f) + "元，无法满足您一次充电消费，请前往充值",
                    "知道了", null, null, activity, ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
                @Override
                public void onItemClick(Object data, int position) {

                }
            }).show();
            return;
        } else {
            // A balance of 200 or less for client types 0 or 2: the extra item at position 0 opens
            // the recharge screen.
            new ActionSheetDialog("提示", "您当前余额为" + MoneyFormatter.format(balance / 100.0f) + "元，无法满足您一次充电消费，请前往充值",
                    "取消", new String[]{"去充值"}, null, activity, ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
                @Override
                public void onItemClick(Object o, int i) {
                    if (i == 0) {
                        RechargeActivity.launch(activity);
                    }
                }
            }).show();
        }
    }

    /**
     * 开启充电
     */
    public void startCharging(String interID, int carID, int chargeMoney) {
        // The waiting dialog stays up through the start call and the whole polling loop. Each tap
        // builds a new PileStartLoader, so one start request is sent per attempt.
        startChargeDialog.showDialog(getFragmentManager());
        pileStartLoader = new PileStartLoader(interID, carID, chargeMoney);
        pileStartLoader.load(pileStartListener);
    }


    /**
     * 二次确认启动结果
     *
     * @param sid 第一次启动成功后返回的唯一标识
     */
    public void queryChargeStatus(String sid) {
        // The loader is built once and reused; each call sends its own sid, so a second start is
        // checked under the sid it got.
        if (checkStartLoader == null) {
            checkStartLoader = new PileCheckStartResultLoader(sid);
        } else {
            checkStartLoader.addRequestParams("sid", sid);
        }
        checkStartLoader.load(checkResultListener);
    }
    /**
     * The remaining ChargeListener callbacks deal with a session that is already running, so this
     * screen leaves them empty.
     */
    @Override
    public void onChargeStarting() {
    }

    @Override
    public void onChargeStarted() {
    }

    @Override
    public void onChargeFinished() {

    }

    @Override
    public void onProgressWithTime(PileProgressDetailsModel detailsModel, String errText) {
    }

    @Override
    public void onProgress(PileProgressDetailsModel detailsModel) {

    }

    @Override
    public void onError(int errCode, String errMsg) {

        // Codes -1 and -7 show dialogs whose only button closes the screen. Any other code just
        // closes the spinner.
        switch (errCode) {
            case -1:
                //弹框
                new ActionSheetDialog(TextUtils.isEmpty(errMsg) ? "获取电桩信息失败，请重新扫描！" : errMsg, null, null,
                        new String[]{"确定"}, null, this,
                        ActionSheetDialog.ActionSheetStyle.Alert, dialogListener).show();
                break;
            case -7:

                String content = "";
                if (entryFlag == 0) {
                    content = "桩识别失败, 请重新扫描！";

                }else if (entryFlag == 1) {
                    content = "输入的充电编码不准确,请确认后重新输入";

                }
                new ActionSheetDialog(content,
                        null, null,
                        new String[]{"确定"}, null, this,
                        ActionSheetDialog.ActionSheetStyle.Alert, dialogListener).show();

                break;
        }
        // Runs for every code, so the spinner started in initCharge or CarEvent never stays up
        // after an error.
        dismissProgress();

    }
    /**
     * Shared by the error dialogs. Their single item sits at position 0, so it always finishes the
     * activity.
     */
    private DialogClickListener dialogListener = new DialogClickListener() {
        @Override
        public void onItemClick(Object data, int position) {
            switch (position) {
                case 0:
                    finish();
                    break;
            }
        }
    };
    @Override
    public void onRuleLoaded(ChargeRuleInfo detailsModel) {
        chargeRuleInfo = detailsModel;
        Drawable drawable = getResources().getDrawable(R.drawable.icon_charge_chepai);
        // setCompoundDrawables does not size the drawable itself, so the bounds are set here
        // first, otherwise the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
        if (chargeRuleInfo.getCarList() != null && chargeRuleInfo.getCarList().size() > 0) {
            // The last car in the list becomes the default. With three cars that is index 2, and a
            // later CarListEvent can still override it.
            carId = chargeRuleInfo.getCarList().get(chargeRuleInfo.getCarList().size() - 1).getId();
            tvChepai.setText(chargeRuleInfo.getCarList().get(chargeRuleInfo.getCarList().size() - 1).getLicenseNumber());
            tvChepai.setCompoundDrawables(null, null, drawable, null);
            tvChepaiHint.setVisibility(View.GONE);
            tvAddCar.setVisibility(View.GONE);
        } else {
            // With no cars, client types 1 and 2 see neither the hint nor the add-car link. All
            // other types are invited to add a car.
            if (clientUserType == 1 || clientUserType == 2) {
                tvChepaiHint.setVisibility(View.GONE);
                tvAddCar.setVisibility(View.GONE);
            } else {
                tvChepaiHint.setVisibility(View.VISIBLE);
                tvAddCar.setVisibility(View.VISIBLE);
            }
            tvChepai.setText(getResources().getString(R.string.noLicenseNumber));
            tvChepai.setCompoundDrawables(null, null, null, null);
        }
        // The string form of the interface id that startCharging sends to PileStartLoader.
        interId = String.valueOf(detailsModel.getPileInterInfo().getInterId());
        if (TextUtils.isEmpty(detailsModel.getPileInterInfo().getSiteName())) {
            stationName.setText("未知");
        } else {
            stationName.setText(detailsModel.getPileInterInfo().getSiteName());
        }
        if (TextUtils.isEmpty(detailsModel.getPileInterInfo().getePileCode())) {
            chargingGunName.setText("枪编码：");
        } else {
            chargingGunName.setText("枪编码：" + detailsModel.getPileInterInfo().getePileCode());
        }
        if (!TextUtils.isEmpty(detailsModel.getPileInterInfo().getRealInterNo())) {
            // For example, a real interface number "1" gives the prefix "1枪/", which then shows as
            // "1枪/快充".
            gunNumberPrefix = detailsModel.getPileInterInfo().getRealInterNo() + "枪/";
        } else {
            gunNumberPrefix = "";
        }
        // Interface type 1 is labelled fast charging, and any other value slow charging.
        if (detailsModel.getPileInterInfo().getInterType() == 1) {
            chargingSpeed.setText(gunNumberPrefix + "快充");
        } else {
            chargingSpeed.setText(gunNumberPrefix + "慢充");
        }
        rlCharge.setEnabled(true);
        dismissProgress();
    }
    private void showProgress(String msg) {
        // One dialog is reused: it is created on first use, and later calls just update the
        // message and reshow it.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, msg, false, false);
        } else {
            progressDialog.setMessage(msg);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        //初始化布局大小
        Window dialogWindow = progressDialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        Point outSize = new Point();
        d.getSize(outSize);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        // Widens the dialog to 95% of the screen, for example 1026 px on a 1080 px wide display.
        p.width = (int) (outSize.x*0.95);    // 宽度设置为屏幕的0.95
        dialogWindow.setAttributes(p);
    }

    private void dismissProgress() {
        // Exceptions from dismiss are caught and printed so that onError and onRuleLoaded can call
        // this in any state.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void CarListEvent(CarListEvent event) {
        // The chosen car replaces both the label and the carId used by the next start request.
        tvChepai.setText(event.getLicenseNumber());
        carId = event.getId();
        Log.e("zhangsan", "  id = " + event.getId());
    }

    @Subscribe
    public void CarEvent(RefreshChargingBeforeEvent event) {
        // Reloads the rule through the same path as initCharge. onRuleLoaded then resets carId to
        // the last car in the fresh list.
        showProgress("");
        chargePresenter.loadChargeRule(pileCode);
    }
}
