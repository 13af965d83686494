/*
 * Requests an OrderInfo from "/card/applyorderno" by POST. Each post overload adds its parameters
 * and then starts the load with the given listener, so callers use post rather than setting
 * parameters separately.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.OrderInfo;

public class PayReturnOrderLoader extends HttpLoader<OrderInfo> {
	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<OrderInfo>>() {
		};
	}

	@Override
	public String getApiUrl() {
		return "/card/applyorderno";
	}

	@Override
	protected boolean isPost() {
		return true;
	}

	public void post(int type,
                     LoaderListener<OrderInfo> loaderListener) {
		// Parameters are added before load is called, so they are in place when loading starts; a
		// type of 2 is sent as "2".
		addRequestParams("type", String.valueOf(type));
		load(loaderListener);

	}

	public void post(int type, String sid,
                     LoaderListener<OrderInfo> loaderListener) {
		// Same as the overload above, plus the sid string added unchanged.
		addRequestParams("type", String.valueOf(type));
		addRequestParams("sid", sid);
		load(loaderListener);

	}

}
