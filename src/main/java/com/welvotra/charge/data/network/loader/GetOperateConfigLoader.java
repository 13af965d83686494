/*
 * Loads OperateConfigModel data from "/common/getOperateConfig" by POST with no request
 * parameters.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.OperateConfigModel;

public class GetOperateConfigLoader extends HttpLoader<OperateConfigModel> {

    @Override
    public String getApiUrl() {
        return "/common/getOperateConfig";
    }
    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        // The empty braces create an anonymous TypeReference subclass, which is how Jackson
        // recovers BaseModel<OperateConfigModel> at runtime despite generic erasure.
        return new TypeReference<BaseModel<OperateConfigModel>>() {
        };
    }
}
