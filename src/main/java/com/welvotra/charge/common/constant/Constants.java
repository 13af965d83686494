/*
 * Groups app-wide constants: string keys, request codes for activity results, QR scan outcome
 * codes, charging and parking action codes, a table of licence-plate province abbreviations and
 * two agreement page addresses. Most are compile-time constants that the compiler copies into the
 * classes that use them, so changing one means rebuilding those classes too. The two page
 * addresses end with a t parameter taken from System.currentTimeMillis() once, when Constants is
 * first initialized, so it stays fixed for the life of the process. Because they are computed at
 * run time, those two are not copied into other classes.
 */
package com.welvotra.charge.common.constant;

public final class Constants {
    /**
     * 5,000 ms, that is five seconds.
     */
    public static final int TIMEOUT_MILLIS = 5000;

    /**
     * Key strings must stay unique within whatever map or bundle they index, because a repeated
     * value would let one entry overwrite another.
     */
    public static final String KEY_CAR_MODEL = "carModel";

    /**
     * 品牌id
     */
    public static final String KEY_BRAND_ID = "brandId";
    /**
     * 站点id
     */
    public static final String KEY_SITE_ID = "siteId";
    /**
     *  selectBillIdList ： 选中的发票
     */
    public static final String  SELECT_BILL_ID_LIST = "selectBillIdList";

    /**
     *  totalPrice： 总合计金额
     */
    public static final String  KEY_TOTAL_PRICE = "totalPrice";
    /**
     * 确认电子票
     */
    public static final String KEY_CONFIRM_ELECT_INFO = "confirmElectInfo";
    /**
     * 确认纸票
     */
    public static final String KEY_CONFIRM_PAPER_INFO = "confirmPaperInfo";


    /**
     * 运营配置
     */
    public static final String KEY_OPERATE_CONFIG = "operateConfig";

    public static final String KEY_REMARK = "remark";
    public static final String KEY_ELECT_PRICE = "electPrice";

    /**
     * 站点详情页
     */
    public static final String KEY_SITE_DETAILS = "siteDetails";

    /**
     * 是否显示
     */
    public static final String KEY_SHOW_TIPS_PILE_DETAILS = "showTipsPileDetails";

    /**
     * 普通消息详情
     */
    public static final String KEY_ORDINARY_MSG_DETAILS = "ordinaryMsgDetails";

    /**
     * 收据id
     */
    public static final String KEY_RECEIPT_ID = "receiptId";
    /**
     * 发票id
     */
    public static final String KEY_INVOICE_ID = "invoiceId";
    /**
     * 邮箱
     */
    public static final String KEY_EMAIL = "email";




    /**
     * 版本更新
     */
    public static final String KEY_UPDATE_VERSION = "UPDATE_VERSION";


    /**
     * 是否登陆
     */
    public static final String KEY_IS_LOGIN = "isLogin";

    /**
     * 欢迎页是否可用
     */
    public static final String KEY_WELCOME_AVAILABLE = "welcomeAvailable";


    /**
     * 欢迎页是否首次进入APP
     */
    //是否是第一次运行
    public static final String KEY_FIRST_RUN = "FIRST_RUN";

    /**
     * 城市分站的值
     */
    public static final String KEY_CITY_CODE = "cityCode";

    /**
     * 城市纬度
     */
    public static final String KEY_CITY_LATITUDE = "cityLatitude";

    /**
     * 城市分站的值
     */
    public static final String KEY_CITY_LONGITUDE= "cityLongitude";

    /**
     * 城市分站的值
     */
    public static final String KEY_CITY_NAME = "cityName";

    /**
     * 城市分站的值
     */
    public static final String KEY_CITY_POSITION = "cityPosition";

    /**
     * 是否收藏
     */
    public static final String KEY_IS_COLLECT = "isCollect";

    public static final String KEY_SETTING_PSW_TYPE = "setting_psw_type";



    /*****************************************CODE * CODE **********************************************/
    /**
     * 跳转引导页
     */
    public static final int   REQUEST_GUIDE = 1;
    /**
     * 跳转maplist页
     */
    public static final int   REQUEST_MAP_LIST = 2;
    /**
     * 跳转maplist页
     */
    public static final int   REQUEST_MAP_LIST_SECOND = 9;
    /**
     * 跳转maplist页
     */
    public static final int   REQUEST_MAP_LIST_THIRD = 10;
    /**
     * 跳转到推荐路线搜索页
     */
    public static final int   REQUEST_ROUTE_SEARCH = 11;

    /**
     * The request codes in this block are 1, 2, 7, 9, 10, 11, 12, 13 and 27, all distinct, so
     * onActivityResult can tell the started screens apart.
     */
    public static final int   REQUEST_CODE_TWELVE = 12;
    /**
     * 跳转到更多站点
     */
    public static final int   REQUEST_MORE_SITES = 13;

    /**
     * 充电搜索页面到NearbyChargeActviity
     */
    public static final int REQUEST_NEARBY_CHARGE = 7;
    /**
     * 跳转到最新消息通知
     */
    public static final int   REQUEST_LATEST_MESSAGE = 27;


    /************************************** WEBVIEW KEY**********************************************/
    public static final String KEY_WELCOME_TYPE = "welcome_type";
    public static final String KEY_BROWSER_URL = "browser_url";
    public static final String KEY_BROWSER_TITLE = "browser_title";

        /**
     * 支付管理页面
     * */
    public static final String  KEY_FROM_CHARGE = "FromCharge";

    public static final String ACTION_TOKEN_EXPIRED_KEY = "ACTION_TOKEN_EXPIRED";

    /**
     * 跳转选择城市的值
     */
    public static final String KEY_RESULT_CITY_SELECT = "result_city_select";
    /**
     * 跳转选择城市的值
     */
    public static final String KEY_RESULT_CITY_SELECT_POSITION = "result_city_select_position";

    /**
     * 跳转扫描二维码的值
     */
    public static final String KEY_RESULT_QR = "result_qr";

    // 车牌省份简写
    public static final String[] SYMBOL_TABLE = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽",
            "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏",
            "川", "宁", "琼"};

    /**
     * 扫描二维码无效
     */
    public static final int SCAN_QR_INVALID = 0;
    /**
     * 该站点无效，请扫描其他二维码
     */
    public static final int SCAN_SITE_INVALID = 1;
    /**
     * 该二维码与当前所选配电箱不匹配，请重新扫描
     */
    public static final int SCAN_BOX_MISMATCH = 2;
    /**
     * 无可用的配电箱
     */
    public static final int SCAN_NO_BOX_AVAILABLE = 3;

    /**
     * These generic 0, 1 and 2 values overlap numerically with the scan and action codes, so
     * compare a value only against constants from the group that produced it.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * 开始停车
     */
    public static final int ACTION_START_PARKING = 1;
    /***
     * 扫二维码结束停车
     */
    public static final int ACTION_SCAN_END_PARKING = 2;
    /**
     * 结束充电
     */
    public static final int ACTION_END_CHARGING = 3;
    /**
     * 授权充电
     */
    public static final int ACTION_AUTHORIZE_CHARGING = 4;
    /**
     * 开始充电
     */
    public static final int ACTION_START_CHARGING = 5;
    /**
     * 未租用
     */
    public static final int ACTION_NOT_RENTED = 6;
    /**
     * 结束停车
     */
    public static final int ACTION_END_PARKING = 7;
    /**
     * 结束占位费
     */
    public static final int ACTION_END_OCCUPANCY_FEE = 8;

    public @interface Option {
    }

    public @interface Mode {
    }

    public @interface Kind {
    }

    /**
     * 用户协议
     */
    public static final String USER_AGREEMENT_URL = "https://static.chargeapp.example/protocol/userAgreement/app-userAgreement.html?t="
            + System.currentTimeMillis();

    /**
     * 隐私政策
     */
    public static final String PRIVACY_AGREEMENT_URL = "https://static.chargeapp.example/protocol/privacyAgreement/app-privacyAgreement.html?t="
            + System.currentTimeMillis();
}
