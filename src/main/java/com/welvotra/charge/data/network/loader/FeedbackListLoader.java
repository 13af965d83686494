/*
 * Loads one page of the user's submitted feedback, posting page and size to clientFeedbackList
 * with needPageTurn true, needCache false and a BaseModel of FeedbackListBean reply.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.FeedbackListBean;

/**
 * 意见反馈列表
 */
public class FeedbackListLoader extends HttpLoader<FeedbackListBean> {

    public void setRequestParams(int page, int pageSize) {

        // The keys here are cpage and pageSize, camel-cased unlike CollectListLoader's pagesize;
        // page 2 with size 10 sends "2" and "10".
        addRequestParams("cpage", String.valueOf(page));
        addRequestParams("pageSize", "" + pageSize);

    }

    @Override
    public String getApiUrl() {
        return "/access/clientFeedbackList";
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
        return new TypeReference<BaseModel<FeedbackListBean>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
