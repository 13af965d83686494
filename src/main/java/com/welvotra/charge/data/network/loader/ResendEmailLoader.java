/*
 * Asks the resendEmail endpoint to send a receipt again to a given mail address and parses the
 * reply as BaseModel<BaseData>. The receipt and address are both fixed in the constructor.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.BaseModel;

//重发邮件

public class ResendEmailLoader extends HttpLoader<BaseData> {
    /**
     * Both values become parameters at construction, and the class offers no other way to change
     * them afterwards.
     */
    public ResendEmailLoader( String receipt_id, String mail){

        addRequestParams("receipt_id", receipt_id);
        addRequestParams("mail", mail);
    }

    @Override
    public String getApiUrl() {
        return "/access/resendEmail";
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
