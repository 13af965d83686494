/*
 * Describes the logged-in app user as public fields, with nested types for the bill summary,
 * account details, auth token and charging limit. getCookie combines authInfo and user_id into a
 * cookie string, so authInfo has to be set before a cookie can be built. toString concatenates the
 * fields for logging and includes the toString output of the nested objects.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * appuserinfo
 */
public class User extends BaseData {

    private static final long serialVersionUID = 2865456985057597349L;

    /**
     * 用户ID
     */
    public String user_id;
    /**
     * 企业uid
     */
    public String corpId;
    /**
     * 手机号码
     */
    public String phone;
    /**
     * 用户头像
     */
    public String head;
    /**
     * 用户昵称
     */
    public String nick;
    /**
     * 默认系统
     */
    public int has_contract_no;
    /**
     * 默认同步登录地址
     */
    public String syn_login_script;
    /**
     * 是否有欠费情况
     */
    public int has_debt;

    /**
     * 支持app直连的信息汇总
     */
    public Billinfo bill_sum;

    /**
     * 迁车电话
     */
    public String movecar_phone;
    /**
     * 充电卡号
     */
    public String cardCode;
    /**
     * 自助结算标识：0=关闭，1=默认选中，2=显示支付相关界面
     */
    public int consumptionType;

    /**
     * 剩余车位数：0=不需提醒，>0=需提醒
     */
    public long remindLines;
    /**
     * 预存余额
     */
    public long money;
    /**
     * 圈存信息
     */
    public UserInfo userInfo;
    /**
     * 权限信息
     */
    public Authinfo authInfo;


    /**
     * default_pay, like the other int flags here, reads 0 when no value was set, so a 0 cannot be
     * told apart from a missing value.
     */
    public int default_pay;

    /**
     * 用户类型
     */
    public int userType;

    /**
     * 用户积分
     */
    public int totalPoint;

    /**
     * 优惠券剩余数量
     */
    public int remainCouponCount;

    /**
     * 微信openid
     */
    public String wx_openid;
    /**
     * qq openid
     */
    public String qq_openid;
    /**
     * 新浪微博openid
     */
    public String weibo_openid;
    /**
     * 服务窗openid
     */
    public String fwc_openid;



    /**
     * 0=非合约企业用户, 1=合约企业用户
     */
    public int type;


    /**
     * 电话
     */
    public String telephone;

    /**
     * 状态: 0-正常，1=冻结，2=销户 (不用)
     */
    public String state;

    /**
     * 用户中心ID
     */
    public String ucenter_id;
    /**
     * 注册时间：格式为yyyy-MM-dd HH:mm:ss
     */
    public String create_time;

    /**
     * 信誉度：(不用)
     */
    public int credit;

    /**
     * 结算标志：1=结算，0=非结算(不用)
     */
    public long balance;

    /**
     * 零钱归零时间(不用)
     */
    public long bal_time;

    /**
     * 可退款标识：1=可退款，0=不可退款(不用)
     */
    public int can_refund;

    /**
     * 是否为白名单用户:1=是,0=否(不用)
     */
    public int is_white;

    /**
     * 调查标识(不用)
     */
    public int is_report;

    /**
     * 允许非自助结算标志：1=允许，0=不允许(不用)
     */
    public int white_user;
    /**
     * 钱包余额(不用)
     */
    public int wallet_money;
    /**
     * 我的车型(不用)
     * 0=不使用，1=充电站，2=换电站
     */
    public int mychart;
    /**
     * 常用车辆信息
     */
    public List<MyCarListModel.MyCarModel> mycar;
    /**
     * 家庭地址(不用)
     */
    public String address;
    /**
     * 公司地址(不用)
     */
    public String company;
    /**
     * 家地址的经度(不用)
     */
    public double home_lon;
    /**
     * 家地址的纬度(不用)
     */
    public double home_lat;
    /**
     * 公司地址经度(不用)
     */
    public double company_lon;
    /**
     * 公司地址纬度(不用)
     */
    public double company_lat;
    /**
     * 钱包信息
     */
    public WalletModel wallet;


    /**
     * 限额（不用）
     */
    public ChargingLimitMoney chargingLimitMoney;


    /**
     * 获取登录权限标识
     *
     * @return 登录权限标识
     */
    public String getCookie() {
        // Without authInfo there is no token, so the method returns null instead of a partial
        // cookie, and callers must handle that null.
        if (authInfo != null) {
            String tempCookie = "";
            // Builds the string by appending. For example, token abc and user_id 42 give
            // token=abc;uid=42. A null token or user_id is written as the word null, because
            // string concatenation turns null into that text.
            tempCookie += "token=" + authInfo.token + ";";
            tempCookie += "uid=" + user_id;

            return tempCookie;
        } else {
            return null;
        }
    }


    @Override
    public String toString() {
        // Pulls in the toString of bill_sum, userInfo, authInfo and the other nested objects, so
        // the token printed by Authinfo.toString becomes part of this text.
        return "User{" +
                "user_id='" + user_id + '\'' +
                ", corpId='" + corpId + '\'' +
                ", phone='" + phone + '\'' +
                ", head='" + head + '\'' +
                ", nick='" + nick + '\'' +
                ", has_contract_no=" + has_contract_no +
                ", syn_login_script='" + syn_login_script + '\'' +
                ", bill_sum=" + bill_sum +
                ", has_debt=" + has_debt +
                ", movecar_phone='" + movecar_phone + '\'' +
                ", cardCode='" + cardCode + '\'' +
                ", consumptionType=" + consumptionType +
                ", remindLines=" + remindLines +
                ", money=" + money +
                ", userType=" + userType +
                ", totalPoint=" + totalPoint +
                ", remainCouponCount=" + remainCouponCount +
                ", default_pay=" + default_pay +
                ", wx_openid='" + wx_openid + '\'' +
                ", qq_openid='" + qq_openid + '\'' +
                ", weibo_openid='" + weibo_openid + '\'' +
                ", fwc_openid='" + fwc_openid + '\'' +
                ", type=" + type +
                ", telephone='" + telephone + '\'' +
                ", state='" + state + '\'' +
                ", ucenter_id='" + ucenter_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", credit=" + credit +
                ", balance=" + balance +
                ", bal_time=" + bal_time +
                ", can_refund=" + can_refund +
                ", is_white=" + is_white +
                ", is_report=" + is_report +
                ", white_user=" + white_user +
                ", wallet_money=" + wallet_money +
                ", mychart=" + mychart +
                ", mycar=" + mycar +
                ", address='" + address + '\'' +
                ", company='" + company + '\'' +
                ", home_lon=" + home_lon +
                ", home_lat=" + home_lat +
                ", company_lon=" + company_lon +
                ", company_lat=" + company_lat +
                ", wallet=" + wallet +
                ", userInfo=" + userInfo +
                ", authInfo=" + authInfo +
                ", chargingLimitMoney=" + chargingLimitMoney +
                '}';
    }

    /**
     * 支持app直连的信息汇总
     */
    public static class Billinfo implements Serializable {

        /**
         * Billinfo implements Serializable with a fixed version id. Changing this number makes
         * copies written earlier fail to read back.
         */
        private static final long serialVersionUID = 7676595933276300523L;

        /**
         * 直接连接充电数量
         */
        public int count;

        /**
         * 支持app直连的充电总共需要付的钱
         */
        public long sum_money;

        /**
         * 支持app直连的充电电量数量
         */
        public String sum_elect;

        /**
         * 支持app直连的充电总时长
         */
        public int sum_time;

        /**
         * Prints the four summary fields. sum_elect is a String, so its value appears exactly as
         * sent rather than as a number.
         */
        @Override
        public String toString() {
            return "Billinfo{" +
                    "count=" + count +
                    ", sum_money='" + sum_money + '\'' +
                    ", sum_elect='" + sum_elect + '\'' +
                    ", sum_time=" + sum_time +
                    '}';
        }
    }

    /**
     * 圈存信息
     */
    public static class UserInfo implements Serializable {

        /**
         * 允许多个企业账号
         */
        public String allowCorpAccounts = "1";

        /**
         * 用户头像
         */
        public String headImg;

        /**
         * 用户ID
         */
        public String id;

        /**
         * 未读信息数量
         */
        public int msgCount;

        /**
         * 是否绑定微信
         */
        public int wxBind;

        /**
         * 用户手机
         */
        public String mobile;

        /**
         * 昵称
         */
        public String nickname;

        /**
         * 真实姓名
         */
        public String realName;

        /**
         * 总电量
         */
        public String totalEnergy;

        /**
         * 用户类型
         */
        public int userType;

        public double gigatonThrowdown;

        /**
         * 车辆信息
         */
        public String carInfo;

        /**
         * 客户用户类型0=体验客户 1= 正常客户
         */
        public int clientUserType;

        /**
         * corpCustomId is an int, while corpId on the outer class is a String. The two are
         * separate fields, and nothing here keeps them in step.
         */
        public int corpCustomId;
    }

    /**
     * 权限信息
     */
    public static class Authinfo implements Serializable {
        /**
         * Supplies the token that getCookie places in the cookie. expire is stored as text and is
         * never parsed or compared here, so getCookie still builds a cookie from a token past that
         * time.
         */
        private static final long serialVersionUID = -5584022764483396768L;

        /**
         * 登录标识
         */

        public String token;
        /**
         * 到期时间：格式为yyyy-MM-dd HH:mm:ss
         */
        public String expire;

        /**
         * Prints the token in full, together with expire.
         */
        @Override
        public String toString() {
            return "Authinfo{" +
                    "token='" + token + '\'' +
                    ", expire='" + expire + '\'' +
                    '}';
        }
    }

    /**
     * 限额
     */
    public static class ChargingLimitMoney implements Serializable {


        /**
         * limitMoney and warnMoney are plain ints, and nothing here checks that the warning value
         * lies below the limit.
         */
        private static final long serialVersionUID = 7078321259194264440L;

        /**
         * 限额金额
         */
        public int limitMoney;

        /**
         * 警告阀值
         */
        public int warnMoney;

    }
}
