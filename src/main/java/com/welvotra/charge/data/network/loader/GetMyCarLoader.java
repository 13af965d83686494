/*
 * Loads MyCarListModel data from "/user/mycar" by POST with no request parameters; getTypeRef
 * gives Jackson the reply type BaseModel<MyCarListModel>, which the anonymous subclass keeps at
 * runtime despite generic erasure.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.MyCarListModel;

public class GetMyCarLoader extends HttpLoader<MyCarListModel> {
    @Override
    public String getApiUrl() {
        return "/user/mycar";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {

        return new TypeReference<BaseModel<MyCarListModel>>() {
        };
    }
}
