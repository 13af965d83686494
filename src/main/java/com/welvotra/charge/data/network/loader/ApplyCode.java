/*
 * Requests a verification code for a phone number from the common sendCode path, as a POST.
 */
package com.welvotra.charge.data.network.loader;

import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;

//发送验证码接口
public class ApplyCode extends HttpLoader<BaseData> {


    public ApplyCode(String PhoneNum) {

        // The number goes in unchanged under the key mobile.
        addRequestParams("mobile", PhoneNum);
    }


    @Override
    public String getApiUrl() {
        return "/common/sendCode";
    }


    @Override
    protected boolean isPost() {
        return true;
    }


}
