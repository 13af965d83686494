/*
 * Loads GetWithholdSettingBean data from "/access/getClientAutomaticPay" by POST, sending no
 * parameters.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.GetWithholdSettingBean;

public class GetWithholdSettingLoader extends HttpLoader<GetWithholdSettingBean> {
    @Override
    public String getApiUrl() {
        return "/access/getClientAutomaticPay";
    }

    @Override
    public TypeReference<?> getTypeRef() {

        // The anonymous subclass lets Jackson see the full type BaseModel<GetWithholdSettingBean>
        // at runtime, since plain generic types are erased.
        return new TypeReference<BaseModel<GetWithholdSettingBean>>() {
        };
    }
    @Override
    protected boolean isPost() {
        return true;
    }
}
