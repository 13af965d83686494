/*
 * Reply wrapping one nested AccountInfo: an int account id and coupon count, with the balance and
 * the other money amounts kept as strings, so no arithmetic or rounding happens here.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;

public class AccountInfoModel extends BaseData implements Serializable {

	public AccountInfo accountInfo;
	
	
	public static class AccountInfo implements Serializable{

		public int accountId;
		
		public String balance;
		
		public String frozenMoney;
		
		public String givenCash;
		
		public String realRecharge;
		
		public int couponCount;
		
	}
}
