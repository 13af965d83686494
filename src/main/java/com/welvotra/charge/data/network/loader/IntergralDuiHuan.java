/*
 * Posts to "/coupon/exchange" with the id set through setRequestParams, and decodes the reply as a
 * BaseModel<BaseData>.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.BaseModel;

public class IntergralDuiHuan extends HttpLoader<BaseData> {
    @Override
    public String getApiUrl() {
        return "/coupon/exchange";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    public void setRequestParams(String id) {
        // The id string is added as is under the key "id", with no conversion.
        addRequestParams("id", id);
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<BaseData>>() {
        };
    }
}
