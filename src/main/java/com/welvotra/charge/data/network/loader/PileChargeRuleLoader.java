/*
 * Checks a pile by its ePileCode at "/access/chargeCheck" by POST with caching off, and decodes
 * the reply as BaseModel<ChargeRuleInfo>.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.ChargeRuleInfo;

public class PileChargeRuleLoader extends HttpLoader<ChargeRuleInfo> {
    public PileChargeRuleLoader(String ePileCode) {
        // The code is sent unchanged under the key "ePileCode"; no setter here changes it later.
        addRequestParams("ePileCode", ePileCode);
    }

    @Override
    public String getApiUrl() {
        return "/access/chargeCheck";
    }

    @Override
    public TypeReference<?> getTypeRef() {

        return new TypeReference<BaseModel<ChargeRuleInfo>>() {
        };
    }
    @Override
    protected boolean needCache() {
        return false;
    }
    @Override
    protected boolean isPost() {
        return true;
    }
}
