/*
 * Reports an ad click to the server: the constructor stores a key and a user id as request
 * parameters, and the loader sends them by POST to the click path.
 */
package com.welvotra.charge.jpush.ads;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.BaseModel;

/**  描述
 * @ClassName: AdClickLoader</p>
 * @Description: = 广告点击统计接口
 * *
 */
public class AdClickLoader extends HttpLoader<BaseData> {

    @Override
    public String getApiUrl() {
        return "/ad/click?";
    }

    public AdClickLoader(String key, String userId) {
        addRequestParams("key", key);
        addRequestParams("userId", userId);
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        // The anonymous subclass keeps the full generic type BaseModel<BaseData> at runtime, so
        // Jackson parses the reply into that wrapper.
        return new TypeReference<BaseModel<BaseData>>() {};
    }
}
