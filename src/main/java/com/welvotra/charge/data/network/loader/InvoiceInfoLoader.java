/*
 * Loads InvoiceInfo for one receipt from "/access/invoiceInfo" by POST with caching off; the
 * receipt id is given through setRequestParams, and the reply decodes as BaseModel<InvoiceInfo>.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.InvoiceInfo;

public class InvoiceInfoLoader extends HttpLoader<InvoiceInfo> {
    public void setRequestParams(String  receiptId) {
        // The camel-case receiptId is sent under the snake-case key "receipt_id".
        addRequestParams("receipt_id", receiptId);
    }
    @Override
    public String getApiUrl() {
        return "/access/invoiceInfo";
    }
    @Override
    protected boolean needCache() {
        return false;
    }
    @Override
    public TypeReference<?> getTypeRef() {

        return new TypeReference<BaseModel<InvoiceInfo>>() {
        };
    }
    @Override
    protected boolean isPost() {
        return true;
    }
}
