/*
 * Binds a third-party account to the user by posting one value to bindThirdAccount.
 */
package com.welvotra.charge.data.network.loader;

import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;

/**
 * 绑定第三方账号
 */
public class BindThirdLoader extends HttpLoader<BaseData> {
    public BindThirdLoader(String openid) {
        // The constructor argument is sent under the key code, not openid.
        addRequestParams("code", openid);
    }


    @Override
    public String getApiUrl() {
        return "/access/bindThirdAccount";
    }


    @Override
    protected boolean isPost() {
        return true;
    }


}
