package com.welvotra.charge.data.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.common.constant.Constants;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.database.dao.CacheDao;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.data.network.base.BaseProtocol;
import com.welvotra.charge.data.network.base.HttpClient;
import com.welvotra.charge.data.network.loader.LoaderAction;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.ui.activity.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

/**
 * Base of every loader. It sends the collected params to the API base URL plus getApiUrl(), as a
 * POST form (multipart when a file is attached) when isPost() is true and as a GET query string
 * otherwise, reads the {ret,msg,data} reply with Jackson and calls the listener on the main
 * thread: onLoadEnd with data when ret is 0, onLoadError with ret and msg otherwise.
 */
public abstract class HttpLoader<T> implements LoaderAction<T> {
    private static final String TAG = "HttpLoader";

    /**
     * The "what" handed to the listener: reload, getUp, getNext, or a reply read from the cache.
     * Screens do not turn their page on a cached reply.
     */
    private static final int PAGE_RELOAD = 0;
    private static final int PAGE_UP = 1;
    private static final int PAGE_NEXT = 2;
    private static final int PAGE_CACHE = 3;

    private static final int RET_SUCCESS = 0;
    /**
     * The server's RET_TOKEN_EXPIRED. The login flag is cleared and MainActivity gets
     * ACTION_TOKEN_EXPIRED, which opens the login screen.
     */
    private static final int RET_TOKEN_EXPIRED = -100;
    /**
     * errCode when no reply could be read; an HTTP error status is passed on as it is.
     */
    private static final int ERROR_NETWORK = -1;

    /**
     * Key of the page number that getUp and getNext send when needPageTurn() is true.
     */
    private static final String PAGE_KEY = "cpage";

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private RequestParams params = new RequestParams();
    private LoaderListener<T> loadListener;
    private int page = 1;

    /**
     * Path under the API base URL, e.g. "/common/login".
     */
    public abstract String getApiUrl();

    /**
     * Type of the whole reply, e.g. BaseModel&lt;User&gt;. When null the reply is read as
     * BaseModel of getModelClass().
     */
    public TypeReference<?> getTypeRef() {
        return null;
    }

    public Class<?> getModelClass() {
        return BaseData.class;
    }

    protected boolean isPost() {
        return false;
    }

    protected boolean needPageTurn() {
        return false;
    }

    /**
     * When true, every successful reply is kept in the database cache, and a request that gets no
     * reply is answered from there with what = 3.
     */
    protected boolean needCache() {
        return true;
    }

    /**
     * A picture upload always goes out as multipart.
     */
    public boolean isUploadPic() {
        return false;
    }

    /**
     * A null value is left out of the request.
     */
    public void addRequestParams(String key, String value) {
        params.put(key, value);
    }

    public void addRequestParams(String key, File file) {
        try {
            params.put(key, file);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + file);
        }
    }

    public void addRequestParamsPic(File file) {
        addRequestParams("file", file);
    }

    public void removeRequestParams(String key) {
        params.remove(key);
    }

    public void removeAllRequestParams() {
        params = new RequestParams();
    }

    @Override
    public RequestParams getParams() {
        return params;
    }

    @Override
    public void setLoadListener(LoaderListener<T> loadListener) {
        this.loadListener = loadListener;
    }

    public void load(LoaderListener<T> loadListener) {
        setLoadListener(loadListener);
        reload();
    }

    @Override
    public void reload() {
        request(PAGE_RELOAD);
    }

    @Override
    public void getUp() {
        if (needPageTurn() && page > 1) {
            page--;
            params.put(PAGE_KEY, page);
        }
        request(PAGE_UP);
    }

    @Override
    public void getNext() {
        if (needPageTurn()) {
            page++;
            params.put(PAGE_KEY, page);
        }
        request(PAGE_NEXT);
    }

    private void request(final int what) {
        // Two paths end in a space, which is no valid URL character.
        String url = HttpClient.getBaseUrl() + getApiUrl().trim();
        User user = UserCache.getInstance().getUser();
        // Read from the user itself: the cookie UserCache keeps is not renewed by a new login.
        String cookie = user == null ? null : user.getCookie();
        Header[] headers = null;
        if (!TextUtils.isEmpty(cookie)) {
            headers = new Header[]{new BasicHeader("Cookie", cookie),
                    new BasicHeader("token", UserCache.getInstance().getToken())};
        }
        final String cacheKey = needCache() ? getApiUrl().trim() + "?" + params + "#" + cookie : null;
        final LoaderListener<T> listener = loadListener;

        // Runs on loopj's own thread; the results are posted to the main thread.
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler(true) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                onReply(listener, what, body, cacheKey);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                Log.e(TAG, "Request failed: " + getApiUrl() + ", status " + statusCode, error);
                onNoReply(listener, what, statusCode > 0 ? statusCode : ERROR_NETWORK, "网络连接失败，请检查网络", cacheKey);
            }

            @Override
            public void onProgress(final long bytesWritten, final long totalSize) {
                if (listener instanceof BaseProtocol.LoadImageListener) {
                    post(() -> ((BaseProtocol.LoadImageListener<T>) listener).onProgress(bytesWritten, totalSize));
                }
            }
        };

        if (isPost()) {
            params.setForceMultipartEntityContentType(isUploadPic());
            HttpClient.getClient().post(null, url, headers, params, null, handler);
        } else {
            HttpClient.getClient().get(null, url, headers, params, handler);
        }
    }

    private void onReply(LoaderListener<T> listener, int what, byte[] body, String cacheKey) {
        final BaseModel<T> model;
        try {
            model = parse(body);
        } catch (IOException e) {
            Log.e(TAG, "Unreadable reply from " + getApiUrl(), e);
            onNoReply(listener, what, ERROR_NETWORK, "数据解析失败", cacheKey);
            return;
        }
        if (model.ret == RET_SUCCESS) {
            if (cacheKey != null) {
                new CacheDao().saveCache(cacheKey, model);
            }
            deliverEnd(listener, what, model.getdata());
        } else {
            if (model.ret == RET_TOKEN_EXPIRED) {
                post(HttpLoader::sendTokenExpired);
            }
            deliverError(listener, what, model.ret, model.msg);
        }
    }

    @SuppressWarnings("unchecked")
    private void onNoReply(LoaderListener<T> listener, int what, int errCode, String errMsg, String cacheKey) {
        Object cached = cacheKey == null ? null : new CacheDao().getCache(cacheKey);
        if (cached instanceof BaseModel) {
            deliverEnd(listener, PAGE_CACHE, ((BaseModel<T>) cached).getdata());
        } else {
            deliverError(listener, what, errCode, errMsg);
        }
    }

    @SuppressWarnings("unchecked")
    private BaseModel<T> parse(byte[] body) throws IOException {
        TypeReference<?> typeRef = getTypeRef();
        JavaType type = typeRef != null ? MAPPER.getTypeFactory().constructType(typeRef)
                : MAPPER.getTypeFactory().constructParametricType(BaseModel.class, getModelClass());
        return (BaseModel<T>) MAPPER.readValue(body, type);
    }

    private void deliverEnd(final LoaderListener<T> listener, final int what, final T data) {
        if (listener != null) {
            post(() -> listener.onLoadEnd(what, data));
        }
    }

    private void deliverError(final LoaderListener<T> listener, final int what, final int errCode, final String errMsg) {
        if (listener != null) {
            post(() -> listener.onLoadError(what, errCode, errMsg));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * MainActivity.onNewIntent handles the action by opening the login screen.
     */
    private static void sendTokenExpired() {
        // Only the first expired reply of a session does this: each further one would open Main and
        // the login screen once more.
        if (!UserHelper.getLoginStatus()) {
            return;
        }
        UserHelper.saveLoginStatus(false);
        Context context = YdApplication.getApp();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(Constants.ACTION_TOKEN_EXPIRED_KEY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
