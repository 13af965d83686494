/*
 * Shows one charging order's bill and, while it is unpaid, lets the user pick a coupon and
 * vouchers and then pay it. The intent's sid and type choose how the bill is loaded: type 1 asks
 * the order-by-sid request again every 5 seconds until the bill is out, and other types fetch the
 * order detail once. Both paths end in showBill, which fills the views and, for order state 1,
 * starts the coupon and voucher requests. Choices made in the dialogs come back as EventBus events
 * that change the shared selection fields and rerun refreshPayAmount, which hands off to
 * computeVoucherDeduction. payBill sends the bill id, coupon id and voucher id string, then opens
 * the charge record screen on success and on failure alike.
 */
package com.welvotra.charge.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.welvotra.charge.common.util.MoneyFormatter;
import com.welvotra.charge.common.widget.dialog.AvailableCouponDialogFragment;
import com.welvotra.charge.common.widget.dialog.AvailableVoucherDialogFragment;
import com.welvotra.charge.data.event.ChargingEndEvent;
import com.welvotra.charge.data.event.CouponEvent;
import com.welvotra.charge.data.event.VoucherEvent;
import com.welvotra.charge.data.network.loader.AvailableCouponLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.OrderBySidLoader;
import com.welvotra.charge.data.network.loader.OrderDetailLoader;
import com.welvotra.charge.data.network.loader.PayBillLoader;
import com.welvotra.charge.data.network.loader.VoucherListLoader;
import com.welvotra.charge.data.network.model.AvailableCouponModel;
import com.welvotra.charge.data.network.model.PayBillModel;
import com.welvotra.charge.data.network.model.RecordBillModel;
import com.welvotra.charge.data.network.model.VoucherListModel;
import com.welvotra.charge.ui.base.BaseActivity;
import com.zcsy.lib.util.ArcMath;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Money values from the bill model are in hundredths of a yuan; each place that shows them divides
 * by 100 first.
 */
@ValueAnnotation(R.layout.activity_record_pay_confirm)
public class RecordPayConfirmActivity extends BaseActivity {


    /**
     * These views are bound by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_gun_info)
    TextView tvGunInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_brandName)
    TextView tvBrandName;
    @BindView(R.id.tv_licenseNumber)
    TextView tvLicenseNumber;
    @BindView(R.id.tv_begintime)
    TextView tvBegintime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;

    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.pay_detail_electory)
    TextView payDetailElectory;
    @BindView(R.id.pay_detail_cost_time)
    TextView payDetailCostTime;
    @BindView(R.id.pay_detail_electricity_money)
    TextView payDetailElectricityMoney;
    @BindView(R.id.pay_detail_service_money)
    TextView payDetailServiceMoney;
    @BindView(R.id.pay_total_money)
    TextView payTotalMoney;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout llYouHuiQuan;
    @BindView(R.id.ll_daijinquan)
    LinearLayout llDaijinquan;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.tv_pile_info)
    TextView tvPileInfo;
    @BindView(R.id.tv_voucherMoney)
    TextView tvVoucherMoney;
    @BindView(R.id.pay_detail_station_name)
    TextView payDetailStationName;
    @BindView(R.id.pay_detail_money)
    TextView payDetailMoney;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.pay_detail_pay_btn)
    Button payDetailPayBtn;
    @BindView(R.id.tv_youhuimoney)
    TextView tvYouHuiMoney;
    @BindView(R.id.tv_discountMoney)
    TextView tvDiscountMoney;

    private VoucherListModel voucherList;//代金券列表
    private AvailableCouponModel availableCoupons;//优惠券列表

    //过滤重复点击
    private boolean isPaying = false;


    private RecordBillModel bill;

    private AvailableCouponDialogFragment couponDialog;
    private AvailableVoucherDialogFragment voucherDialog;

    /**
     * These two flags decide which deductions refreshPayAmount applies. loadVouchers and the two
     * event handlers set them.
     */
    private boolean couponSelected, voucherSelected;
    /**
     * couponId goes out with the payment and marks the current pick in the coupon dialog;
     * resetCouponSelection sets it back to 0. A couponType of 1 is read as a fixed-amount
     * deduction; any other value is read as a percentage rate.
     */
    private int couponId, couponType;
    /**
     * With couponType 1 this is an amount in hundredths of a yuan. Otherwise the deducted share is
     * (100 - discount) / 100, so a discount of 80 removes 20%.
     */
    private double discount;
    /**
     * Holds positions in the usable voucher list, not voucher ids; computeVoucherDeduction maps
     * each position to its voucher's id.
     */
    private List<Integer> selectedVoucherIds = new ArrayList<>();
    private String selectedVoucherIdStr = "";//选择的代金券ids
    private double couponDeduct;//优惠券抵扣金额
    private double payMoney;//当前支付金额（不含代金券抵扣）

    private String orderSid;
    private String billId;
    /**
     * Read from the "type" extra: 1 polls until the bill is ready, and any other value loads the
     * order detail once.
     */
    private int orderType;
    private OrderDetailLoader orderDetailLoader;
    private OrderBySidLoader orderBySidLoader;
    /**
     * Raised before each rescheduled poll. It only reaches the loader when pollOrderBySid first
     * creates it.
     */
    private int pollCount;

    /**
     * Created on the first payBill call with the bill id, coupon id and voucher id string current
     * at that moment, then reused.
     */
    private PayBillLoader payBillLoader;

    /**
     * Taken from the bill detail. State 1 shows the pay bar and loads discounts; state 2 makes
     * payBill return at once.
     */
    private int orderState;

    private ProgressDialog progressDialog;
    /**
     * An excUseType of 1 applies the coupon to the whole bill, and other values apply it to the
     * service fee only. An isShare of 0 makes the coupon and vouchers exclusive. isShare starts at
     * 0, so until a coupon event arrives, a voucher choice also clears the coupon selection.
     */
    private int excUseType, isShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents. Clearing the handler drops a pending
        // 5-second poll, so it cannot run against a destroyed screen.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * loadOrder reads both extras back and falls back to type 1 when "type" is missing.
     */
    public static void start(Context context, String sid,int type) {
        Intent intent = new Intent(context, RecordPayConfirmActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }


    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("账单详情");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        loadOrder();
        // Registration lets CouponEvent and VoucherEvent from the dialogs reach this screen until
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    //读取传入的参数并加载订单
    private void loadOrder() {
        orderSid = getIntent().getStringExtra("sid");
        orderType = getIntent().getIntExtra("type",1);
        Log.e("tester", "sid = " + orderSid);
        Log.e("tester", "mType = " + orderType);
        if (orderType == 1) {
            //进行数据的查询判断，是否可以出账单
            Log.e("tester", "count = " + pollCount);
            pollOrderBySid();
        } else {
            loadOrderDetail();
        }
    }

    /*按sid查询订单，账单未出时继续轮询
     */
    public void pollOrderBySid() {
        // Only the first call creates the loader and shows the loading dialog. Later polls reuse
        // both, so one dialog stays up across all polls until a status 1 result or an error hides
        // it.
        if (orderBySidLoader == null) {
            orderBySidLoader = new OrderBySidLoader(orderSid, pollCount);

            showLoading("正在获取订单...");
        }
        orderBySidLoader.load(pollListener);
    }

    /**
     * The bill is ready only when status is 1. Otherwise the listener asks again 5 seconds later,
     * on the main thread's queue, so polling ends only on status 1, on a failed request or when
     * the screen is destroyed.
     */
    private LoaderListener<RecordBillModel> pollListener = new LoaderListener<RecordBillModel>() {
        @Override
        public void onLoadEnd(int pageflag, RecordBillModel result) {
            handlePollResult(pageflag, result);
        }

        private void handlePollResult(int pageflag, RecordBillModel result) {
            Log.e("tester", "status = " + result.getStatus());
            if (result.getStatus() == 1) {
                //账单已出
                hideLoading();
                Log.e("tester", "已出订单");
                showBill(result);
            } else {
                // The retry is posted to the activity's handler, which is why onDestroy must clear
                // it. Each retry counts up pollCount and loads again.
                handler.postDelayed(() -> {
                    pollCount++;
                    pollOrderBySid();
                }, 5 * 1000);
            }
        }

        @Override
        public void onLoadError(int pageflag, int errCode, String errMsg) {
            // An error ends the polling because nothing reschedules here; the user is left with
            // the message alone.
            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            hideLoading();
        }
    };

    /*查询订单详情
     */
    public void loadOrderDetail() {
        // Same pattern as pollOrderBySid: the loader is built once and the loading dialog is shown
        // only then.
        if (orderDetailLoader == null) {
            orderDetailLoader = new OrderDetailLoader(orderSid);
            showLoading("正在获取订单...");
        }
        orderDetailLoader.load(detailListener);
    }

    private LoaderListener<RecordBillModel> detailListener = new LoaderListener<RecordBillModel>() {


        @Override
        public void onLoadEnd(int pageflag, RecordBillModel result) {
            handleDetailResult(pageflag, result);
        }

        private void handleDetailResult(int pageflag, RecordBillModel result) {
            // No status check is made here, so whatever detail comes back is shown directly.
            hideLoading();
            showBill(result);
        }

        @Override
        public void onLoadError(int pageflag, int errCode, String errMsg) {
            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            hideLoading();
        }
    };


    //用来显示账单信息的界面设置
    private void showBill(RecordBillModel result) {
        // bill is kept for refreshPayAmount and the electricity detail link. billId keys the
        // coupon, voucher and pay requests.
        bill = result;
        billId = String.valueOf(result.getDetail().getId());
        tvDingdanhao.setText(String.valueOf(result.getDetail().getId()));
        tvPayStatus.setText(result.getDetail().getOrderStateStr());
        orderState = result.getDetail().getOrderState();
        payDetailStationName.setText(result.getDetail().getSiteName());
        tvPileInfo.setText(result.getDetail().getPileNo() + "号桩  桩编码：" + result.getDetail().getPileCode());
        // An interType of 1 is labelled slow charging (慢充) and every other value fast charging
        // (快充).
        if (result.getDetail().getInterType() == 1) {
            tvGunInfo.setText(result.getDetail().getInterName() + "枪/慢充");
        } else {
            tvGunInfo.setText(result.getDetail().getInterName() + "枪/快充");

        }
        tvAddress.setText(result.getDetail().getProvince() + result.getDetail().getCity() +
                result.getDetail().getDistrict() + result.getDetail().getAddress());

        // The car row is hidden only when brand and model are both empty; one of them alone keeps
        // it visible.
        if (result.getDetail().getBrandName().isEmpty() && result.getDetail().getModelName().isEmpty()) {
            llCar.setVisibility(View.GONE);
        }
        tvBrandName.setText(result.getDetail().getBrandName() + result.getDetail().getModelName());
        tvLicenseNumber.setText(result.getDetail().getLicenseNumber());
        tvBegintime.setText("起 " + result.getDetail().getChargeBeginTime());
        tvEndtime.setText("止 " + result.getDetail().getChargeEndTime());


        payTime.setText(result.getDetail().getOrderTime());
        payDetailElectory.setText(result.getDetail().getTotalCharge() + "度");
        payDetailCostTime.setText(result.getDetail().getTotalTime());
        // For example, a chargeMoney of 1234 is passed to MoneyFormatter as 12.34 and shown with
        // the 元 suffix.
        payDetailElectricityMoney.setText(MoneyFormatter.format((float) result.getDetail().getChargeMoney() / 100f) + "元");
        payDetailServiceMoney.setText(MoneyFormatter.format((float) result.getDetail().getServiceMoney() / 100f) + "元");
        payTotalMoney.setText(MoneyFormatter.format((float) result.getDetail().getTotalMoney() / 100f));
        tvYouHuiMoney.setText("-￥ " + result.getDetail().getCouponMoney() / 100d);
        // The voucher line adds both cash coupon amounts before dividing: 300 plus 200 shows as -￥
        // 5.0.
        tvVoucherMoney.setText("-￥ " + (double) (result.getDetail().getCashCouponMoney() + result.getDetail().getGiveCashCouponMoney()) / 100d);
        tvDiscountMoney.setText("总费用 -￥ " + (float) result.getDetail().getActivityDiscountMoney() / 100f);


        // The activity discount row only appears when the bill carries a nonzero activity
        // discount.
        if (result.getDetail().getActivityDiscountMoney() == 0) {
            llDiscount.setVisibility(View.GONE);
        } else {
            llDiscount.setVisibility(View.VISIBLE);
        }

        // In state 1 the shown amount is total minus activity discount, so 2000 and 300 show
        // 17.00. If usable vouchers arrive, loadVouchers recomputes and overwrites this amount.
        if (orderState == 1) {
            payMoney = result.getDetail().getTotalMoney();
            payDetailMoney.setText(MoneyFormatter.format((float) (result.getDetail().getTotalMoney() - result.getDetail().getActivityDiscountMoney()) / 100f));
            rlPay.setVisibility(View.VISIBLE);

            // Clearing couponSelected here means a freshly shown bill starts with no coupon
            // applied.
            couponSelected = false;
            loadCoupons();
            loadVouchers();
            llYouHuiQuan.setEnabled(true);
            llDaijinquan.setEnabled(true);

        } else {
            // In other states the discount rows stay visible but cannot be tapped, their icons are
            // removed, and the amount shown is what was actually paid.
            llYouHuiQuan.setVisibility(View.VISIBLE);
            llYouHuiQuan.setEnabled(false);
            llDaijinquan.setVisibility(View.VISIBLE);
            llDaijinquan.setEnabled(false);
            tvYouHuiMoney.setCompoundDrawables(null, null, null, null);
            tvVoucherMoney.setCompoundDrawables(null, null, null, null);
            payMoney = result.getDetail().getRealPayMoney();
            payDetailMoney.setText(MoneyFormatter.format((float) result.getDetail().getRealPayMoney() / 100f));
            rlPay.setVisibility(View.GONE);

        }


    }

    /*确认支付账单
     */
    public void payBill() {
        Log.e("tester", "couponId = " + couponId);
        Log.e("tester", "bill_id = " + billId);

        // This return comes before isPaying is set, so state 2 never blocks or opens the pay flow.
        if (orderState == 2) {
            return;
        }


        // isPaying drops repeated taps while a request is in flight. Both callbacks clear it. An
        // empty billId means no bill has been shown yet.
        if (isPaying || MoneyFormatter.isEmpty(billId)) {
            return;
        }
        isPaying = true;
        if (payBillLoader == null) {
            payBillLoader = new PayBillLoader(billId, couponId, selectedVoucherIdStr);
        }
        // The listener is replaced on every call, so only the latest one handles the reply.
        payBillLoader.setLoadListener(new LoaderListener<PayBillModel>() {

            @Override
            public void onLoadEnd(int pageflag, PayBillModel result) {
                handlePayResult(pageflag, result);
            }

            private void handlePayResult(int pageflag, PayBillModel result) {
                //发送充电结束事件
                EventBus.getDefault().post(new ChargingEndEvent());
                isPaying = false;
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                ActivityNavigator.startActivitySlide(activity, new Intent(activity, ChargeRecordActivity.class));
                finish();

            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                isPaying = false;
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                // A failed payment also leaves for the charge record screen, after showing the
                // server's message.
                ActivityNavigator.startActivitySlide(activity, new Intent(activity, ChargeRecordActivity.class));
                finish();

            }
        });
        payBillLoader.reload();

    }


    /**
     * Shows the coupon row only when the usable list is non-empty. A null result leaves the row as
     * showBill set it, and errors are ignored.
     */
    private void loadCoupons() {
        AvailableCouponLoader loader = new AvailableCouponLoader();
        loader.setRequestParams(billId);
        loader.setLoadListener(new LoaderListener<AvailableCouponModel>() {
            @Override
            public void onLoadEnd(int pageflag, AvailableCouponModel result) {
                handleCoupons(pageflag, result);
            }

            private void handleCoupons(int pageflag, AvailableCouponModel result) {
                if (result != null) {
                    availableCoupons = result;
                    if (availableCoupons.getCoupon().getCanUseCoupon() != null && availableCoupons.getCoupon().getCanUseCoupon().size() > 0)
                        llYouHuiQuan.setVisibility(View.VISIBLE);
                    else
                        llYouHuiQuan.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }
        });
        loader.reload();
    }

    /**
     * When usable vouchers exist, every one is preselected and the total is recomputed at once.
     * With none, the row and amount stay as showBill left them.
     */
    private void loadVouchers() {
        VoucherListLoader loader = new VoucherListLoader();
        loader.setRequestParams(billId);

        loader.setLoadListener(new LoaderListener<VoucherListModel>() {

            @Override
            public void onLoadEnd(int pageflag, VoucherListModel result) {
                handleVouchers(pageflag, result);
            }

            private void handleVouchers(int pageflag, VoucherListModel result) {
                if (result != null && result.getCashCoupon().getCanUseCoupon() != null && result.getCashCoupon().getCanUseCoupon().size() > 0) {
                    llDaijinquan.setVisibility(View.VISIBLE);
                    voucherSelected = true;
                    voucherList = result;
                    // Positions, not ids, are stored: three usable vouchers give [0, 1, 2].
                    for (int i = 0; i < result.getCashCoupon().getCanUseCoupon().size(); i++) {
                        selectedVoucherIds.add(i);
                    }
                    refreshPayAmount();
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }
        });
        loader.reload();
    }

    @OnClick({
            R.id.pay_detail_pay_btn,
            R.id.ll_youhuiquan,
            R.id.ll_daijinquan,
            R.id.tv_go_electricityDetail
    })
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.pay_detail_pay_btn:
                payBill();
                break;
            case R.id.ll_daijinquan:
                // The dialog gets the current list and selection; the user's choice comes back
                // through VoucherEvent.
                voucherDialog = AvailableVoucherDialogFragment.newInstance(voucherList, selectedVoucherIds);
                voucherDialog.setFragmentManager(getFragmentManager());
                voucherDialog.showDialog();
                break;

            case R.id.ll_youhuiquan:
                // The current couponId preselects the dialog's entry; the choice comes back
                // through CouponEvent.
                couponDialog = AvailableCouponDialogFragment.newInstance(availableCoupons, couponId);
                couponDialog.setFragmentManager(getFragmentManager());
                couponDialog.showDialog();
                break;
            case R.id.tv_go_electricityDetail:
                // No bill is shown until the order has loaded.
                if (bill == null) {
                    break;
                }
                // Opens the electricity detail screen by route path, passing the bill's session
                // id.
                ARouter.getInstance().build("/com/welvotra/electricityDetailActivity")
                        .withString("sessionId", bill.getDetail().getSessionId())
                        .withTransition(R.anim.slide_in_right,R.anim.slide_out_right)
                        .navigation(this);
                break;
        }
    }


    /**
     * Starts from the real service and charge amounts and applies the coupon. It then splits what
     * is left between service and electricity so vouchers can act on each part. It reads bill, so
     * it depends on showBill having run.
     */
    private void refreshPayAmount() {
        double serviceMoney = bill.getDetail().getRealPayServiceMoney();
        double electricMoney = bill.getDetail().getRealPayChargeMoney();
        if (!couponSelected) {
            //不使用优惠券
            couponDeduct = 0;
            payMoney = bill.getDetail().getRealPayServiceMoney() + bill.getDetail().getRealPayChargeMoney();
        } else {
            // Fixed amount, whole bill: service 500, charge 1000 and discount 700 give
            // couponDeduct 700 and payMoney 800. Since 500 is not over 700, service drops to 0 and
            // electricity carries the 800 that remains.
            if (couponType == 1) {
                if (excUseType == 1) {
                    //全体抵扣
                    couponDeduct = discount;
                    payMoney = bill.getDetail().getRealPayServiceMoney() + bill.getDetail().getRealPayChargeMoney() - discount;
                    if (bill.getDetail().getRealPayServiceMoney() > discount) {
                        serviceMoney = bill.getDetail().getRealPayServiceMoney() - discount;
                        electricMoney = bill.getDetail().getRealPayChargeMoney();
                    } else {
                        serviceMoney = 0;
                        electricMoney = payMoney;
                    }
                } else {
                    //单项抵扣
                    if (bill.getDetail().getRealPayServiceMoney() > discount) {
                        couponDeduct = discount;
                        payMoney = bill.getDetail().getRealPayServiceMoney() + bill.getDetail().getRealPayChargeMoney() - discount;
                        serviceMoney = bill.getDetail().getRealPayServiceMoney() - discount;
                    } else {
                        couponDeduct = bill.getDetail().getRealPayServiceMoney();
                        payMoney = bill.getDetail().getRealPayChargeMoney();
                        serviceMoney = 0;
                    }
                    electricMoney = bill.getDetail().getRealPayChargeMoney();
                }
            } else {
                //打折
                if (excUseType == 1) {
                    //全体打折
                    couponDeduct = ArcMath.divideToInt((bill.getDetail().getRealPayServiceMoney() + bill.getDetail().getRealPayChargeMoney()) * (100 - discount), 100);
                    if (bill.getDetail().getRealPayServiceMoney() > couponDeduct) {
                        serviceMoney = bill.getDetail().getRealPayServiceMoney() - couponDeduct;
                        electricMoney = bill.getDetail().getRealPayChargeMoney();
                    } else {
                        serviceMoney = 0;
                        electricMoney = bill.getDetail().getRealPayChargeMoney() + bill.getDetail().getRealPayServiceMoney() - couponDeduct;
                    }

                } else {
                    //单项打折
                    couponDeduct = ArcMath.divideToInt(bill.getDetail().getRealPayServiceMoney() * (100 - discount), 100);

                    if (bill.getDetail().getRealPayServiceMoney() > couponDeduct) {
                        serviceMoney = bill.getDetail().getRealPayServiceMoney() - couponDeduct;
                    } else {
                        serviceMoney = 0;
                    }
                    electricMoney = bill.getDetail().getRealPayChargeMoney();
                }
                payMoney = bill.getDetail().getRealPayServiceMoney() + bill.getDetail().getRealPayChargeMoney() - couponDeduct;
            }
        }
        // The id string is emptied first, so without vouchers no voucher ids are sent;
        // computeVoucherDeduction rebuilds it otherwise.
        selectedVoucherIdStr = "";
        if (voucherSelected) {
            computeVoucherDeduction(serviceMoney, electricMoney);
        } else {
            // Without vouchers the coupon deduction and payMoney are shown directly in yuan, for
            // example 1200 as 12.
            tvYouHuiMoney.setText("-￥ " + ArcMath.divide(couponDeduct, 100.0, 2));//优惠券抵扣金额
            tvVoucherMoney.setText("-￥ " + 0.0);
            payDetailMoney.setText("" + ArcMath.divide(payMoney, 100.0, 2));
        }

    }

    //计算代金券金额
    private void computeVoucherDeduction(double service, double electric) {
        double deductMoney = 0;
        double deductServiceMoney = service;
        double deductElectricMoney = electric;
        StringBuilder sb = new StringBuilder();

        if (voucherList != null
                && voucherList.getCashCoupon().getCanUseCoupon() != null
                && voucherList.getCashCoupon().getCanUseCoupon().size() > 0) {
            for (int i = 0; i < voucherList.getCashCoupon().getCanUseCoupon().size(); i++) {
                VoucherListModel.CashCouponBean.CanUseCouponBean bean = voucherList.getCashCoupon().getCanUseCoupon().get(i);
                if (selectedVoucherIds.contains(i)) {
                    // Every selected voucher's id is added, whether or not it still reduced
                    // anything.
                    sb.append(bean.getId()).append(",");
                    // Type 1 spends on service first and carries the rest into electricity. With
                    // service 200, electricity 1000 and a balance of 500, service is not over 500,
                    // so electricity becomes 200 + 1000 - 500 = 700 and service 0.
                    if (bean.getCouponUseType() == 1) {
                        //充电费+服务费
                        if (deductServiceMoney > bean.getBalance()) {
                            deductServiceMoney -= bean.getBalance();
                        } else {
                            if (deductElectricMoney > (bean.getBalance() - deductServiceMoney)) {
                                deductElectricMoney = deductServiceMoney + deductElectricMoney - bean.getBalance();
                            } else {
                                deductElectricMoney = 0;
                            }
                            deductServiceMoney = 0;
                        }
                    } else if (bean.getCouponUseType() == 2) {
                        //服务费
                        if (deductServiceMoney > bean.getBalance()) {
                            deductServiceMoney -= bean.getBalance();
                        } else {
                            deductServiceMoney = 0;
                        }
                    } else if (bean.getCouponUseType() == 3) {
                        //充电费
                        if (deductElectricMoney > bean.getBalance()) {
                            deductElectricMoney -= bean.getBalance();
                        } else {
                            deductElectricMoney = 0;
                        }
                    }
                }
            }
            // Remaining total still owed, e.g. 0 + 700 = 700.
            deductMoney = deductServiceMoney + deductElectricMoney;
        }
        if (sb.length() > 0) {
            // Drops the trailing comma, so "12,15," becomes "12,15".
            selectedVoucherIdStr = sb.substring(0, sb.length() - 1);
        } else {
            selectedVoucherIdStr = "";
        }

        Log.e("aaaaaaaaaa", "computeVoucherMoney22222222: \n" +
                "service:" +
                service +
                "\n" +
                "electric:" +
                electric +
                "\n" +
                "deductMoney:" +
                deductMoney +
                "\n" +
                "deductServiceMoney:" +
                deductServiceMoney +
                "\n" +
                "deductElectricMoney:" +
                deductElectricMoney
        );
        tvYouHuiMoney.setText("-￥ " + ArcMath.divide(couponDeduct, 100.0, 2));//优惠券抵扣金额
        // Continuing the example, the vouchers show (1200 - 700) / 100 = 5 and the amount to pay
        // shows 7.
        tvVoucherMoney.setText("-￥ " + ArcMath.divide((service + electric - deductMoney), 100.0, 2));

        payDetailMoney.setText("" + ArcMath.divide(deductMoney, 100.0, 2));
    }


    /**
     * One non-cancelable dialog is created on first use. Later calls change its message and show
     * it again if it was dismissed.
     */
    private void showLoading(String msg) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, msg, false, false);
        } else {
            progressDialog.setMessage(msg);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * An exception from dismiss is caught and printed, so hiding after the window is gone does not
     * propagate.
     */
    private void hideLoading() {
        try {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //重置优惠券选择参数
    private void resetCouponSelection() {
        couponId = 0;
        discount = 0;
        couponType = 0;
        excUseType = 0;
    }


    @Subscribe
    public void CouponEvent(CouponEvent event) {
        //每次进行优惠券的选择时就要重置优惠券的选择
        resetCouponSelection();
        if (event.isUsed()) {
            couponId = event.getId();
            discount = event.getDiscount();
            couponType = event.getCouponType();
            excUseType = event.getExcUseType();
            isShare = event.getIsShare();
            Log.e("tester", "couponId = " + couponId);
            Log.e("tester", "discount = " + discount);
            Log.e("tester", "couponType = " + couponType);
            Log.e("tester", "excUseType = " + excUseType);
            couponSelected = true;
            // A coupon with isShare 0 cannot be combined with vouchers, so the voucher selection
            // is dropped.
            if (event.getIsShare() == 0) {
                //不能同时使用
                voucherSelected = false;
                selectedVoucherIds.clear();
            }
        } else {
            couponSelected = false;
        }
        refreshPayAmount();
    }

    @Subscribe
    public void VoucherEvent(VoucherEvent event) {
        // The dialog's list replaces the old selection entirely.
        selectedVoucherIds = event.getSelectedList();
        voucherSelected = true;
        // isShare keeps the last applied coupon's value, because resetCouponSelection does not
        // clear it; an isShare of 0 therefore drops the coupon in favour of the vouchers.
        if (isShare == 0) {
            //不能同时使用
            resetCouponSelection();
            couponSelected = false;
        }
        refreshPayAmount();
    }
}
