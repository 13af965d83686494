// A plain stand-in for the Alipay SDK (the billing service), which is not rebuilt here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The Alipay cashier. No Alipay can be reached from this build, so a payment ends unpaid:
 * resultStatus "6001" (the user left the cashier), or "4000" (payment failed) for an empty order.
 * Only a test can make the next payment end otherwise, through {@link #setNextResultForTest}.
 */
public class PayTask {

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string. Blocks in the real SDK, so call it off the main thread.
     *
     * @return resultStatus, result and memo
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeNextResultStatus();
        if (status == null) {
            status = orderInfo == null || orderInfo.isEmpty() ? "4000" : "6001";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户取消" : "4000".equals(status) ? "订单支付失败" : "");
        return result;
    }

    /**
     * Makes the next payV2 call end with {@code resultStatus} (e.g. "9000", paid) instead of
     * unpaid; it applies once. For tests only.
     */
    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeNextResultStatus() {
        String status = nextResultStatus;
        nextResultStatus = null;
        return status;
    }
}
