/*
 * Fetches the account balance with a parameterless POST to getBalance, reading the reply as
 * BaseModel of BalanceModel.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BalanceModel;
import com.welvotra.charge.data.network.model.BaseModel;

/**
 * 获取余额
 */
public class GetBalanceLoader extends HttpLoader<BalanceModel> {


    @Override
    public String getApiUrl() {
        return "/access/getBalance";
    }

    @Override
    protected boolean isPost() {
        return true;
    }


    @Override
    public TypeReference<?> getTypeRef() {
        // The anonymous subclass keeps BalanceModel visible to Jackson at runtime.
        return new TypeReference<BaseModel<BalanceModel>>() {
        };

    }
}
