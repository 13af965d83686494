/*
 * Holds the server's answer to an account-cancellation check: boolean flags for log-out count,
 * balance, pass, order and corporate customer, plus a numeric log-out count and a message. Gson
 * maps each field from the JSON key named in its annotation, so a key missing from the reply
 * leaves its field at false, 0 or null.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

public class CheckCancelAccountBean extends BaseData {

    @SerializedName("isLogOutCount")
    private boolean isLogOutCount;
    @SerializedName("isBalance")
    private boolean isBalance;
    @SerializedName("isPass")
    private boolean isPass;
    @SerializedName("logOutCount")
    private int logOutCount;
    @SerializedName("isOrder")
    private boolean isOrder;
    @SerializedName("isCorpCustomer")
    private boolean isCorpCustomer;

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The doubled "isIs" prefix comes from the field name already starting with "is"; Gson reads
     * the fields directly, so these accessor names do not affect parsing.
     */
    public boolean isIsLogOutCount() {
        return isLogOutCount;
    }

    public void setIsLogOutCount(boolean isLogOutCount) {
        this.isLogOutCount = isLogOutCount;
    }

    public boolean isIsBalance() {
        return isBalance;
    }

    public void setIsBalance(boolean isBalance) {
        this.isBalance = isBalance;
    }

    public boolean isIsPass() {
        return isPass;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }

    public int getLogOutCount() {
        return logOutCount;
    }

    public void setLogOutCount(int logOutCount) {
        this.logOutCount = logOutCount;
    }

    public boolean isIsOrder() {
        return isOrder;
    }

    public void setIsOrder(boolean isOrder) {
        this.isOrder = isOrder;
    }

    public boolean isIsCorpCustomer() {
        return isCorpCustomer;
    }

    public void setIsCorpCustomer(boolean isCorpCustomer) {
        this.isCorpCustomer = isCorpCustomer;
    }
}
