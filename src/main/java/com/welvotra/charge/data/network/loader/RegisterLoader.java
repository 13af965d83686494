/*
 * Registers an account with a mobile number and a verification code through the codeRegister
 * endpoint. It overrides neither getTypeRef nor getModelClass, so the reply handling follows the
 * base-class defaults.
 */
package com.welvotra.charge.data.network.loader;

import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;

public class RegisterLoader extends HttpLoader<BaseData> {

    public RegisterLoader(String phoneNum, String codemsg){
        addRequestParams("mobile", phoneNum);
        addRequestParams("code", codemsg);
    }

    @Override
    public String getApiUrl() {
        return "/common/codeRegister";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
