/*
 * Three rows share one click handler in a full-width dialog at the bottom of the screen. Every tap
 * closes the dialog, and only the two payment rows send a code to the callback.
 */
package com.welvotra.charge.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welvotra.charge.R;
import com.welvotra.charge.listener.IntCallback;

/**
 * 退款方式选择框. Reports 1 for WeChat and 2 for Alipay to the callback after closing.
 */
public class RefundDialog extends DialogFragment implements View.OnClickListener {

    private IntCallback callback;

    public void setCallback(IntCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_refund, container, false);
        view.findViewById(R.id.rl_wechat).setOnClickListener(this);
        view.findViewById(R.id.rl_alipay).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // With no callback set, every tap just closes the dialog.
        if (callback == null) {
            return;
        }
        // The cancel row's id matches neither branch, so it only closes the dialog.
        int id = v.getId();
        if (id == R.id.rl_wechat) {
            // The dialog is already dismissed when the callback runs.
            callback.onIntResult(1);
        } else if (id == R.id.rl_alipay) {
            callback.onIntResult(2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, once the window exists: bottom-anchored, full width, as tall as its
        // content.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
