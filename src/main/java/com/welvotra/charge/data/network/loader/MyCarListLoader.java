/*
 * Loads a MyCarList from "/access/myCarList" by POST with no parameters; getTypeRef makes Jackson
 * decode the reply as BaseModel<MyCarList> through an anonymous TypeReference subclass that
 * survives erasure.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.MyCarList;

public class MyCarListLoader extends HttpLoader<MyCarList> {
    @Override
    public String getApiUrl() {
        return "/access/myCarList";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {

        return new TypeReference<BaseModel<MyCarList>>() {
        };
    }
}
