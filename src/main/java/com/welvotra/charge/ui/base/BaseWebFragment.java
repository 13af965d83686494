/*
 * Fragment version of the web host. After BaseFragment binds views, initViews builds an AgentWeb
 * in the container from getWebParent, with a progress bar tinted by getProgressColor, strict
 * security and a prompt before other apps open. It then loads getUrl and turns on wide viewport
 * with overview mode. Resume, pause and destroy go to the AgentWeb lifecycle before the fragment's
 * own, and received titles are not forwarded anywhere.
 */
package com.welvotra.charge.ui.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.welvotra.charge.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

public abstract class BaseWebFragment extends BaseFragment {
    /**
     * AgentWeb实例对象
     */
    protected AgentWeb agentWeb;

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
            // Titles only go to super; unlike BaseWebActivity there is no listener to notify.
            super.onReceivedTitle(webView, s);
        }
    };

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // super binds views first, so getWebParent can return a bound container.
        super.initViews(savedInstanceState);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getWebParent(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getProgressColor())
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(getWebLayoutHeight(), -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl().createAgentWeb().ready().go(getUrl());
        WebSettings webSettings = agentWeb.getWebCreator().getWebView().getSettings();
        // Wide viewport with overview mode fits wider pages to the fragment's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onResume() {
        // agentWeb stays null until initViews runs, so each lifecycle forward is guarded.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The web lifecycle is destroyed before the fragment's own onDestroy.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * 获取AgentWeb容器父容器
     *
     * @return ViewGroup
     */
    @NonNull
    protected abstract ViewGroup getWebParent();

    /**
     * 获取Web层高度
     *
     * @return int
     */
    protected int getWebLayoutHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 页面加载地址
     *
     * @return String
     */
    @Nullable
    protected String getUrl() {
        // Null by default; subclasses override this to give the page address that go receives.
        return null;
    }

    /**
     * 进度条颜色
     *
     * @return int
     */
    @ColorInt
    protected int getProgressColor() {
        return getResources().getColor(R.color.color0);
    }
}
