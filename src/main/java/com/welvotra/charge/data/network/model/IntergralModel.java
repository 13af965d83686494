package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的优惠券, one page of the user's coupons of one status.
 */
public class IntergralModel extends BaseData {

    @SerializedName("page")
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        /**
         * Read directly by the coupon screen; fewer than 10 items means the last page.
         */
        @SerializedName("result")
        public List<Intergral> result;

        public static class Intergral {
            /**
             * 1 an amount in yuan, anything else a discount.
             */
            @SerializedName("couponType")
            private int couponType;
            @SerializedName("discountsStr")
            private String discountsStr;
            @SerializedName("couponTypeStr")
            private String couponTypeStr;
            @SerializedName("couponName")
            private String couponName;
            @SerializedName("couponUseStr")
            private String couponUseStr;
            @SerializedName("validityPeriodStr")
            private String validityPeriodStr;
            /**
             * "未使用" for a coupon that can still be used.
             */
            @SerializedName("useStatusStr")
            private String useStatusStr;

            public int getCouponType() {
                return couponType;
            }

            public String getDiscountsStr() {
                return discountsStr;
            }

            public String getCouponTypeStr() {
                return couponTypeStr;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponUseStr() {
                return couponUseStr;
            }

            public String getValidityPeriodStr() {
                return validityPeriodStr;
            }

            public String getUseStatusStr() {
                return useStatusStr;
            }
        }
    }
}
