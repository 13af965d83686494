/*
 * Pre-places an activity-coupon order through the alipayActivityPrepay endpoint and parses the
 * reply as BaseModel<OrderInfo>. postDaiJinQuan adds the activity and coupon ids and starts the
 * load in one step.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.OrderInfo;

//预下单接口,返回订单号
public class PrepayOrderNoZfbActivityLoader extends HttpLoader<OrderInfo>{
    @Override
    public String getApiUrl() {
        return     "/access/alipayActivityPrepay";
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
     * levelId travels under the key activityCouponId. Both parameters have to be in place before
     * load runs, which is why load is the last statement.
     */
    public void postDaiJinQuan(String activityId, String levelId, LoaderListener<OrderInfo> listener) {
        addRequestParams("activityId", activityId);
        addRequestParams("activityCouponId", levelId);

        load(listener);
    }

}
