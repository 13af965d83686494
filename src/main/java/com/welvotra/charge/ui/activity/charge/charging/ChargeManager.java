/*
 * Holds the one shared charging session. It loads a pile's rule, sends start and end requests,
 * polls progress and reports each step to the registered ChargeListeners. Loading the rule stores
 * pileId and pileCode, which startCharging sends; a successful start stores the session id that
 * polling and endCharging use. While polling, each reply schedules the next poll 3 seconds later
 * and a separate 1-second timer sends empty ticks. The timer stops and queued polls load nothing
 * after finishCharging or release. The activity reads the public starting, charging and ending
 * flags to choose between start and end.
 */
package com.welvotra.charge.ui.activity.charge.charging;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.welvotra.charge.YdApplication;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.PileCheckEndResultLoader;
import com.welvotra.charge.data.network.loader.PileChargeRuleLoader;
import com.welvotra.charge.data.network.loader.PileEndLoader;
import com.welvotra.charge.data.network.loader.PileProgressDetailsLoader;
import com.welvotra.charge.data.network.loader.PileStartLoader;
import com.welvotra.charge.data.network.model.ChargeRuleInfo;
import com.welvotra.charge.data.network.model.PileChargingData;
import com.welvotra.charge.data.network.model.PileProgressDetailsModel;
import com.welvotra.charge.data.network.model.PileStatus;
import com.welvotra.charge.data.persistent.PreferencesUtil;
import com.zcsy.lib.util.Logger;

import java.util.HashSet;
import java.util.Iterator;

public class ChargeManager {
    /**
     * Created on the first getInstance call. release clears its state but keeps this object.
     */
    private static ChargeManager instance;

    private static final String BEGIN_TIME_KEY = "ChargingBeginTime";
    /**
     * Action of the local broadcast sent when polling first sees this pile charging.
     */
    public static final String CHECK_CHARGING_KEY = "ChargingCheckIsCharging";

    public static final int START_TIMEOUT_MS = 150000;
    public static final int END_TIMEOUT_MS = 150000;
    // The interval between progress polling
    public static final int PROGRESS_INTERVAL_MS = 3000;

    public static final int HEARTBEAT_INTERVAL_MS = 1000;
    public static final int MAX_POLL_COUNT = 50;

    /**
     * Because this is a set, adding the same listener twice registers it once.
     */
    private HashSet<ChargeListener> listeners = new HashSet<>();

    private long beginTime = 0;
    private long endTime = 0;
    private long lastSampleTime = 0;

    public PileChargingData chargingData;
    public ChargeRuleInfo chargeRule;

    /**
     * Built with the Looper of the thread that first calls getInstance, which must have one. All
     * polls, ticks and end checks run through it.
     */
    private Handler handler = new Handler();

    public boolean starting = false;

    public boolean charging = false;
    public boolean ending = false;

    private int gunNo = 0;

    private boolean resetFlag = false;
    private boolean ended = false;

    private String pileCode;

    /**
     * Replaced on each startCharging; startTask reuses it with the current gunNo and sessionId.
     */
    public PileStartLoader startLoader;

    private PileEndLoader endLoader;
    private PileCheckEndResultLoader checkEndLoader;
    private PileProgressDetailsLoader progressLoader;
    /**
     * Set from the start reply's sid by startProgressPolling and sent by endCharging and every end
     * check. Neither resetState nor release clears it.
     */
    public String sessionId;
    /**
     * The last non-null progress reply, which finishCharging passes to onProgress.
     */
    private PileProgressDetailsModel progressModel;
    /**
     * Taken from the loaded rule. startCharging sends it, and handleProgressData compares it with
     * the pile in each reply.
     */
    private String pileId;

    /**
     * Set by finishCharging and release and cleared when polling starts. A queued poll that runs
     * while it is set loads nothing.
     */
    private boolean stopped = false;

    /**
     * A successful start polls the progress of its session and tells the listeners the charge has
     * started; a failed request is reported as error code -4.
     */
    private LoaderListener<PileStatus> startListener = new LoaderListener<PileStatus>() {
        @Override
        public void onLoadEnd(int pageFlag, PileStatus model) {
            // An empty sid skips polling and the timer, but charging is still set and listeners
            // still hear onChargeStarted.
            startProgressPolling(model.sid);
            charging = true;
            notifyStarted();
        }

        @Override
        public void onLoadError(int pageFlag, int errCode, String errMsg) {
            // The loader's own errCode is dropped: listeners always get -4 with the message, after
            // resetState has cleared the flags.
            handleError(-4, errMsg);
        }
    };

    private Runnable startTask = new Runnable() {
        @Override
        public void run() {
            startLoader.setRequestParams(gunNo, sessionId);
            startLoader.load(startListener);
        }
    };

    /**
     * A failed poll passes null, which skips the data and only schedules the next poll, so one
     * failed request does not end polling.
     */
    private LoaderListener<PileProgressDetailsModel> progressListener = new LoaderListener<PileProgressDetailsModel>() {
        @Override
        public void onLoadEnd(int pageFlag, PileProgressDetailsModel model) {
            handleProgressData(model);
        }

        @Override
        public void onLoadError(int pageFlag, int errCode, String errMsg) {
            handleProgressData(null);
        }
    };

    private Runnable progressPollTask = new Runnable() {
        @Override
        public void run() {
            if (!stopped) {
                progressLoader.load(progressListener);
            }
        }
    };

    // Notifies the listeners once per second and reschedules itself
    private Runnable timerTask = new Runnable() {

        @Override
        public void run() {
            notifyProgressWithTime(null, "");

            // Each run posts itself again, so only removeCallbacks in finishCharging or release
            // stops the chain.
            handler.postDelayed(timerTask, 1000);
        }

    };

    /**
     * On success, endTime is taken from uptimeMillis, which pauses in deep sleep and is not
     * wall-clock time, and the stop result is checked. On failure listeners receive -5.
     */
    private LoaderListener<PileStatus> endListener = new LoaderListener<PileStatus>() {
        @Override
        public void onLoadError(int pageFlag, int errCode, String errMsg) {
            Logger.e("End charging failed, errCode:" + errCode + ", errMsg");
            Logger.printMessage(errMsg);
            // The message is dropped, so the activity shows its fixed end-failed text. The flags
            // are not reset, so the charge still counts as running.
            notifyError(-5, null);
        }

        @Override
        public void onLoadEnd(int pageFlag, PileStatus model) {
            if (model != null)
                Logger.printObject("Charge:end pile status:" + model.status);

            ended = true;
            endTime = SystemClock.uptimeMillis();
            // A new check loader is made for each successful end, and checkEndTask reuses it for
            // every retry.
            checkEndLoader = new PileCheckEndResultLoader(sessionId);
            checkEndLoader.load(checkEndListener);
        }

    };

    // Re-checks every 2 seconds until the pile reports status 2 (stopped), then finishes
    private LoaderListener<PileStatus> checkEndListener = new LoaderListener<PileStatus>() {
        @Override
        public void onLoadEnd(int pageFlag, PileStatus model) {
            if (model.status == 2) {
                finishCharging();
                notifyFinished();
            } else {
                handler.postDelayed(checkEndTask, 2000);
            }
        }

        @Override
        public void onLoadError(int pageFlag, int errCode, String errMsg) {
            // A failed check schedules no retry and reports -5 with the message; the flags stay as
            // they were.
            notifyError(-5, errMsg);
        }
    };

    private Runnable checkEndTask = new Runnable() {
        @Override
        public void run() {
            checkEndLoader.load(checkEndListener);
        }
    };

    /**
     * Each notify method calls its callback on every listener in the set's iteration order, which
     * a HashSet does not fix.
     */
    public void notifyRuleLoaded(ChargeRuleInfo obj) {
        Iterator<ChargeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onRuleLoaded(obj);
        }
    }

    public void notifyFinished() {
        Iterator<ChargeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onChargeFinished();
        }
    }

    public void notifyStarting() {
        Iterator<ChargeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onChargeStarting();
        }
    }

    public void notifyStarted() {
        Iterator<ChargeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onChargeStarted();
        }
    }

    public void notifyProgressWithTime(PileProgressDetailsModel model, String chargeTime) {

        Iterator<ChargeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {

            iterator.next().onProgressWithTime(model, chargeTime);
        }
    }

    public void notifyProgress(PileProgressDetailsModel data) {
        Iterator<ChargeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {

            iterator.next().onProgress(data);
        }

    }

    public void notifyError(int code, String msg) {
        Iterator<ChargeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onError(code, msg);
        }

    }

    public void addListener(ChargeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ChargeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Clears the flags and times but keeps sessionId, pileId, pileCode and the rule, so a new
     * start can follow on the same pile.
     */
    public void resetState() {
        starting = false;
        charging = false;
        ending = false;
        gunNo = 0;

        resetFlag = true;
        beginTime = 0;
        endTime = 0;
        ended = false;
    }

    public void release() {
        handler.removeCallbacks(progressPollTask);
        handler.removeCallbacks(timerTask);
        this.resetState();
        stopped = true;
        pileId = null;
        pileCode = null;
        chargeRule = null;
        // stopped is already set, so a queued poll cannot use this null loader. Only
        // startProgressPolling creates a new one.
        progressLoader = null;
    }

    public static ChargeManager getInstance() {
        if (instance == null) {
            synchronized (ChargeManager.class) {
                instance = new ChargeManager();
            }
        }
        return instance;
    }

    public String getPileCode() {
        return this.pileCode != null ? this.pileCode : null;
    }

    /**
     * The code is stored before the request so that startCharging can send it. A null rule or
     * error code 800 becomes -7 and any other error becomes -1. On success, the site name and pile
     * id are also saved to preferences.
     */
    public void loadChargeRule(String pileCode) {
        this.pileCode = pileCode;
        PileChargeRuleLoader loader = new PileChargeRuleLoader(pileCode);
        loader.load(new LoaderListener<ChargeRuleInfo>() {
            @Override
            public void onLoadEnd(int pageFlag, ChargeRuleInfo obj) {
                if (obj == null) {
                    notifyError(-7, null);
                } else {
                    chargeRule = obj;
                    pileId = String.valueOf(obj.getPileInterInfo().getPileId());
                    PreferencesUtil.get().put("site_name", obj.getPileInterInfo().getSiteName());
                    PreferencesUtil.get().put("pile_id", String.valueOf(obj.getPileInterInfo().getPileId()));
                    notifyRuleLoaded(obj);
                }
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                Logger.e("Pile charge rule failed. errCode:" + errCode + ", errMsg:");
                Logger.printMessage(errMsg);
                if (errCode == 800) {
                    notifyError(-7, errMsg);
                } else {
                    notifyError(-1, errMsg);
                }
            }
        });
    }

    /**
     * Needs pileId from a loaded rule. Each call builds a new loader with gun 0 and no session,
     * and clears ended.
     */
    public void startCharging() {
        startLoader = new PileStartLoader(pileId, pileCode);
        startLoader.setRequestParams(0, null);
        startLoader.load(startListener);
        this.ended = false;
    }

    /**
     * Sends the sessionId from the last start reply; the outcome goes to endListener.
     */
    public void endCharging() {
        endLoader = new PileEndLoader(sessionId);
        endLoader.load(endListener);
    }

    /**
     * After the reset, listeners get onProgress with the last stored reply. When this is called
     * from a poll, that reply is the one that showed the stop.
     */
    public void finishCharging() {
        resetState();
        stopped = true;
        handler.removeCallbacks(progressPollTask);
        handler.removeCallbacks(timerTask);
        notifyProgress(progressModel);
    }

    /**
     * Code 4 keeps any queued startTask and every other code removes it; the only caller shown
     * passes -4.
     */
    private void handleError(int code, String msg) {
        resetState();
        if (code != 4) {
            handler.removeCallbacks(startTask);
        }
        notifyError(code, msg);
    }

    /**
     * The sid is stored even when empty. Only a non-empty sid clears stopped, loads the first
     * progress and starts the timer 1000 ms later.
     */
    public void startProgressPolling(String sid) {
        this.sessionId = sid;
        if (!TextUtils.isEmpty(sid)) {
            Log.e("devtag", "mSid = " + sessionId);
            stopped = false;
            progressLoader = new PileProgressDetailsLoader(sessionId);
            progressLoader.load(progressListener);
            handler.postDelayed(timerTask, 1000);
        }
    }

    private void handleProgressData(PileProgressDetailsModel data) {
        if (data != null) {
            progressModel = data;

            // Any non-zero isCharging counts as charging. 0 sends this reply to listeners, then
            // finishes, which stops the timer and sets stopped.
            if (data.getChargingInfo().getIsCharging() != 0) {
                Log.e("devtag", "getIsCharging==1");
                // The first report of a charge at the pile of the last rule tells Main once.
                if (!charging && pileId != null && pileId.equals(data.getChargingInfo().getPileId())) {
                    charging = true;
                    LocalBroadcastManager.getInstance(YdApplication.getApp()).sendBroadcast(new Intent(CHECK_CHARGING_KEY));
                }

                notifyProgressWithTime(data, data.getChargingInfo().getTime());
            } else {
                Log.e("devtag", "getIsCharging==0");
                notifyProgressWithTime(data, data.getChargingInfo().getTime());
                finishCharging();
            }
        }
        // Posted after every reply, good or null. After finishCharging, the queued run finds
        // stopped set and loads nothing, so polling ends there.
        handler.postDelayed(progressPollTask, PROGRESS_INTERVAL_MS);
    }

}
