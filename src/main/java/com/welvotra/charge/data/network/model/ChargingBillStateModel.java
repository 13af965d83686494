/*
 * Reply holding two int flags and a long balance; the flag getters turn the raw ints into booleans
 * by testing for exactly 1, so 0, 2 or -1 all read as false, while the setters still take the raw
 * int.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

public class ChargingBillStateModel extends BaseData {
    /**
     * isStarting : 0
     */

    @SerializedName("isStarting")
    private int isStarting;
    @SerializedName("isNoPay")
    private int isNoPay;

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    private long balance;
    public boolean getIsStarting() {
        return isStarting==1;
    }

    public void setIsStarting(int isStarting) {
        this.isStarting = isStarting;
    }

    public boolean getIsNoPay() {
        return isNoPay ==1;
    }

    public void setIsNoPay(int isNoPay) {
        this.isNoPay = isNoPay;
    }
}
