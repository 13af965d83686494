/*
 * Pays a bill through "/access/balancePayBill" by POST. The bill id, coupon id and cash coupon ids
 * are all set in the constructor, and the reply decodes as BaseModel<PayBillModel>.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.PayBillModel;

public class PayBillLoader extends HttpLoader<PayBillModel> {
    public PayBillLoader(String bill_id, int couponId,String cashCouponIds){
        addRequestParams("id", bill_id);
        // couponId is an int turned into text, so 7 becomes "7"; cashCouponIds is a string passed
        // as is.
        addRequestParams("couponId", String.valueOf(couponId));
        addRequestParams("cashCouponIds", cashCouponIds);
    }
    @Override
    public String getApiUrl() {
        return "/access/balancePayBill";
    }
    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {

        return new TypeReference<BaseModel<PayBillModel>>() {
        };
    }
}
