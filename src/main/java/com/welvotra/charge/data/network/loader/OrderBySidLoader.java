/*
 * Loads RecordBillModel data for a sid from "/access/getOrderBySid" by POST, with the sid and
 * count fixed when the loader is built.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.RecordBillModel;

public class OrderBySidLoader extends HttpLoader<RecordBillModel> {
    public OrderBySidLoader(String sid, int count) {
        addRequestParams("sid", sid);
        // count is an int sent as decimal text, so 5 goes out as "5"; sid is passed unchanged.
        addRequestParams("count", String.valueOf(count));
    }

    @Override
    public String getApiUrl() {
        return "/access/getOrderBySid";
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
