/*
 * Calls the unbindThirdAccount endpoint with no parameters of its own. isPost is true, and reply
 * parsing is left to the base-class defaults.
 */
package com.welvotra.charge.data.network.loader;

import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;

//解绑第三方接口
public class UnBindThirdLoader extends HttpLoader<BaseData> {


    @Override
    public String getApiUrl() {
        return "/access/unbindThirdAccount";
    }


    @Override
    protected boolean isPost() {
        return true;
    }
}
