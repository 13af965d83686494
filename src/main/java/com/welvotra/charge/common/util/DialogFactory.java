package com.welvotra.charge.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvotra.charge.R;

/**
 * 创建常用Dialog的工厂
 */
public class DialogFactory {

    /**
     * Receives what the user did with a dialog made here, together with the caller's tag.
     */
    public interface DialogCallback {
        void onDialogItemClick(Dialog dialog, int position, Object tag);

        void onDialogConfirm(Dialog dialog, Object tag);
    }

    /**
     * Builds and shows a loading dialog. An empty message shows the spinner alone. When the user
     * cancels a cancelable one, the callback gets onDialogItemClick with position -1.
     */
    public static Dialog createLoadingDialog(Context context, String message, final DialogCallback callback,
                                             boolean cancelable, final Object tag) {
        final Dialog dialog = new Dialog(context, R.style.screen_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView messageView = (TextView) view.findViewById(R.id.tv_loading_message);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (callback != null) {
                    callback.onDialogItemClick(dialog, -1, tag);
                }
            }
        });
        dialog.show();
        return dialog;
    }
}
