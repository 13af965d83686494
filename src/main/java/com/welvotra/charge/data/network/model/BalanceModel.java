/*
 * Reply data pairing an int balance with a separate display string; neither is computed from the
 * other.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;

public class BalanceModel extends BaseData implements Serializable {

	public int balance;

	public String balanceStr;
	
}
