/*
 * Posts a parameterless request to the logout path; with no getTypeRef override, the inherited one
 * decides how the BaseData reply is read.
 */
package com.welvotra.charge.data.network.loader;

import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;

/**
 * 用户注销
 */
public class UserLogout extends HttpLoader<BaseData> {
    @Override
    public String getApiUrl() {
        return "/access/logout";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
