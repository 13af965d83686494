/*
 * Sends modelName, brandName, licenseNumber and id to "/access/mergeMyCar" by POST, and decodes
 * the reply as BaseModel<BaseData>.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.BaseModel;

public class MergeMyCarLoader extends HttpLoader<BaseData> {

    /**
     * The four arguments go out unchanged under keys matching their parameter names. All four are
     * strings, so the compiler cannot catch a swapped order; callers must keep modelName,
     * brandName, licenseNumber, id.
     */
    public void setRequestParams(String modelName,String brandName,String licenseNumber,String id) {
        addRequestParams("modelName", modelName);
        addRequestParams("brandName", brandName);
        addRequestParams("licenseNumber", licenseNumber);
        addRequestParams("id", id);
    }

    @Override
    public String getApiUrl() {
        return "/access/mergeMyCar";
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
