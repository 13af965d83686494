/*
 * Fetches the user's account information with a parameterless POST to getAccount and parses the
 * reply as BaseModel of AccountInfoModel.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.AccountInfoModel;
import com.welvotra.charge.data.network.model.BaseModel;

/**
 * 获取账户信息
 */
public class GetAccountLoader extends HttpLoader<AccountInfoModel> {


    @Override
    public String getApiUrl() {
        return "/access/getAccount";
    }

    @Override
    protected boolean isPost() {
        return true;
    }


    @Override
    public TypeReference<?> getTypeRef() {
        // The anonymous subclass lets the generic argument survive erasure for Jackson.
        return new TypeReference<BaseModel<AccountInfoModel>>() {
        };
    }
}
