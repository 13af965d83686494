/*
 * Resets a forgotten password: the constructor adds the phone number, verification code, new
 * password and its repeat, which are posted to the common forgetpasswd path.
 */
package com.welvotra.charge.data.network.loader;

import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;

/**
 * 用户忘记密码
 */
public class ForgetPasswordLoader extends HttpLoader<BaseData> {


    public ForgetPasswordLoader(String phoneNum, String codemsg, String passwd, String repasswd) {


        addRequestParams("mobile", phoneNum);
        addRequestParams("code", codemsg);
        addRequestParams("passwd", passwd);
        // Both password fields are sent as given; the loader does not compare them.
        addRequestParams("repasswd", repasswd);


    }


    @Override
    public String getApiUrl() {
        return "/common/forgetpasswd";
    }


    @Override
    protected boolean isPost() {
        return true;

    }

}
