/*
 * Hosts a web page in an Activity. After the base class binds views, initViewsAndEvents builds an
 * AgentWeb inside the container from getWebParent, with a progress indicator, the two clients
 * below, strict security and a prompt before other apps open. It then loads getUrl. Page titles
 * reach the listener set through setWebTitleListener, key events go to AgentWeb first, and resume,
 * pause and destroy are forwarded to its lifecycle before the Activity's own handling.
 */
package com.welvotra.charge.ui.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.welvotra.charge.R;
import com.welvotra.charge.listener.StringCallback;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.DefaultWebClient;

public abstract class BaseWebActivity extends BaseActivity {
    /**
     * AgentWeb实例对象
     */
    protected AgentWeb agentWeb;

    /** 页面标题 */
    private StringCallback webTitleListener;

    /**
     * Only one listener is kept; a later call replaces it, and null stops title updates.
     */
    public void setWebTitleListener(StringCallback webTitleListener) {
        this.webTitleListener = webTitleListener;
    }


    /**
     * WebViewClient对象
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }
    };

    /**
     * WebChromeClient对象
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int i) {
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            // The title reaches the listener before super; with no listener set it only goes to
            // super.
            if (webTitleListener != null) {
                webTitleListener.onStringResult(s);
            }
            super.onReceivedTitle(webView, s);
        }
    };

    @Override
    protected void initViewsAndEvents(@Nullable Bundle savedInstanceState) {
        // super runs first so views are bound and the title bar set up before getWebParent is
        // asked for the container.
        super.initViewsAndEvents(savedInstanceState);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getWebParent(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getIndicatorColor(), 2)
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(getWebLayoutHeight(), -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl().createAgentWeb().ready().go(getUrl());

        // Wide viewport with overview mode opens pages laid out for wider screens zoomed out to
        // fit the width.
        WebSettings webSettings = agentWeb.getWebCreator().getWebView().getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; the Activity handles it only when agentWeb is null or does
        // not consume the event.
        return agentWeb != null && agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // agentWeb is null until initViewsAndEvents builds it, hence the guard in each lifecycle
        // method.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null) agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * 获取AgentWeb容器父容器
     */
    @NonNull
    protected abstract ViewGroup getWebParent();

    /**
     * 获取Web层高度
     */
    protected int getWebLayoutHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 页面加载地址
     */
    @Nullable
    protected String getUrl() {
        // The default null is passed straight to go in initViewsAndEvents; subclasses supply the
        // address.
        return null;
    }

    /**
     * 进度条颜色
     */
    @ColorInt
    protected int getIndicatorColor() {
        return getResources().getColor(R.color.color18);
    }


    @Nullable
    protected IWebLayout getWebLayout() {
        return null;
    }

}
