package com.welvotra.charge;

/**
 * 权限声明集合
 */
public final class Permissions {

    /**
     * 极光推送相关权限
     */
    public static final class JPushPermission {
        /**
         * 自定义接收推送消息权限
         */
        public static final String JPUSH_MESSAGE = AppConfig.APPLICATION_ID + ".permission.JPUSH_MESSAGE";
    }

}
