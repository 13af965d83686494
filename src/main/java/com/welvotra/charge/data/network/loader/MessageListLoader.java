/*
 * Fetches pages of ClientMessage from "/access/clientMessage" by POST, with paging on and caching
 * off; the page is supplied through setRequestParams.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.ClientMessage;

public class MessageListLoader extends HttpLoader<ClientMessage> {
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<ClientMessage>>(){};
    }
    public void setRequestParams(String cpage) {
        // Unlike the int-based loaders, the page arrives already as a string and is sent unchanged
        // under "cpage", so the caller formats it.
        addRequestParams("cpage",cpage);
    }

    @Override
    public String getApiUrl() {
        return "/access/clientMessage";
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
    protected boolean isPost() {
        return true;
    }
}
