/*
 * Requests a page of messages from /user/invoicemsg and parses the reply as
 * BaseModel<TransactionMessageModel>. The page number and size are fixed in the constructor.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.TransactionMessageModel;

public class TransactionMsgsLoader extends HttpLoader<TransactionMessageModel> {
	/**
	 * page goes under cpage and pageSize under the lowercase key pagesize. For example, (1, 10)
	 * sends "1" and "10".
	 */
	public TransactionMsgsLoader(int page, int pageSize) {
		addRequestParams("cpage","" +page);
		addRequestParams("pagesize","" + pageSize);

	}
	@Override
	public String getApiUrl() {
		return "/user/invoicemsg";
	}

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<TransactionMessageModel>>() {
		};
	}

	@Override
	protected boolean isPost() {
		return true;
	}
}
