package com.welvotra.charge.util.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.welvotra.charge.data.event.PaySuccessEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays an order string with the Alipay SDK. The SDK call blocks, so it runs on its own thread; the
 * result comes back on the main thread, and a paid order posts PaySuccessEvent.
 */
public class AlipayPayHelper {
    /**
     * resultStatus of a paid order.
     */
    private static final String STATUS_SUCCESS = "9000";
    /**
     * resultStatus when the user left the cashier.
     */
    private static final String STATUS_CANCELED = "6001";

    private final Activity activity;
    private Handler handler;

    public AlipayPayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must be called on the main thread before pay.
     */
    public void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(result == null ? null : result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    private void onPayResult(String resultStatus) {
        if (TextUtils.equals(resultStatus, STATUS_SUCCESS)) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new PaySuccessEvent());
        } else if (TextUtils.equals(resultStatus, STATUS_CANCELED)) {
            Toast.makeText(activity, "支付已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
