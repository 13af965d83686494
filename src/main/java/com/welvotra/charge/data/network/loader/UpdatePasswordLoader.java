/*
 * Submits a password change to updatepasswd with the old password, the new one and its repetition,
 * all set in the constructor. No comparison of passwd and repasswd happens here.
 */
package com.welvotra.charge.data.network.loader;

import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;

//修改密码
public class UpdatePasswordLoader extends HttpLoader<BaseData> {
    public UpdatePasswordLoader(String orgpasswd, String passwd, String repasswd){
        addRequestParams("orgpasswd", orgpasswd);
        addRequestParams("passwd",  passwd);
        addRequestParams("repasswd",repasswd);
    }

    @Override
    public String getApiUrl() {
        return "/access/updatepasswd";
    }
    @Override
    protected boolean isPost() {
        return true;
    }
}
