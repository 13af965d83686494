/*
 * Pre-places a top-up order through the alipayPrepay endpoint, with the amount as its only
 * parameter, and parses the reply as BaseModel<OrderInfo>. post both sets the amount and starts
 * the load.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.OrderInfo;

//预下单接口,返回订单号
public class PrepayOrderNoZfbLoader extends HttpLoader<OrderInfo>{
    @Override
    public String getApiUrl() {
        return    "/access/alipayPrepay";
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
     * The amount is sent as decimal text, e.g. 250 becomes "250". Calling post again on the same
     * instance adds the money key again before the new load.
     */
    public void post(long money, LoaderListener<OrderInfo> listener)  {

        addRequestParams("money", "" + money);

        load(listener);


    }

}
