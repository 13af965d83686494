/*
 * Requests one page of invoice history from the receiptHistoryList endpoint and parses it as
 * BaseModel<ReceiptHistoryList>. The page number comes from setRequestParams. The hooks report
 * paging on, caching off and isPost true.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.ReceiptHistoryList;

public class ReceiptListLoader extends HttpLoader<ReceiptHistoryList> {

    /**
     * The page goes through String.valueOf, e.g. 3 becomes "3". The key is page, not the cpage key
     * that some other list loaders here use.
     */
    public void setRequestParams(int page) {
        addRequestParams("page", String.valueOf(page));
    }

    @Override
    public String getApiUrl() {
        return "/access/receiptHistoryList";
    }


    @Override
    protected boolean needPageTurn() {
        return true;
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<ReceiptHistoryList>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
