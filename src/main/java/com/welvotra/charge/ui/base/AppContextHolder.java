/*
 * Wraps the Application given at construction and returns it unchanged, giving code an
 * application-wide context rather than an Activity one.
 */
package com.welvotra.charge.ui.base;

import android.app.Application;
import android.support.annotation.NonNull;

/**
 * 框架应用Context, 通过Application获取, 不具备Activity的属性
 */
public class AppContextHolder {
    private Application application;

    public AppContextHolder(@NonNull Application application) {
        this.application = application;
    }

    @NonNull
    public Application getApplication() {
        return application;
    }
}
