/*
 * Fetches one page of the records available for invoicing: the caller sets a page number, and the
 * loader returns the makebills path, turns needPageTurn on and needCache off, posts, and parses
 * into BaseModel of MakeBills.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.MakeBills;

/**
 * 申请发票列表
 */
public class ApplyInvoiceListsLoader extends HttpLoader<MakeBills> {

    /**
     * Like the one-argument overload, this adds only page, as its decimal string, so page 2 is
     * sent as "2".
     */
    public void setRequestParams(int page, int pageSize) {

        addRequestParams("page", String.valueOf(page));
    }


    public void setRequestParams(int page) {

        addRequestParams("page", String.valueOf(page));
    }


    @Override
    public String getApiUrl() {
        return "/access/makebills";
    }


    protected boolean needPageTurn() {
        return true;
    }


    @Override
    protected boolean isPost() {
        return true;
    }


    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<MakeBills>>() {
        };
    }


}
