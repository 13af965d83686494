/*
 * Requests the SMS code used for account cancellation: the constructor adds the mobile number, and
 * the loader posts to the common sendLogOutCode path and parses a BaseModel of BaseData.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.BaseModel;

/**
 * 注销账号前获取验证码
 */
public class CancelAccountGetCodeLoader extends HttpLoader<BaseData> {

    public CancelAccountGetCodeLoader(String mobile) {
        // Only the mobile key is added; nothing else identifies the request.
        addRequestParams("mobile",mobile);
    }

    @Override
    public String getApiUrl() {
        return "/common/sendLogOutCode";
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
