/*
 * Uploads one picture by POST to the notify image path: setRequestParams is the only place the
 * file is attached, isUploadPic marks the request as a picture upload, and the reply is read as
 * BaseModel of UploadImageBean.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.UploadImageBean;

import java.io.File;

public class UploadImageLoader extends HttpLoader<UploadImageBean> {

    public void setRequestParams(File file) {
        addRequestParamsPic(file);
    }

    @Override
    public String getApiUrl() {
        return "/notify/uploadImage";
    }

    @Override
    public boolean isUploadPic() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<UploadImageBean>>() {
        };
    }
    @Override
    protected boolean isPost() {
        return true;
    }
}
