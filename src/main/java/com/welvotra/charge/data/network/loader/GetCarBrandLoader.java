/*
 * Fetches the list of car brands with a parameterless POST to the common carBrandList path,
 * parsing BaseModel of CarBrandListModel.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.CarBrandListModel;

/**
 * 车辆品牌
 */
public class GetCarBrandLoader extends HttpLoader<CarBrandListModel>{

    @Override
    public String getApiUrl() {
        return "/common/carBrandList";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        // The anonymous subclass lets Jackson read the full generic type despite erasure.
        return new TypeReference<BaseModel<CarBrandListModel>>() {
        };
    }
}
