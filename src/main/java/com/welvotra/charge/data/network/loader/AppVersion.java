/*
 * Asks the backend whether an app update exists: no request parameters are added, the common
 * checkUpdate path is returned, isPost is true, and replies are parsed as BaseModel of
 * VersionInfo.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.VersionInfo;

public class AppVersion extends HttpLoader<VersionInfo> {

    @Override
    public String getApiUrl() {
        return "/common/checkUpdate";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<VersionInfo>>() {
        };
    }
}
