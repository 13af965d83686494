/*
 * Fetches one feedback entry by numeric id, posting to clientFeedbackDetail and parsing a
 * BaseModel of FeedbackDetailBean.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.FeedbackDetailBean;

/**
 * 意见反馈详情
 */
public class FeedbackDetailLoader extends HttpLoader<FeedbackDetailBean> {

    public void setRequestParams(int id) {

        // Concatenating with an empty string gives the same decimal text as String.valueOf, so 42
        // becomes "42".
        addRequestParams("id", "" + id);
    }

    @Override
    public String getApiUrl() {
        return "/access/clientFeedbackDetail";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<FeedbackDetailBean>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
