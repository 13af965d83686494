/*
 * Submits an invoice request to "/access/makeInvoice" by POST and decodes the reply as
 * BaseModel<BaseData>. The caller fills a MakeInvoiceParams object and passes it to
 * setRequestParams, which copies each of its fields into the request under its own key.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.MakeInvoiceParams;

public class MakeInvoiceLoader extends HttpLoader<BaseData> {
    @Override
    public String getApiUrl() {
        return "/access/makeInvoice";
    }

    /**
     * Copies nineteen getters into request parameters, one key each. A null makeInvoiceParams
     * throws NullPointerException at the first getter, before any parameter is added. The key
     * strings are what the server receives, so they stay fixed even if the Java getters are
     * renamed.
     */
    public void setRequestParams(MakeInvoiceParams makeInvoiceParams) {
        addRequestParams("corpId", makeInvoiceParams.getCorpId());
        addRequestParams("addressee", makeInvoiceParams.getAddressee());
        addRequestParams("phone", makeInvoiceParams.getPhone());
        addRequestParams("companyAddress", makeInvoiceParams.getCompanyAddress());
        addRequestParams("invoiceTitle", makeInvoiceParams.getInvoiceTitle());
        addRequestParams("taxNo", makeInvoiceParams.getTaxNo());
        addRequestParams("invoiceContent", makeInvoiceParams.getInvoiceContent());
        addRequestParams("invoiceMoney", makeInvoiceParams.getInvoiceMoney());
        addRequestParams("email", makeInvoiceParams.getEmail());
        addRequestParams("province", makeInvoiceParams.getProvince()); //省
        addRequestParams("city", makeInvoiceParams.getCity()); // 市
        addRequestParams("area", makeInvoiceParams.getArea());//区
        addRequestParams("address", makeInvoiceParams.getAddress());//详细地址
        addRequestParams("billIds", makeInvoiceParams.getBillIds());//订单id
        addRequestParams("invoiceType", makeInvoiceParams.getInvoiceType());//发票类型
        addRequestParams("titleType", makeInvoiceParams.getTitleType());//抬头类型
        addRequestParams("companyTel", makeInvoiceParams.getCompanyTel());//企业电话
        addRequestParams("bankInfo", makeInvoiceParams.getBankInfo());//开户行
        addRequestParams("bankAccount", makeInvoiceParams.getBankAccount());//账号
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        // The anonymous subclass keeps the full generic reply type visible to Jackson at runtime.
        return new TypeReference<BaseModel<BaseData>>() {
        };
    }
}
