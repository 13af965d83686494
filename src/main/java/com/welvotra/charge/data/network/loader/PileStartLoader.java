/*
 * Assembles parameters for the chargeStart endpoint and parses the reply as BaseModel<PileStatus>.
 * The two constructors identify the charger in two ways: by pile id and pile code, or by an
 * interId with car and quota values. setRequestParams can be called after either constructor to
 * add a type and an optional sid.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.PileStatus;

public class PileStartLoader extends HttpLoader<PileStatus>{
    public PileStartLoader(String pile_id, String pile_code) {
        addRequestParams("pile_id", pile_id);
        addRequestParams("pile_code", pile_code);
    }

    /**
     * type is sent as its decimal text, e.g. 2 becomes "2". A null sid is left out of the request,
     * not sent.
     */
    public void setRequestParams(int type, String sid){

        addRequestParams("type", String.valueOf(type));
        if (sid != null) {
            addRequestParams("sid", sid);
        }
    }

    /**
     * stopCode is always the literal "0" with this constructor. carId and quotaMoney go through
     * String.valueOf, so a quotaMoney of 50 is sent as "50".
     */
    public PileStartLoader(String interId, int carId, int quotaMoney) {
        addRequestParams("interId", interId);
        addRequestParams("stopCode", "0");
        addRequestParams("carId", String.valueOf(carId));
        addRequestParams("quotaMoney", String.valueOf(quotaMoney));
    }

    @Override
    public String getApiUrl() {
        return "/access/chargeStart";
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    protected boolean isPost() {
        return true;
    }


    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<PileStatus>>(){};
    }
}
