/*
 * Loads a User from "/access/getUserInfo" by POST with no parameters; getTypeRef has Jackson
 * decode the reply as BaseModel<User>, a type the anonymous subclass keeps at runtime.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.User;

public class GetUserInfoLoader extends HttpLoader<User> {
    @Override
    public String getApiUrl() {
        return "/access/getUserInfo";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {

        return new TypeReference<BaseModel<User>>() {
        };
    }
}
