/*
 * Checks account cancellation status by posting with no parameters to checkLogOut and reading a
 * BaseModel of CheckCancelAccountBean.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.CheckCancelAccountBean;

/**
 * 检查注销账号
 */
public class CheckCancelAccountLoader extends HttpLoader<CheckCancelAccountBean> {

    @Override
    public String getApiUrl() {
        return "/access/checkLogOut";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        // Uses the same CheckCancelAccountBean as the class's own type parameter.
        return new TypeReference<BaseModel<CheckCancelAccountBean>>() {
        };
    }

}
