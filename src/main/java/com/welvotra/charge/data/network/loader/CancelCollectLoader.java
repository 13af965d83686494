/*
 * Removes an item from the user's favourites: setRequestParams adds the item id, and the loader
 * posts to cancelcollect with needPageTurn true and needCache false and reads a BaseModel of
 * BaseData reply.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.BaseModel;

/**
 * 取消收藏
 */
public class CancelCollectLoader extends HttpLoader<BaseData> {


    public void setRequestParams(String id) {

        // Sent under the key id, the same key CollectLoader uses to add a favourite.
        addRequestParams("id", id);
    }


    @Override
    public String getApiUrl() {
        return "/access/cancelcollect";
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
        return new TypeReference<BaseModel<BaseData>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
