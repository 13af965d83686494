package com.welvotra.charge.data.network.base;

import com.loopj.android.http.AsyncHttpClient;
import com.welvotra.charge.AppConfig;

/**
 * Holds the one loopj client shared by all loaders, the API base URL and the operator keys that
 * the marketing web pages get as key= and code=.
 */
public class HttpClient {
    public static final String apiKey = "YOUR_API_KEY";
    public static final String corpCode = "YOUR_CORP_CODE";

    private static AsyncHttpClient client;

    /**
     * Created on first use. Requests are never retried, so a failed POST is not sent twice.
     */
    public static synchronized AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient();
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
