/*
 * Submits user feedback text and pictures to saveClientFeedback as a POST.
 */
package com.welvotra.charge.data.network.loader;

import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;

/**
 * 意见反馈
 */
public class FeedbackLoader extends HttpLoader<BaseData> {
    public FeedbackLoader(String content, String pics) {

        addRequestParams("content", content);
        // pics is a single string, so several pictures have to be packed into it by the caller.
        addRequestParams("pics", pics);
    }

    @Override
    public String getApiUrl() {
        return "/access/saveClientFeedback";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

}
