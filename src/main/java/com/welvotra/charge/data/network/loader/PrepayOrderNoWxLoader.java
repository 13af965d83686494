/*
 * Pre-places a top-up order of a given amount through the wxpayPrepay endpoint and parses the
 * reply as BaseModel<OrderInfo>. post is the single entry point: it records the amount, then
 * triggers load with the caller's listener.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.OrderInfo;

//预下单接口,返回订单号
public class PrepayOrderNoWxLoader extends HttpLoader<OrderInfo>{
    @Override
    public String getApiUrl() {
        return    "/access/wxpayPrepay";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<OrderInfo>>(){};
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    /**
     * The long amount is sent as decimal text, e.g. 1000 becomes "1000". No check is made here for
     * zero or negative values.
     */
    public void post(long money, LoaderListener<OrderInfo> listener)  {

        addRequestParams("money", "" + money);

        load(listener);


    }

}
