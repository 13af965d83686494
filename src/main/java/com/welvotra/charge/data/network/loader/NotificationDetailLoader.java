/*
 * Loads one NotificationDetailModel from "/user/noticemsgdetail" by POST with caching off; the
 * message id is supplied through setRequestParams.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.NotificationDetailModel;

public class NotificationDetailLoader extends HttpLoader<NotificationDetailModel> {

    public void setRequestParams(String msg_id) {
        // The parameter is named msg_id, but it goes out under the key "id".
        addRequestParams("id", msg_id);
    }

    @Override
    public String getApiUrl() {
        return "/user/noticemsgdetail";
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<NotificationDetailModel>>() {
        };
    }
    @Override
    protected boolean isPost() {
        return true;
    }
}
