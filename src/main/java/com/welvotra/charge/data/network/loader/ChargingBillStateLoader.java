/*
 * Queries the state of a charging order with a parameterless POST to chargingBillState, whose
 * reply is parsed into BaseModel of ChargingBillStateModel.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.ChargingBillStateModel;

/**
 * 获取充电订单状态信息
 */
public class ChargingBillStateLoader extends HttpLoader<ChargingBillStateModel> {

    @Override
    public String getApiUrl() {
        return "/access/chargingBillState";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        // The anonymous subclass lets Jackson keep the generic argument after erasure.
        return new TypeReference<BaseModel<ChargingBillStateModel>>() {
        };
    }
}
