/*
 * Pre-places an order for an activity coupon through the wxpayActivityPrepay endpoint, and the
 * reply is a BaseModel<OrderInfo>. postDaiJinQuan both sets the parameters and starts the load, so
 * no separate setup call is needed.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.OrderInfo;

//预下单接口,返回订单号
public class PrepayOrderNoWxActivityLoader extends HttpLoader<OrderInfo>{
    @Override
    public String getApiUrl() {
        return    "/access/wxpayActivityPrepay";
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
     * levelId is sent under the key activityCouponId, not levelId. Both keys are added before load
     * so they are part of this request. The listener is typed to OrderInfo.
     */
    public void postDaiJinQuan(String activityId, String levelId,
                               LoaderListener<OrderInfo> listener)  {

        addRequestParams("activityId", activityId);
        addRequestParams("activityCouponId", levelId);
        load(listener);


    }

}
