/*
 * Logs in with a mobile number and password, posted as mobile and passwd to the login path and
 * read back as BaseModel of User; the static get helper runs the request and stores the returned
 * user in the UserCache singleton before passing the result on.
 */
package com.welvotra.charge.data.network.loader;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.User;

public class UserLogin extends HttpLoader<User> {

    public UserLogin(String username, String password) {
        addRequestParams("mobile", username);
        addRequestParams("passwd", password);
    }

    @Override
    public String getApiUrl() {
        return "/common/login";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<User>>() {
        };
    }

    public static void get(Context ctx, String username, String password, final LoaderListener<User> listener) {
        UserLogin userLogin = new UserLogin(username, password);
        userLogin.load(new LoaderListener<User>() {
            @Override
            public void onLoadEnd(int pageflag, User obj) {
                // Caching first means the caller's listener already finds the new user in
                // UserCache; obj goes to setUser without a null check.
                UserCache.getInstance().setUser(obj);
                if (null != listener)
                    listener.onLoadEnd(pageflag, obj);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // Failures skip the cache and are only forwarded when a listener was given.
                if (null != listener) listener.onLoadError(pageflag, errCode, errMsg);
            }
        });
    }
    @Override
    protected boolean isPost() {
        return  true;
    }
}
