/*
 * Central table of ARouter page paths, plus helpers that open common pages. Each helper builds a
 * request from a path, adds extras, transitions or flags as needed, and navigates from the given
 * activity. openPathForResult and openScanQr also pass a request code, so the answer returns to
 * that activity's onActivityResult. A page opens only if one is registered under exactly the same
 * path string, so changing a value here means changing the registration too.
 */
package com.welvotra.charge.util;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvotra.charge.R;

/**
 * 路由路径定义及页面跳转
 */
public class Routes {
    /**
     * ARouter reads the first path segment as the group, so every path here belongs to the single
     * group com.
     */
    public static final String USER_AGREEMENT = "/com/welvotra/userAgreement";
    public static final String BIND_ACCOUNT = "/com/welvotra/bindAccount";
    public static final String COLLECTION = "/com/welvotra/collection";
    public static final String ADD_CAR = "/com/welvotra/addCar";
    public static final String CAR_LIST = "/com/welvotra/carList";
    /**
     * Values mix class-name style and short lowercase words; lookup compares the whole string, so
     * case matters, as in MyBalanceActivity versus myComment.
     */
    public static final String MY_PROFILE = "/com/welvotra/MyProfileActivity";

    public static final String ACCOUNT_CANCEL = "/com/welvotra/AccountCancelActivity";
    public static final String ACCOUNT_CANCEL_GET_CODE = "/com/welvotra/AccountCancelGetCodeActivity";
    public static final String ACCOUNT_CANCEL_SUCCESS = "/com/welvotra/AccountCancelSuccessActivity";


    public static final String MY_COMMENT = "/com/welvotra/myComment";
    public static final String MESSAGE_LIST = "/com/welvotra/messageList";
    public static final String ELECTRICITY_DETAIL = "/com/welvotra/electricityDetailActivity";
    public static final String ABOUT_US = "/com/welvotra/aboutus";
    public static final String SCAN_QR = "/com/welvotra/scanqr";
    public static final String INPUT_PILE_CODE = "/com/welvotra/inputPileCode";
    public static final String RESTORATION_PSW = "/com/welvotra/restorationPsw";
    public static final String SETTING_PSW = "/com/welvotra/settingPsw";
    public static final String SETTING_INFO = "/com/welvotra/settingInfo";
    public static final String CHARGE_MAP = "/com/welvotra/ChargeMapActivity";
    public static final String MY_BALANCE = "/com/welvotra/MyBalanceActivity";
    public static final String NOVICE_GUIDANCE = "/com/welvotra/NoviceGuidanceActivity";
    public static final String NOVICE_GUIDANCE_IMAGE = "/com/welvotra/NoviceGuidanceImageActivity";
    public static final String HOME_SEARCH = "/com/welvotra/HomeSearchActivity";
    public static final String CHARGING_CAR = "/com/welvotra/ChargingCarActivity";
    public static final String ADD_CHARGING_CAR = "/com/welvotra/AddChargingCarActivity";
    public static final String SELECT_CAR_BRAND = "/com/welvotra/SelectCarBrandActivity";
    public static final String WELCOME = "/com/welvotra/WelcomeActivity";
    public static final String SELECT_CAR_MODEL = "/com/welvotra/SelectCarModelActivity";
    public static final String FILTER = "/com/welvotra/FilterActivity";
    public static final String STATION_DETAIL = "/com/welvotra/StationDetailActivity";
    public static final String ELECTRICITY_PRICE_DETAILS = "/com/welvotra/ElectricityPriceDetailsActivity";
    public static final String SITE_NOTICE = "/com/welvotra/SiteNoticeActivity";
    public static final String PILE_DETAILS = "/com/welvotra/PileDetailsActivity";

    public static final String SET_USER_NAME = "/com/welvotra/SetUserNameActivity";

    public static final String APPLY_INVOICE = "/com/welvotra/ApplyInvoiceActivity";
    public static final String INVOICE_HISTORY = "/com/welvotra/InvoiceHistoryActivity";
    public static final String INVOICE_EXPLAIN = "/com/welvotra/InvoiceExplainActivity";
    public static final String SUBMIT_INVOICE = "/com/welvotra/SubmitInvoiceActivity";
    public static final String ORDINARY_MSG_DETAILS = "/com/welvotra/OrdinaryMsgDetailsActivity";
    public static final String INVOICE_DETAIL = "/com/welvotra/InvoiceDetailActivity";
    public static final String RESEND_CHARGING_SHEET = "/com/welvotra/ReSendChargingSheetActivity";
    public static final String RECEIPT_BILLS = "/com/welvotra/ReceiptBillsActivity";
    public static final String JPUSH_WEB = "/com/welvotra/JPushWebActivity";

    /**
     * MAIN and LOGIN are opened by dedicated helpers below with fade transitions instead of the
     * slide used by openPath.
     */
    public static final String MAIN = "/com/welvotra/MainActivity";
    public static final String LOGIN = "/com/welvotra/LoginActivity";
    /**
     * BROWSER and BROWSER_VOUCHER are separate targets; both receive the page address under the
     * extra key browser_url.
     */
    public static final String BROWSER = "/com/welvotra/browser";
    public static final String BROWSER_VOUCHER = "/com/welvotra/browser_voucher"; //领券中心
    public static final String CHARGE_RECORDER = "/com/welvotra/chargeRecorder";
    public static final String CAR_MODEL_LIST = "/com/welvotra/carmodelist";
    public static final String PILE_APPLY = "/com/welvotra/pileApply";
    public static final String PEOPLE_APPLY_BUILD = "/com/welvotra/peopleApplyBuild";
    public static final String COMPANY_APPLY_BUILD = "/com/welvotra/companyApplyBuild";
    public static final String CONTACT_INFO = "/com/welvotra/contactInfo";
    public static final String ROUTE_PLANNING = "/com/welvotra/routeplanning";
    public static final String ILLEGAL_INQUIRY = "/com/welvotra/illegalInquiry";
    /**
     * The three feedback paths share one trailing comment but are distinct pages with distinct
     * strings.
     */
    public static final String FEEDBACK = "/com/welvotra/feedback";  //意见反馈
    public static final String FEEDBACK_LIST = "/com/welvotra/feedbackList";  //意见反馈
    public static final String FEEDBACK_DETAIL = "/com/welvotra/feedbackDetail";  //意见反馈
    public static final String WITHHOLD_SETTING = "/com/welvotra/withholdSetting"; //代扣设置
    public static final String TROUBLE_REPORT = "/com/welvotra/troubleReport"; //故障报修
    public static final String TROUBLE_PILE_REPORT = "/com/welvotra/troublePileReport"; //桩故障报修
    public static final String TROUBLE_OTHER_REPORT = "/com/welvotra/troubleOtherReport"; //其他故障报修
    public static final String BIND_PHONE = "/com/welvotra/bindPhone";
    public static final String EASY_TO_MOVE = "/com/welvotra/easyToMove"; //便民服务
    public static final String VEHICLE_RESCUE = "/com/welvotra/vehicleRescue"; //车辆抢修
    public static final String CAR_MAP = "/com/welvotra/carMap"; //我的车辆
    public static final String QUESTIONNAIRE = "/com/welvotra/questionnaire"; //问卷调查
    public static final String BEHALF_DRIVING = "/com/welvotra/behalfDriving"; //代驾

    public static void openWelcome(Activity mActivity, int type) {
        // Passes type under the key welcome_type with no transition; the welcome page must read
        // that same key.
        ARouter.getInstance().build(WELCOME).withInt("welcome_type", type).navigation(mActivity);
    }

    public static void openMain(Activity mActivity) {
        // If a main activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes every activity
        // above it, so returning to main does not leave earlier pages stacked behind it; the fade
        // pair replaces the default animation.
        ARouter.getInstance().build(MAIN)
                .withTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(mActivity);
    }


    public static void openLogin(Activity mActivity) {
        // Same fade pair as openMain but no flags, so login is pushed on top of the current stack.
        ARouter.getInstance().build(LOGIN)
                .withTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                .navigation(mActivity);
    }

    public static void openPath(Activity mActivity, String path) {
        // Generic opener for any path with no extras; slide_in_right and slide_out_right are
        // applied as the enter and exit animations.
        ARouter.getInstance().build(path)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(mActivity);
    }

    public static void openPathForResult(Activity mActivity, String path,int requestCode) {
        // The two-argument navigation starts the page for a result, so the result comes back to
        // mActivity with this requestCode.
        ARouter.getInstance().build(path)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(mActivity,requestCode);
    }

    //浏览器打开页面
    public static void openBrowser(Activity mActivity, String title, String url) {
        // The url and title go in as browser_url and browser_title; the browser page must read
        // these exact keys.
        ARouter.getInstance().build(BROWSER)
                .withString("browser_url", url)
                .withString("browser_title", title)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(mActivity);
    }

    //领券中心
    public static void openVoucherBrowser(Activity mActivity, String url) {
        // Only the address is passed; no title extra is set for the voucher page.
        ARouter.getInstance().build(BROWSER_VOUCHER)
                .withString("browser_url", url)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(mActivity);
    }

    public static void openScanQr(Activity mActivity,boolean isFromCharge,int requestCode){
        // FromCharge carries isFromCharge under that exact key; the scan result returns to
        // mActivity through onActivityResult with requestCode.
        ARouter.getInstance().build(SCAN_QR)
                .withBoolean("FromCharge", isFromCharge)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(mActivity,requestCode);
    }
}
