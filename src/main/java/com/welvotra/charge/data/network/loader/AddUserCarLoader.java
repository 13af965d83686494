/*
 * Sends a new personal car to the backend: setRequestParams adds model, brand and licence number
 * as request parameters, getApiUrl supplies the access path, isPost returns true, and getTypeRef
 * describes the reply as a BaseModel wrapping AddUserCar.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.AddUserCar;
import com.welvotra.charge.data.network.model.BaseModel;

/**
 * 添加个人车辆
 */
public class AddUserCarLoader extends HttpLoader<AddUserCar> {

    public void setRequestParams(String modelName, String brandName, String licenseNumber) {

        addRequestParams("modelName", modelName);
        addRequestParams("brandName", brandName);
        addRequestParams("licenseNumber", licenseNumber);
    }


    @Override
    public String getApiUrl() {
        return "/access/addUserCar";
    }

    @Override
    protected boolean isPost() {
        return true;
    }


    @Override
    public TypeReference<?> getTypeRef() {
        // The anonymous subclass keeps the full generic type at runtime, so Jackson can see the
        // AddUserCar argument despite erasure.
        return new TypeReference<BaseModel<AddUserCar>>() {
        };

    }
}
