/*
 * Cancels the user's account by posting a verification code to userLogOut under the access path
 * and reading a BaseModel of BaseData reply.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.BaseModel;

/**
 * 注销账号
 */
public class CancelAccountLoader extends HttpLoader<BaseData> {

    public CancelAccountLoader(String smsCode) {
        // The code is passed through unchanged under the key smsCode.
        addRequestParams("smsCode",smsCode);
    }

    @Override
    public String getApiUrl() {
        return "/access/userLogOut";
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
