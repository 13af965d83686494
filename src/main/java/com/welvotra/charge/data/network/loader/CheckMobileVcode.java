/*
 * Checks a phone number against the backend: the constructor adds it under mobile, the request is
 * posted to the common checkMobile path, and the reply is read as BaseModel of CheckMobileModel.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.CheckMobileModel;

//检查手机号接口
public class CheckMobileVcode extends HttpLoader<CheckMobileModel> {


    public CheckMobileVcode(String PhoneNum) {

        addRequestParams("mobile", PhoneNum);
    }


    @Override
    public String getApiUrl() {
        return "/common/checkMobile";
    }


    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<CheckMobileModel>>() {

        };
    }
}
