/*
 * Fetches one page of NoticeMessagesModel from "/user/noticemsg" by POST; the page and page size
 * are fixed at construction, and no setter here changes them.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.NoticeMessagesModel;

public class NoticeMessagesLoader extends HttpLoader<NoticeMessagesModel> {

    public NoticeMessagesLoader(int page, int pageSize){
        // Both numbers become decimal text by string concatenation, so page 2 with size 20 sends
        // cpage "2" and pagesize "20".
        addRequestParams("cpage", page + "");
        addRequestParams("pagesize", pageSize + "");
    }

    @Override
    public String getApiUrl() {
        return "/user/noticemsg";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<NoticeMessagesModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
