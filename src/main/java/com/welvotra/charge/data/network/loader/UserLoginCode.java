/*
 * Logs in with a mobile number and an SMS code, posted as mobile and smsCode to the code-login
 * path; the static get helper runs the request and hands the returned User first to the UserCache
 * singleton and then to the optional listener, while errors bypass the cache.
 */
package com.welvotra.charge.data.network.loader;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.User;

public class UserLoginCode extends HttpLoader<User> {

    public UserLoginCode(String username, String code) {
        addRequestParams("mobile", username);
        addRequestParams("smsCode", code);
    }

    @Override
    public String getApiUrl() {
        return "/common/loginByCode";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<User>>() {
        };
    }

    /**
     * The third argument, though named password, is what the constructor sends as smsCode.
     */
    public static void get(Context ctx, String username, String password, final LoaderListener<User> listener) {
        UserLoginCode userLogin = new UserLoginCode(username, password);
        userLogin.load(new LoaderListener<User>() {
            @Override
            public void onLoadEnd(int pageflag, User obj) {
                UserCache.getInstance().setUser(obj);
                if (null != listener)
                    listener.onLoadEnd(pageflag, obj);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // A failed request leaves UserCache as it was and reaches the listener only when
                // one was given.
                if (null != listener) listener.onLoadError(pageflag, errCode, errMsg);
            }
        });
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
