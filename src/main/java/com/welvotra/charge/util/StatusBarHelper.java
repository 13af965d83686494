/*
 * Sets the status bar colour and the light-status-bar flag on the activity's window.
 */
package com.welvotra.charge.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * 没有标题栏的页面的状态栏设置：白色状态栏、深色图标。有标题栏的页面由 TitleBarView 设置。
 */
public class StatusBarHelper {

    public static void setup(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // OR keeps the decor view's existing system UI flags instead of replacing them.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
