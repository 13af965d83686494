/*
 * Holds a coupon-availability reply as one CouponBean that splits coupons into a usable list and
 * an unusable list; the two entry classes share the same keys, with the usable entry adding
 * couponMoney and consumeMoney. Every field is private and tied by Gson's SerializedName to its
 * JSON key, so data enters from the JSON object through the nested lists and leaves through the
 * getters, while the setters let code build or patch the same structure by hand.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableCouponModel extends BaseData {
	/**
	 * Null when the reply has no coupon key, because Gson leaves an absent reference field at its
	 * default, so callers must check getCoupon before reaching either list.
	 */
	@SerializedName("coupon")
	private CouponBean coupon;
	
	 public CouponBean getCoupon() {
		return coupon;
	}

	public void setCoupon(CouponBean coupon) {
		this.coupon = coupon;
	}

	/**
	 * Groups the two lists; nothing here checks that a coupon appears in only one of them, so the
	 * split is exactly what the server sent.
	 */
	public static class CouponBean {
		
		/**
		 * Either list is null if its key is missing and empty if the key holds an empty array;
		 * code that treats both as no coupons has to test for both.
		 */
		@SerializedName("canUseCoupon")
		private List<CanUseCouponBean> canUseCoupon;
		
		@SerializedName("noCanUseCoupon")
		private List<NoCanUseCouponBean> noCanUseCoupon;

		public List<NoCanUseCouponBean> getNoCanUseCoupon() {
			return noCanUseCoupon;
		}

		public void setNoCanUseCoupon(List<NoCanUseCouponBean> noCanUseCoupon) {
			this.noCanUseCoupon = noCanUseCoupon;
		}

		public List<CanUseCouponBean> getCanUseCoupon() {
			return canUseCoupon;
		}

		public void setCanUseCoupon(List<CanUseCouponBean> canUseCoupon) {
			this.canUseCoupon = canUseCoupon;
		}

		/**
		 * One coupon the reply marks as usable. A missing key leaves an int at 0 and a string at
		 * null, so a real 0 cannot be told apart from an absent value.
		 */
		public static class CanUseCouponBean {
			/**
			 * balance : 0
			 * activityId : 0
			 * couponMoney : 0
			 * couponName : string
			 * couponType : 0
			 * couponTypeStr : string
			 * couponUseStr : string
			 * couponUseType : 0
			 * createTimeStr : string
			 * discounts : 0
			 * discountsStr : string
			 * expiryTimeStr : string
			 * feeCondition : 0
			 * id : 0
			 * isShare : 0
			 * useStatus : 0
			 * useStatusStr : string
			 * validityPeriodStr : string
			 */

			@SerializedName("balance")
			private int balance;

			@SerializedName("activityId")
			private int activityId;

			/**
			 * Present only on usable coupons; it is an int, so when Gson reads a fractional number
			 * here, such as 1.5, parsing fails with a JsonSyntaxException instead of rounding.
			 */
			@SerializedName("couponMoney")
			private int couponMoney;

			@SerializedName("couponName")
			private String couponName;

			/**
			 * couponType and couponTypeStr travel as a pair, a code and its text, as do useStatus
			 * with useStatusStr and discounts with discountsStr; nothing derives one from the
			 * other, so changing one through its setter leaves its twin as it was.
			 */
			@SerializedName("couponType")
			private int couponType;

			@SerializedName("couponTypeStr")
			private String couponTypeStr;

			@SerializedName("couponUseStr")
			private String couponUseStr;

			@SerializedName("couponUseType")
			private int couponUseType;

			@SerializedName("createTimeStr")
			private String createTimeStr;

			/**
			 * The only floating-point value in the entry, so a fractional discount such as 9.5 is
			 * kept as sent, unlike the int amounts around it.
			 */
			@SerializedName("discounts")
			private double discounts;

			@SerializedName("discountsStr")
			private String discountsStr;

			@SerializedName("expiryTimeStr")
			private String expiryTimeStr;

			@SerializedName("feeCondition")
			private int feeCondition;

			/**
			 * Gson fills this from the id key; without that key it stays 0.
			 */
			@SerializedName("id")
			private int id;

			@SerializedName("isShare")
			private int isShare;

			@SerializedName("useStatus")
			private int useStatus;

			@SerializedName("useStatusStr")
			private String useStatusStr;

			@SerializedName("validityPeriodStr")
			private String validityPeriodStr;

			/**
			 * Second amount carried only by the usable entry, read as a whole number like
			 * couponMoney.
			 */
			@SerializedName("consumeMoney")
			private int consumeMoney;
			/**
			 * Accessors store and return fields unchanged, with no checks, so setters accept any
			 * value, including negative amounts.
			 */
			public int getActivityId() {
				return activityId;
			}

			public void setActivityId(int activityId) {
				this.activityId = activityId;
			}

			public int getBalance() {
				return balance;
			}

			public void setBalance(int balance) {
				this.balance = balance;
			}

			public int getConsumeMoney() {
				return consumeMoney;
			}

			public void setConsumeMoney(int consumeMoney) {
				this.consumeMoney = consumeMoney;
			}

			public int getCouponMoney() {
				return couponMoney;
			}

			public void setCouponMoney(int couponMoney) {
				this.couponMoney = couponMoney;
			}

			public String getCouponName() {
				return couponName;
			}

			public void setCouponName(String couponName) {
				this.couponName = couponName;
			}

			public int getCouponType() {
				return couponType;
			}

			public void setCouponType(int couponType) {
				this.couponType = couponType;
			}

			public String getCouponTypeStr() {
				return couponTypeStr;
			}

			public void setCouponTypeStr(String couponTypeStr) {
				this.couponTypeStr = couponTypeStr;
			}

			public String getCouponUseStr() {
				return couponUseStr;
			}

			public void setCouponUseStr(String couponUseStr) {
				this.couponUseStr = couponUseStr;
			}

			public int getCouponUseType() {
				return couponUseType;
			}

			public void setCouponUseType(int couponUseType) {
				this.couponUseType = couponUseType;
			}

			public String getCreateTimeStr() {
				return createTimeStr;
			}

			public void setCreateTimeStr(String createTimeStr) {
				this.createTimeStr = createTimeStr;
			}

			public double getDiscounts() {
				return discounts;
			}

			public void setDiscounts(double discounts) {
				this.discounts = discounts;
			}

			public String getDiscountsStr() {
				return discountsStr;
			}

			public void setDiscountsStr(String discountsStr) {
				this.discountsStr = discountsStr;
			}

			public String getExpiryTimeStr() {
				return expiryTimeStr;
			}

			public void setExpiryTimeStr(String expiryTimeStr) {
				this.expiryTimeStr = expiryTimeStr;
			}

			public int getFeeCondition() {
				return feeCondition;
			}

			public void setFeeCondition(int feeCondition) {
				this.feeCondition = feeCondition;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public int getIsShare() {
				return isShare;
			}

			public void setIsShare(int isShare) {
				this.isShare = isShare;
			}

			public int getUseStatus() {
				return useStatus;
			}

			public void setUseStatus(int useStatus) {
				this.useStatus = useStatus;
			}

			public String getUseStatusStr() {
				return useStatusStr;
			}

			public void setUseStatusStr(String useStatusStr) {
				this.useStatusStr = useStatusStr;
			}

			public String getValidityPeriodStr() {
				return validityPeriodStr;
			}

			public void setValidityPeriodStr(String validityPeriodStr) {
				this.validityPeriodStr = validityPeriodStr;
			}
		}

		/**
		 * One coupon the reply marks as unusable; it mirrors the usable entry's keys except
		 * couponMoney and consumeMoney, and Gson by default skips JSON keys that have no matching
		 * field, so those two values are dropped if they appear in this list.
		 */
		public static class NoCanUseCouponBean {

			/**
			 * balance : 0
			 * activityId : 0
			 * couponName : string
			 * couponType : 0
			 * couponTypeStr : string
			 * couponUseStr : string
			 * couponUseType : 0
			 * createTimeStr : string
			 * discounts : 0
			 * discountsStr : string
			 * expiryTimeStr : string
			 * feeCondition : 0
			 * id : 0
			 * isShare : 0
			 * useStatus : 0
			 * useStatusStr : string
			 * validityPeriodStr : string
			 */

			@SerializedName("balance")
			private int balance;

			@SerializedName("activityId")
			private int activityId;

			@SerializedName("couponName")
			private String couponName;

			@SerializedName("couponType")
			private int couponType;

			@SerializedName("couponTypeStr")
			private String couponTypeStr;

			@SerializedName("couponUseStr")
			private String couponUseStr;

			@SerializedName("couponUseType")
			private int couponUseType;

			@SerializedName("createTimeStr")
			private String createTimeStr;

			/**
			 * Also a double, so both entry kinds hold the discount with the same type and
			 * precision.
			 */
			@SerializedName("discounts")
			private double discounts;

			@SerializedName("discountsStr")
			private String discountsStr;

			@SerializedName("expiryTimeStr")
			private String expiryTimeStr;

			@SerializedName("feeCondition")
			private int feeCondition;

			/**
			 * The blank line below does not detach the annotation; it still applies to id.
			 */
			@SerializedName("id")

			private int id;

			@SerializedName("isShare")
			private int isShare;

			/**
			 * An unusable coupon still carries its own status code and text, filled from its own
			 * keys rather than from the list it sits in.
			 */
			@SerializedName("useStatus")
			private int useStatus;

			@SerializedName("useStatusStr")
			private String useStatusStr;



			@SerializedName("validityPeriodStr")
			private String validityPeriodStr;

			/**
			 * Same plain accessors as the usable entry, without the two money fields; a getter for
			 * a key that was missing returns 0 or null.
			 */
			public int getActivityId() {
				return activityId;
			}

			public void setActivityId(int activityId) {
				this.activityId = activityId;
			}

			public int getBalance() {
				return balance;
			}

			public void setBalance(int balance) {
				this.balance = balance;
			}

			public String getCouponName() {
				return couponName;
			}

			public void setCouponName(String couponName) {
				this.couponName = couponName;
			}

			public int getCouponType() {
				return couponType;
			}

			public void setCouponType(int couponType) {
				this.couponType = couponType;
			}

			public String getCouponTypeStr() {
				return couponTypeStr;
			}

			public void setCouponTypeStr(String couponTypeStr) {
				this.couponTypeStr = couponTypeStr;
			}

			public String getCouponUseStr() {
				return couponUseStr;
			}

			public void setCouponUseStr(String couponUseStr) {
				this.couponUseStr = couponUseStr;
			}

			public int getCouponUseType() {
				return couponUseType;
			}

			public void setCouponUseType(int couponUseType) {
				this.couponUseType = couponUseType;
			}

			public String getCreateTimeStr() {
				return createTimeStr;
			}

			public void setCreateTimeStr(String createTimeStr) {
				this.createTimeStr = createTimeStr;
			}

			public double getDiscounts() {
				return discounts;
			}

			public void setDiscounts(double discounts) {
				this.discounts = discounts;
			}

			public String getDiscountsStr() {
				return discountsStr;
			}

			public void setDiscountsStr(String discountsStr) {
				this.discountsStr = discountsStr;
			}

			public String getExpiryTimeStr() {
				return expiryTimeStr;
			}

			public void setExpiryTimeStr(String expiryTimeStr) {
				this.expiryTimeStr = expiryTimeStr;
			}

			public int getFeeCondition() {
				return feeCondition;
			}

			public void setFeeCondition(int feeCondition) {
				this.feeCondition = feeCondition;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public int getIsShare() {
				return isShare;
			}

			public void setIsShare(int isShare) {
				this.isShare = isShare;
			}

			public int getUseStatus() {
				return useStatus;
			}

			public void setUseStatus(int useStatus) {
				this.useStatus = useStatus;
			}

			public String getUseStatusStr() {
				return useStatusStr;
			}

			public void setUseStatusStr(String useStatusStr) {
				this.useStatusStr = useStatusStr;
			}

			public String getValidityPeriodStr() {
				return validityPeriodStr;
			}

			public void setValidityPeriodStr(String validityPeriodStr) {
				this.validityPeriodStr = validityPeriodStr;
			}
		}
	}




}
