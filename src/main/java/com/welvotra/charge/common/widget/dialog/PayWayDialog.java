package com.welvotra.charge.common.widget.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welvotra.charge.R;

/**
 * 支付方式选择框: Alipay or WeChat Pay, from the bottom of the screen. The listeners are plain
 * fields set by setup, so a recreated instance has none.
 */
public class PayWayDialog extends DialogFragment {

    private FragmentManager fragmentManager;
    private View.OnClickListener alipayListener;
    private View.OnClickListener wechatListener;

    public static PayWayDialog newInstance() {
        return new PayWayDialog();
    }

    /**
     * The listeners dismiss the dialog themselves.
     */
    public void setup(FragmentManager fragmentManager, View.OnClickListener alipayListener,
                      View.OnClickListener wechatListener) {
        this.fragmentManager = fragmentManager;
        this.alipayListener = alipayListener;
        this.wechatListener = wechatListener;
    }

    /**
     * May be called from the web page's JavaScript thread, so showing is posted to the main
     * thread.
     */
    public void showDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    show(fragmentManager, "PayWayDialog");
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_way, container, false);
        view.findViewById(R.id.rl_alipay).setOnClickListener(alipayListener);
        view.findViewById(R.id.rl_wechat).setOnClickListener(wechatListener);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
