/*
 * Checks and requests runtime permission groups chosen by a PermissionType, explaining them first
 * in a tip dialog. A static requestPermission call stores the callbacks, the application context
 * and the type; checkPermissions maps the type to a permission array and message and asks
 * AndPermission whether all are held. If they are, the granted callback runs at once and no dialog
 * appears. Otherwise a non-cancelable dialog shows the matching rows, and its OK button starts the
 * runtime request, whose result goes to the granted callback, the denied callback, or a toast of
 * the message.
 */
package com.welvotra.charge.common.widget.dialog;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welvotra.charge.R;
import com.zcsy.lib.permission.AndPermission;

public class PermissionTipDialog extends DialogFragment {

    public interface GrantedCallback {
        void onGranted();
    }

    public interface DeniedCallback {
        void onDenied();
    }

    /**
     * Kept static and shared by every instance and call, so a new request replaces the callbacks
     * and type of one still pending.
     */
    private static PermissionType permissionType;
    private static Context context;
    private static String[] permissions;
    private static GrantedCallback grantedCallback;
    private static DeniedCallback deniedCallback;
    private static String message = "";

    public static void requestPermission(Context context, FragmentManager fragmentManager, PermissionType type, GrantedCallback grantedCallback, DeniedCallback deniedCallback) {
        PermissionTipDialog.grantedCallback = grantedCallback;
        PermissionTipDialog.deniedCallback = deniedCallback;
        requestPermission(context, fragmentManager, type);
    }

    /**
     * deniedCallback is cleared here, so a denial shows the message instead.
     */
    public static void requestPermission(Context context, FragmentManager fragmentManager, PermissionType type, GrantedCallback grantedCallback) {
        PermissionTipDialog.grantedCallback = grantedCallback;
        PermissionTipDialog.deniedCallback = null;
        requestPermission(context, fragmentManager, type);
    }

    /**
     * Called directly, this keeps whatever callbacks the last call left in the static fields.
     */
    public static void requestPermission(Context context, FragmentManager fragmentManager, PermissionType type) {
        // Storing the application context instead of the one passed in keeps the caller's Activity
        // out of a static field.
        PermissionTipDialog.context = context.getApplicationContext();
        permissionType = type;
        // 判断是否需要动态申请权限
        // 已授权，调用权限允许后的方法
        if (checkPermissions()) {
            if (null != grantedCallback) {
                grantedCallback.onGranted();
            }
            return;
        }
        PermissionTipDialog dialog = new PermissionTipDialog();
        // Without cancel, the user can leave only through OK, which always starts the runtime
        // request.
        dialog.setCancelable(false);
        dialog.show(fragmentManager, "PermissionTipDialog");
    }

    /**
     * 检测权限
     *
     * @return 是否已获取传入的所有权限
     */
    private static boolean checkPermissions() {
        // A type matching none of the four branches leaves permissions and message as the previous
        // call set them, or at their initial values on the first call.
        if (permissionType == PermissionType.LOCATION) {
            message = "未开启定位和设备信息权限，无法正常使用地图和定位功能！";
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            };
        } else if (permissionType == PermissionType.CAMERA) {
            message = "未开启拍照权限，无法正常使用拍照功能！";
            permissions = new String[]{
                    Manifest.permission.CAMERA
            };
        } else if (permissionType == PermissionType.CALL) {
            message = "未开启电话权限，无法正常使用拨打电话功能！";
            permissions = new String[]{
                    Manifest.permission.CALL_PHONE
            };
        } else if (permissionType == PermissionType.FILE) {
            message = "未开启文件权限，无法正常使用文件读取功能！";
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        return AndPermission.hasPermissions(context, permissions);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_permission_tips, null);
        LinearLayout ll_location = view.findViewById(R.id.ll_location);
        LinearLayout ll_device_info = view.findViewById(R.id.ll_device_info);
        LinearLayout ll_camera = view.findViewById(R.id.ll_camera);
        LinearLayout ll_call = view.findViewById(R.id.ll_call);
        LinearLayout ll_file = view.findViewById(R.id.ll_file);
        Button bt_ok = view.findViewById(R.id.bt_ok);
        // Only rows for the current type are made visible; the rest keep their visibility from the
        // layout.
        if (permissionType == PermissionType.LOCATION) {
            ll_location.setVisibility(View.VISIBLE);
            ll_device_info.setVisibility(View.VISIBLE);
        } else if (permissionType == PermissionType.CAMERA) {
            ll_camera.setVisibility(View.VISIBLE);
        } else if (permissionType == PermissionType.CALL) {
            ll_call.setVisibility(View.VISIBLE);
        } else if (permissionType == PermissionType.FILE) {
            ll_file.setVisibility(View.VISIBLE);
        }
        bt_ok.setOnClickListener(v -> {
            // Requested before dismiss so getActivity is still attached when AndPermission is set
            // up.
            requestRuntimePermissions();
            dismiss();
        });
        builder.setView(view);
        return builder.create();
    }

    private void requestRuntimePermissions() {
        AndPermission.with(getActivity())
                .runtime()
                .permission(permissions)
                .onGranted(data -> {
                    if (null != grantedCallback) {
                        grantedCallback.onGranted();
                    }
                })
                .onDenied(data -> {
                    // When a denied callback is set, it alone handles the denial and the toast is
                    // skipped.
                    if (null != deniedCallback) {
                        deniedCallback.onDenied();
                        return;
                    }
                    // Uses the stored application context and the message chosen in
                    // checkPermissions for this type.
                    cc.shinichi.library.tool.utility.ui.ToastUtil.getInstance()._short(context, message);
                })
                .start();
    }

}
