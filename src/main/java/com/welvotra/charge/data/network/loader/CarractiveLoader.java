/*
 * Fetches activity information for a station from the carractive path; it adds no parameters,
 * keeps the base isPost setting and turns needCache off.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.CarrActiveModel;

/**
 * 场站活动信息查询
 */
public class CarractiveLoader extends HttpLoader<CarrActiveModel> {

    @Override
    public String getApiUrl() {
        return "/carr/carractive";
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        // The reply is parsed as BaseModel of CarrActiveModel.
        return new TypeReference<BaseModel<CarrActiveModel>>() {
        };
    }
}
