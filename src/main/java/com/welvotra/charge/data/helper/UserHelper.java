package com.welvotra.charge.data.helper;

import com.welvotra.charge.YdApplication;
import com.welvotra.charge.common.constant.Constants;
import com.welvotra.charge.util.PreferencesManager;

/**
 * Login flag, welcome flag and the operate config, kept in PreferencesManager.
 */
public class UserHelper {

    private static PreferencesManager preferences() {
        return PreferencesManager.getInstance(YdApplication.getApp());
    }

    /**
     * True until the welcome guide has been shown once, so the first start gets the privacy tip.
     */
    public static boolean checkWelcomeAvailable() {
        return preferences().getBoolean(Constants.KEY_WELCOME_AVAILABLE, true);
    }

    public static void setWelcomeAvailable(boolean available) {
        preferences().putBoolean(Constants.KEY_WELCOME_AVAILABLE, available);
    }

    public static boolean getLoginStatus() {
        return preferences().getBoolean(Constants.KEY_IS_LOGIN, false);
    }

    public static void saveLoginStatus(boolean isLogin) {
        preferences().putBoolean(Constants.KEY_IS_LOGIN, isLogin);
    }

    /**
     * Stored under "operateConfig", the key HomeFragment and the invoice screens use as well.
     */
    public static void saveOperateConfig(Object config) {
        preferences().putObject(Constants.KEY_OPERATE_CONFIG, config);
    }

    /**
     * Returns null until a config has been saved.
     */
    public static <T> T getOperateConfig(Class<T> clazz) {
        return preferences().getObject(Constants.KEY_OPERATE_CONFIG, clazz);
    }
}
