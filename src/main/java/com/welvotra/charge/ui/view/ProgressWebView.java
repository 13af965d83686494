/*
 * Extends WebView with a thin horizontal progress bar pinned to the top of the visible area. The
 * view enables JavaScript and zoom, and keeps every link navigation inside itself. A chrome client
 * drives the bar from page-load progress and forwards each update to an optional listener
 * registered through setOndListener.
 */
package com.welvotra.charge.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * webview的进度条
 */
@SuppressLint("SetJavaScriptEnabled")
public class ProgressWebView extends WebView {
    private ProgressBar progressBar;
    private OnProgressListener progressListener;
    private WebSettings settings;

    public interface OnProgressListener {
        void onProgressComplete();  //加载完成

        void onProgress(int progress);  //进度更新
    }

    public void setOndListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @SuppressWarnings("deprecation")
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar fills the width, is 5 px tall and starts at 0,0; WebView's AbsoluteLayout params
        // allow it to be positioned by x and y.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5, 0, 0));

        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());

        settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL is loaded in this same view, and returning true stops the system from
                // handling the navigation itself.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bar is moved to the scroll offsets on every scroll so it stays at the top of the
        // visible area instead of scrolling away with the page.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only exactly 100 counts as complete: it hides the bar and fires onProgressComplete.
            // Any other value, for example 40, reshows the bar if it was hidden, sets it to 40 and
            // passes 40 to onProgress.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
                if (progressListener != null) {
                    progressListener.onProgressComplete();
                }
            } else {
                if (progressBar.getVisibility() == GONE)
                    progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
                if (progressListener != null) {
                    progressListener.onProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
