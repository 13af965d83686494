/*
 * Loads one order's RecordBillModel from "/access/getOrderDetail" by POST. The id is added once in
 * the constructor, and the reply decodes as BaseModel<RecordBillModel>, the same shape
 * OrderBySidLoader uses.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.RecordBillModel;

public class OrderDetailLoader extends HttpLoader<RecordBillModel> {
    public OrderDetailLoader(String id) {
        // The id string is sent unchanged under "id".
        addRequestParams("id", id);
    }

    @Override
    public String getApiUrl() {
        return "/access/getOrderDetail";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {

        return new TypeReference<BaseModel<RecordBillModel>>() {
        };
    }
}
