// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.share;

import com.umeng.socialize.UMShareAPI;
import com.zcsy.service.AppServices;

/**
 * Access to the Umeng share API with the Application kept by {@link AppServices}.
 */
public class ShareUtils {

    public static UMShareAPI getShareApi() {
        return UMShareAPI.get(AppServices.getApp());
    }
}
