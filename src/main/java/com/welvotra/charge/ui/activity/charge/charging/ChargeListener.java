/*
 * Callbacks through which ChargeManager reports a pile's rule, start, progress, finish and errors
 * to each registered listener. Errors carry an integer code and a message that may be null.
 */
package com.welvotra.charge.ui.activity.charge.charging;

import com.welvotra.charge.data.network.model.ChargeRuleInfo;
import com.welvotra.charge.data.network.model.PileProgressDetailsModel;

public  interface ChargeListener {
    public void onError(int errCode, String errMsg);

    public void onRuleLoaded(ChargeRuleInfo obj);

    public void onProgress(PileProgressDetailsModel data);

    public void onProgressWithTime(PileProgressDetailsModel data, String charge_time);

    public void onChargeFinished();

    public void onChargeStarting();

    public void onChargeStarted();
}
