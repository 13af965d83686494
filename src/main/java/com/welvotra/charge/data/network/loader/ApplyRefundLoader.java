/*
 * Submits a refund application to the applyRefund path as a POST with no parameters of its own,
 * and reads the reply as BaseModel of ChargingBillStateModel, the same reply type
 * ChargingBillStateLoader uses.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.ChargingBillStateModel;

/**
 * 提交退款申请
 */
public class ApplyRefundLoader extends HttpLoader<ChargingBillStateModel> {

    @Override
    public String getApiUrl() {
        return "/access/applyRefund";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<ChargingBillStateModel>>() {
        };
    }
}
