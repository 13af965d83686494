/*
 * Sends the user's automatic-payment settings to the addClientAutomaticPay endpoint and reads back
 * a BaseModel<PostWithholdSettingBean>. Callers set the four integer fields through
 * setRequestParams before loading. isPost is true, and caching is left to the base-class default.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.PostWithholdSettingBean;

public class PostWithholdSettingLoader extends HttpLoader<PostWithholdSettingBean> {

    /**
     * Each int becomes text by concatenation with an empty string, so 1 is sent as "1" and -1 as
     * "-1". All four keys are set on every call.
     */
    public void setRequestParams( int automaticPay, int couponPriority, int accountPriority, int id) {

        addRequestParams("automaticPay", ""  + automaticPay);
        addRequestParams("couponPriority", ""  + couponPriority);
        addRequestParams("accountPriority", ""  + accountPriority);
        addRequestParams("id", ""  + id);
    }

    @Override
    public String getApiUrl() {
        return "/access/addClientAutomaticPay";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<PostWithholdSettingBean>>() {};
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
