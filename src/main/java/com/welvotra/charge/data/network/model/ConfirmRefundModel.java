/*
 * Reply carrying one integer refundType, which stays 0 when unset; this code gives its values no
 * meaning.
 */
package com.welvotra.charge.data.network.model;

public class ConfirmRefundModel extends BaseData {
    private static final long serialVersionUID = -5839986988555842315L;

    private int refundType;

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }
}
