/*
 * Loads one page of wallet transactions: setRequestParams adds the page number, and the loader
 * posts to walletlist with needPageTurn true, needCache false and a BaseModel of
 * ConsumptionDetailModel reply.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.ConsumptionDetailModel;

/**
 * 消费明细
 */
public class ConsumptionDetail extends HttpLoader<ConsumptionDetailModel> {

    public void setRequestParams(int page) {
        // The page is sent as a decimal string under the key page, so 3 goes out as "3".
        addRequestParams("page", String.valueOf(page));
    }


    @Override
    public String getApiUrl() {
        return "/access/walletlist ";
    }

    protected boolean needPageTurn() {
        return true;
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<ConsumptionDetailModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }



}
