// A small working replacement for AgentWeb (com.just.agentweb 4.x), which no registry serves for the support library.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;

/**
 * The WebViewClient AgentWeb installs. It passes page events on to the caller's client, opens
 * links to other apps as {@link OpenOtherPageWays} says, and shows the error layout when the
 * main frame fails.
 */
public class DefaultWebClient extends WebViewClient {

    /**
     * This stub's enum has only ASK, while AgentWeb's own OpenOtherPageWays also offers DERECT and
     * DISALLOW.
     */
    public enum OpenOtherPageWays {
        /** Ask the user before another app opens the link. */
        ASK
    }

    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https", "file", "about", "data", "javascript");

    private final Activity activity;
    private final WebViewClient delegate;
    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private final int errorLayout;
    private final int reloadViewId;
    private View errorView;

    DefaultWebClient(Activity activity, WebViewClient delegate, OpenOtherPageWays openOtherPageWays,
                     boolean interceptUnknownUrl, int errorLayout, int reloadViewId) {
        this.activity = activity;
        this.delegate = delegate;
        this.openOtherPageWays = openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.errorLayout = errorLayout;
        this.reloadViewId = reloadViewId;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (delegate.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        final Uri uri = request.getUrl();
        if (uri.getScheme() == null || WEB_SCHEMES.contains(uri.getScheme().toLowerCase())) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        boolean openable = intent.resolveActivity(activity.getPackageManager()) != null;
        if (openable && openOtherPageWays == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage("此页面想打开其他应用，是否允许？")
                    .setPositiveButton("打开", (dialog, which) -> activity.startActivity(intent))
                    .setNegativeButton("取消", null)
                    .show();
            return true;
        }
        return interceptUnknownUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            showErrorView(view);
        }
        delegate.onReceivedError(view, request, error);
    }

    private void showErrorView(final WebView webView) {
        if (errorLayout <= 0) {
            return;
        }
        if (errorView == null) {
            ViewGroup frame = (ViewGroup) webView.getParent();
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            frame.addView(errorView);
            View reload = reloadViewId == -1 ? errorView : errorView.findViewById(reloadViewId);
            if (reload != null) {
                reload.setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                });
            }
        }
        errorView.setVisibility(View.VISIBLE);
    }
}
