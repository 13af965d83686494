package com.welvotra.charge.common.widget.dialog;

/**
 * 权限类型, PermissionTipDialog derives the permission list and the tip text from it.
 */
public enum PermissionType {
    /**
     * Location together with the phone state permission.
     */
    LOCATION,
    CAMERA,
    CALL,
    FILE
}
