/*
 * Loads banner content from the common getbanner path with no parameters, needPageTurn true,
 * needCache false, a POST, and a BaseModel of GetBanner reply.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.GetBanner;

/**
 * banner
 */
public class GetBannerLoader extends HttpLoader<GetBanner> {

    @Override
    public String getApiUrl() {
        return "/common/getbanner";
    }

    protected boolean needPageTurn() {
        return true;
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<GetBanner>>() {
        };
    }


    @Override
    protected boolean isPost() {
        return true;
    }

}
