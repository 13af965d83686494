/*
 * Forwards each page-state call unchanged to the LoadingView given to the constructor. A screen
 * can then switch between loading, error-with-retry and content through one object, and the helper
 * keeps no state beyond that view.
 */
package com.welvotra.charge.common.widget.status;

import android.view.View;

import com.zcsy.sdk.widget.LoadingView;

/**
 * 页面状态切换：加载中、加载失败（带重试按钮）和正常内容，由包着内容视图的 LoadingView 显示。
 */
public class StatusLayoutHelper {
    private final LoadingView loadingView;

    public StatusLayoutHelper(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public void showLoading(String message) {
        loadingView.showLoading(message);
    }

    /**
     * @param buttonText 重试按钮的文字
     * @param listener   点击重试按钮时调用
     */
    public void showError(String message, String buttonText, View.OnClickListener listener) {
        loadingView.showError(message, buttonText, listener);
    }

    public void showContent() {
        loadingView.showContent();
    }
}
