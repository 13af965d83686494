/*
 * Reads the page's url and title from the "browser_url" and "browser_title" extras in initData and
 * hands them to BaseWebActivity through getUrl and the title bar hook. The web view goes inside
 * the container view.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.ui.base.BaseWebActivity;

/**
 * 浏览器页面: banners, ads and agreements, opened by Routes.openBrowser with the page's url and title.
 */
@ValueAnnotation(R.layout.activity_browser)
@Route(path = "/com/welvotra/browser")
public class WebViewActivity extends BaseWebActivity {

    private String browserUrl;
    private String browserTitle;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both fields stay null until initData runs, and getUrl and onTitleBarReady read them
        // afterwards.
        browserUrl = getIntent().getStringExtra("browser_url");
        browserTitle = getIntent().getStringExtra("browser_title");
    }

    @Override
    protected void onTitleBarReady() {
        // The title is null when the intent has no "browser_title" extra.
        titleBar.setTitle(browserTitle);
    }

    @NonNull
    @Override
    protected ViewGroup getWebParent() {
        return (ViewGroup) findViewById(R.id.container);
    }

    @Override
    protected int getWebLayoutHeight() {
        // Returns a layout resource id, not a height in pixels.
        return R.layout.layout_page_err;
    }

    @Nullable
    @Override
    protected String getUrl() {
        // Null when the intent has no "browser_url" extra, as the Nullable mark allows.
        return browserUrl;
    }
}
