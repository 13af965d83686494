/*
 * Requests a refund of account balance: every field is supplied to the constructor and added at
 * once, then posted to balanceRefund, with the reply read as BaseModel of BaseData.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.BaseModel;

/**
 * 余额申请退款
 */
public class BalanceRefundLoader extends HttpLoader<BaseData> {


    public BalanceRefundLoader(String realName,int refundMoney,int refundType,int refundChannel,String alipayAccount) {
        addRequestParams("realName", realName);
        // The three int fields become decimal strings, so a refundMoney of 1500 goes out as
        // "1500".
        addRequestParams("refundMoney", String.valueOf(refundMoney));
        addRequestParams("refundType", String.valueOf(refundType));
        addRequestParams("refundChannel", String.valueOf(refundChannel));
        // The account string is added as given, after the numeric fields.
        addRequestParams("alipayAccount", alipayAccount);

    }


    @Override
    public String getApiUrl() {
        return "/access/balanceRefund";
    }

    @Override
    protected boolean isPost() {
        return true;
    }


    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<BaseData>>() {
        };
    }
}
