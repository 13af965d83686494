/*
 * Asks the server to send a login code to a mobile number: the constructor stores the number under
 * mobile, and the overrides post it to the send-login-code path and read the reply as BaseModel of
 * GetLoginCodeBean.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.GetLoginCodeBean;

public class UserGetCode extends HttpLoader<GetLoginCodeBean> {
	public UserGetCode(String phone) {
		addRequestParams("mobile",phone);
	}
	@Override
	public String getApiUrl() {
		return "/common/sendLoginCode";
	}

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<GetLoginCodeBean>>() {
		};
	}
	@Override
	protected boolean isPost() {
		return  true;
	}

}
