package com.welvotra.charge.data.network.base;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;
import com.welvotra.charge.AppConfig;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Holds the one loopj client shared by all loaders, the API base URL and the operator keys that
 * the marketing web pages get as key= and code=.
 */
public class HttpClient {
    public static final String apiKey = "YOUR_API_KEY";
    public static final String corpCode = "YOUR_CORP_CODE";

    private static AsyncHttpClient client;

    /**
     * Created on first use. Requests are never retried, so a failed POST is not sent twice. Each
     * request gets its own context over the client's shared one, so requests that run at once do not
     * pick up each other's connection.
     */
    public static synchronized AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient() {
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                        HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
                        Context context) {
                    return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest,
                            contentType, responseHandler, context);
                }
            };
            client.setMaxRetriesAndTimeout(0, 0);
        }
        return client;
    }

    /**
     * AppConfig.API_BASE_URL, unless the system property "app.api.base" names another base, as
     * the start command and the tests do for the local server.
     */
    public static String getBaseUrl() {
        return System.getProperty("app.api.base", AppConfig.API_BASE_URL);
    }
}
