/*
 * Deletes one of the user's cars: setRequestParams adds its id, and the loader posts to delMyCar
 * and parses a BaseModel of DeleteMyCar.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.DeleteMyCar;

/**
 * 删除个人车辆
 */
public class DeleteMyCarLoader extends HttpLoader<DeleteMyCar> {

    public void setRequestParams(String carId) {

        // The car id is sent under the plain key id, not carId.
        addRequestParams("id", carId);
    }


    @Override
    public String getApiUrl() {
        return "/access/delMyCar";
    }

    @Override
    protected boolean isPost() {
        return true;
    }


    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<DeleteMyCar>>() {
        };

    }
}
