/*
 * Fetches the bills that belong to one invoice from the receiptbills endpoint and parses the reply
 * as BaseModel<ReceiptBillsModel>. The invoice id comes from setRequestParams, called before
 * loading. isPost is true and caching is off.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.ReceiptBillsModel;

public class ReceiptBillsLoader extends HttpLoader<ReceiptBillsModel>  {

    /**
     * Must run before load so that the invoiceId key is part of the request. The id is passed
     * through as given.
     */
    public void setRequestParams(String invoiceId) {
        addRequestParams("invoiceId", invoiceId);
    }

    @Override
    public String getApiUrl() {
        return "/access/receiptbills ";
    }


    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<ReceiptBillsModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
