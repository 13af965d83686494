/*
 * Sends user profile changes to setUserInfo. One constructor adds a headImg parameter, and the
 * no-argument one adds nothing. isPost is overridden with public visibility.
 */
package com.welvotra.charge.data.network.loader;

import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;

public class Updateuserinfo extends HttpLoader<BaseData> {

    public Updateuserinfo(){}
    public Updateuserinfo( String headImg){
        addRequestParams("headImg", headImg);
    }

    @Override
    public String getApiUrl() {
        return "/access/setUserInfo";
    }

    @Override
    public  boolean isPost(){
        return true;
    }
}
