/*
 * Hosts the home screen, where a bottom bar switches between two fragment hosts kept in a list,
 * and only the selected host is shown in the main container. During setup it registers for a local
 * "ChargingCheckIsCharging" broadcast and for EventBus charging events. It also reads the cached
 * user's corporate id and fetches whether a charge bill is in progress; together these decide what
 * the go-charging button does. When the main looper first goes idle it checks for a newer version,
 * which may lead to downloading, signature-checking and installing an APK. Scan results and the
 * return from the unknown-sources settings screen arrive through onActivityResult.
 */
package com.welvotra.charge.ui.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.ApkDownloadTask;
import com.welvotra.charge.common.widget.dialog.PermissionTipDialog;
import com.welvotra.charge.common.widget.dialog.PermissionType;
import com.welvotra.charge.common.widget.dialog.UpdateDialog;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.event.ChargingEndEvent;
import com.welvotra.charge.data.event.ChargingStartSuccessEvent;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.data.network.loader.AppVersion;
import com.welvotra.charge.data.network.loader.ChargingBillStateLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.ChargingBillStateModel;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.data.network.model.VersionInfo;
import com.welvotra.charge.data.network.utils.AppUtil;
import com.welvotra.charge.ui.activity.charge.activity.ChargingActivity;
import com.welvotra.charge.ui.activity.charge.activity.ChargingBeforeActivity;
import com.welvotra.charge.ui.activity.charge.activity.ChargingProcessListActivity;
import com.welvotra.charge.ui.activity.charge.charging.ChargeManager;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.fragment.HomeFragment;
import com.welvotra.charge.ui.fragment.MineFragment;
import com.welvotra.charge.ui.host.FragmentHost;
import com.welvotra.charge.ui.navigation.ActivityStackManager;
import com.welvotra.charge.ui.view.widget.navigator.BottomBarItem;
import com.welvotra.charge.ui.view.widget.navigator.BottomBarLayout;
import com.welvotra.charge.util.Routes;
import com.welvotra.charge.clickfilter.SkipClickFilter;
import com.umeng.analytics.MobclickAgent;
import com.zcsy.lib.util.BackPressUtil;
import com.zcsy.lib.util.InstallUtil;
import com.zcsy.lib.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/com/welvotra/MainActivity")
@ValueAnnotation(R.layout.activity_main)
public class MainActivity extends BaseActivity implements BottomBarLayout.OnItemSelectedListener {
    @BindView(R.id.layout_bottom_bar)
    BottomBarLayout mBottomBarLayout;
    @BindView(R.id.main_container)
    FrameLayout mMainContainer;
    @BindView(R.id.poi_guide_layout)
    LinearLayout poiGuideLayout;

    private UpdateDialog updateDialog;
    private ProgressDialog progressDialog;


    /**
     * List order matches the bottom bar's display positions: 0 is the home host and 1 the mine
     * host, and onBottomItemSelected indexes it directly by position.
     */
    private List<FragmentHost> plugins = new ArrayList<>();
    /**
     * The host last passed to switchPlugin; back-key handling delegates to it first.
     */
    private FragmentHost currentPlugin;
    @BindView(R.id.rl_goCharging)
    LinearLayout mGoCharging;
    @BindView(R.id.iv_scan_lighting)
    ImageView mIvScanLighting;
    /**
     * Created in startScanAnimation during initFragments and cancelled in onDestroy.
     */
    private ObjectAnimator scanAnimator;

    /**
     * Request code for the QR scanner opened from requestCameraPermission; its text result is read
     * in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 0x101;
    /**
     * Set by the bill-state loader and starts as false, so the button opens the scanner until the
     * state arrives. If the model returns null, the go-charging button does nothing for personal
     * users.
     */
    private Boolean isCharging = false;
    /**
     * Read from the cached user in loadUserInfo; onViewClicked treats zero as a personal user and
     * any other value as a corporate user.
     */
    private int corpCustomId;

    /**
     * Undoes the receiver and EventBus registrations made in initViewsAndEvents so that neither
     * keeps delivering to a destroyed activity, and stops the endlessly repeating scan animation.
     */
    @Override
    protected void onDestroy() {
        if (mBottomBarLayout != null) {
            mBottomBarLayout.release();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chargingReceiver);
        EventBus.getDefault().unregister(this);
        scanAnimator.cancel();
        super.onDestroy();
    }

    /**
     * Plain explicit-intent launch with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * The receiver and EventBus are registered before the loads start, so events fired while
     * loading still reach this activity. initFragments runs before loadUserInfo, so even when no
     * user is cached and the activity finishes, the scan animator exists for onDestroy to cancel.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(chargingReceiver, new IntentFilter("ChargingCheckIsCharging"));
        EventBus.getDefault().register(this);
        initFragments();
        loadUserInfo();
        loadChargingState();


        // The idle handler returns false, so it runs once, the first time the message queue has
        // nothing pending after setup.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                checkAppVersion();
                return false;
            }
        });

    }

    /**
     * Clearing first keeps the list at two entries if this runs again; the home host is shown and
     * the scan-light animation started afterwards.
     */
    private void initFragments() {
        plugins.clear();
        FragmentHost fragment = new HomeFragment();//充电首页
        plugins.add(fragment);
        fragment = new MineFragment();//我 的
        plugins.add(fragment);

        mBottomBarLayout.init();

        mBottomBarLayout.setOnItemSelectedListener(this);//设置点击监听

        switchPlugin(plugins.get(0));//开始默认显示

        startScanAnimation();
    }

    private void startScanAnimation() {
        // Alpha goes 0 to 1 to 0 over 4000 ms, so the icon fades in for about two seconds and out
        // for two. A repeat count of -1 means infinite, and RESTART begins again from 0.
        scanAnimator = ObjectAnimator.ofFloat(mIvScanLighting, "alpha", 0f, 1f, 0f);
        scanAnimator.setDuration(4000);
        scanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scanAnimator.setRepeatCount(-1);
        scanAnimator.setRepeatMode(ObjectAnimator.RESTART);
        scanAnimator.start();
    }

    /**
     * With no cached user this opens login and finishes the activity; otherwise it keeps the
     * corporate id for the go-charging button.
     */
    private void loadUserInfo() {
        User user = UserCache.getInstance().getUser();
        if (user != null) {
            User.UserInfo userInfo = user.userInfo;
            corpCustomId = userInfo.corpCustomId;
        } else {
            LoginActivity.start(this);
            finish();
        }
    }

    /**
     * Each call builds a new loader. Errors are ignored, so isCharging keeps its previous value
     * when a request fails. It runs at startup and again on the start-success and end events.
     */
    private void loadChargingState() {
        ChargingBillStateLoader chargingBillStateLoader = new ChargingBillStateLoader();
        chargingBillStateLoader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {

            }

            @Override
            public void onLoadEnd(int pageFlag, Object data) {
                onBillStateLoaded(pageFlag, (ChargingBillStateModel) data);
            }

            public void onBillStateLoaded(int pageflag, ChargingBillStateModel model) {
                isCharging = model.getIsStarting();
            }
        });
        chargingBillStateLoader.reload();
    }


    @Override
    @SkipClickFilter
    public void onBottomItemSelected(BottomBarItem bottomBarItem, int displayPosition) {
        FragmentHost plugin = plugins.get(displayPosition);
        if (currentPlugin != plugin) {
            switchPlugin(plugin);//切换不同的界面
        }
    }

    /**
     * 切换已注册Plugin
     */
    private void switchPlugin(FragmentHost plugin) {

        // The chosen host is recorded before any fragment changes. Every added fragment is hidden,
        // then the chosen one is either shown again or added to main_container the first time.
        // startCharging is called only when the fragment was already added, not on its first
        // display.
        currentPlugin = plugin;
        for (FragmentHost item : plugins) {
            Fragment fragment = item.getFragment();
            if (fragment.isAdded()) {
                hideFragment(fragment);
            }
        }

        Fragment fragment = plugin.getFragment();
        if (fragment.isAdded()) {
            showFragment(fragment);
            currentPlugin.startCharging();
        } else {
            addFragment(R.id.main_container, fragment);
        }

        String actionName = null;


        // Only the two known host types send an analytics event; any other host switches without
        // one.
        if (plugin instanceof HomeFragment) {
            actionName = "page_home";

        } else if (plugin instanceof MineFragment) {
            actionName = "page_mine";
        }

        if (actionName != null) {
            MobclickAgent.onEvent(this, actionName);
        }
    }

    /**
     * 返回键事件
     */
    @Override
    @SkipClickFilter
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the current host may consume the key first. If it does not, the activity
        // finishes when BackPressUtil.shouldFinish() is true. Otherwise, when the host's
        // onBackPressed returns true, the task moves to the back and ActivityStackManager exits
        // the app. If neither applies, false is returned. Other keys go to the default handling.
        boolean isHandled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!currentPlugin.onKeyEvent(keyCode, event)) {
                if (BackPressUtil.shouldFinish()) {
                    finish();
                    isHandled = true;
                } else {
                    if (currentPlugin == null || currentPlugin.onBackPressed()) {
                        moveTaskToBack(false);
                        ActivityStackManager.getInstance().exitApp();
                        isHandled = true;
                    }
                }
            } else {
                isHandled = true;
            }
        } else {
            isHandled = super.onKeyDown(keyCode, event);
        }

        return isHandled;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a new intent with action "ACTION_TOKEN_EXPIRED" routes to login; other new intents
        // get only the default handling.
        if (intent != null && TextUtils.equals(intent.getAction(), "ACTION_TOKEN_EXPIRED")) {
            //处理token过期的跳转
            Routes.openLogin(this);
        }
    }

    public void hideBottomBar() {
        // isShown is also false when an ancestor is hidden, so in that case the bar's own
        // visibility is left as it is.
        if (mBottomBarLayout == null || !mBottomBarLayout.isShown()) {
            return;
        }

        mBottomBarLayout.setVisibility(View.GONE);
    }

    public void showBottomBar() {
        // There is no isShown check here, so calling this on an already visible bar just sets
        // VISIBLE again.
        if (mBottomBarLayout == null) {
            return;
        }

        mBottomBarLayout.setVisibility(View.VISIBLE);
    }

    private void checkAppVersion() {
        AppVersion loader = new AppVersion();
        // The request carries clientType "1" and versionCode "27". The dialog appears only when
        // the returned code exceeds 27, so 28 shows it and 27 or lower shows nothing. A null
        // result shows nothing, and a load error is only logged.
        loader.addRequestParams("clientType", "1");
        loader.addRequestParams("versionCode", String.valueOf(27));
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                logError("Load app version failed.", errCode, errMsg);
            }

            @Override
            public void onLoadEnd(int pageFlag, Object data) {
                onVersionLoaded(pageFlag, (VersionInfo) data);
            }

            public void onVersionLoaded(int pageflag, VersionInfo model) {
                if (model == null) {
                    return;
                }
                AppUtil.getAppVersionCode();
                if (model.getVersion().getVersionCode() > 27) {
                    showUpdateDialog(model, model.getVersion().getIsForceUpdate());
                }
            }
        });
        loader.reload();
    }

    private void showUpdateDialog(final VersionInfo versionInfo, int is_update) {

        // 0 is an optional update whose cancel only dismisses; 1 is forced, and its cancel also
        // finishes the activity. Any other value shows no dialog. In both cases confirm dismisses
        // the dialog, starts an ApkDownloadTask with a new progress dialog, and passes the
        // downloaded path to installApk.
        switch (is_update) {
            case 0://0可选升级
                updateDialog = UpdateDialog.newInstance(versionInfo.getVersion().getDescription());
                updateDialog.setup(getFragmentManager(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        ApkDownloadTask task = new ApkDownloadTask(MainActivity.this, versionInfo.getVersion().getDownloadUrl(), true, new ApkDownloadTask.DownloadCallback() {
                            @Override
                            public void onDownloadResult(String filePath) {
                                installApk(filePath);
                            }
                        }, showUpdateProgressDialog());
                        task.execute(versionInfo.getVersion().getDownloadUrl());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                    }
                });
                updateDialog.showDialog();
                break;
            case 1://1强制升级
                updateDialog = UpdateDialog.newInstance(versionInfo.getVersion().getDescription());
                updateDialog.setup(getFragmentManager(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        updateDialog.dismiss();
                        ApkDownloadTask task = new ApkDownloadTask(MainActivity.this, versionInfo.getVersion().getDownloadUrl(), true, new ApkDownloadTask.DownloadCallback() {
                            @Override
                            public void onDownloadResult(String filePath) {
                                // In the forced case the update dialog is shown again before the
                                // installer opens, so the prompt is still there if installation is
                                // abandoned.
                                updateDialog.showDialog();
                                installApk(filePath);
                            }
                        }, showUpdateProgressDialog());
                        task.execute(versionInfo.getVersion().getDownloadUrl());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        finish();
                    }
                });
                updateDialog.showDialog();
                break;
        }


    }

    /**
     * Shows a non-cancelable horizontal bar running from 0 to 100 and hands it to the download
     * task. Each call replaces the stored reference.
     */
    public ProgressDialog showUpdateProgressDialog() {
        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在更新,请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Request code for the unknown-sources settings page; onActivityResult retries the install
     * with apkPath when that page returns.
     */
    private static final int REQUEST_CODE_INSTALL = 100;
    /**
     * Set by installApk only after the signature check passes, and read again in onActivityResult.
     */
    private String apkPath;

    /**
     * The file is refused with a toast unless isSignedLikeThisApp passes. On API 26 and later, if
     * this app may not request installs, it opens that settings page for its own package and
     * resumes in onActivityResult. Below 26 the installer opens directly.
     */
    private void installApk(String filePath) {
        if (!isSignedLikeThisApp(filePath)) {
            LogUtil.e("Downloaded apk does not match the installed package signature.");
            Toast.makeText(activity, "安装包校验失败", Toast.LENGTH_SHORT).show();
            return;
        }
        apkPath = filePath;
        if (Build.VERSION.SDK_INT >= 26) {
            boolean isAllowed = getPackageManager().canRequestPackageInstalls();
            if (isAllowed) {
                Intent intent = InstallUtil.getInstallIntent(activity, filePath);
                startActivity(intent);
            } else {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, REQUEST_CODE_INSTALL);
            }
        } else {
            Intent intent = InstallUtil.getInstallIntent(activity, filePath);
            startActivity(intent);
        }
    }

    /**
     * The archive must have this app's package name, at least one signature, and signatures equal
     * to the installed app's. An empty path, an unreadable archive or a missing own package entry
     * all give false.
     */
    private boolean isSignedLikeThisApp(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals checks length and each Signature in order, so an APK with an extra or
            // reordered signature fails.
            return Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted; the installer opens whenever the stored path passes the
        // signature check again.
        if (requestCode == REQUEST_CODE_INSTALL && isSignedLikeThisApp(apkPath)) {
            Intent intent = InstallUtil.getInstallIntent(activity, apkPath);
            startActivity(intent);
        }
        // The scanner returns its text under "result_qr". A missing intent is logged and ignored,
        // an empty string shows a toast, and any other value starts ChargingBeforeActivity with
        // it.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (data == null) {
                LogUtil.d("Activity result data is null.");
                return;
            }
            String result = data.getStringExtra("result_qr");
            if (TextUtils.isEmpty(result)) {
                LogUtil.e("Scan qr failed, result is null");
                Toast.makeText(activity, "二维码获取失败", Toast.LENGTH_SHORT).show();
            } else {
                ChargingBeforeActivity.start(this, result);
            }
        }
    }

    /**
     * Only the two-argument persistable variant is overridden; with super skipped, this method
     * saves nothing into either bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        //Do not call super
    }

    /**
     * Tapping the overlay anywhere hides it again; each call sets a fresh listener.
     */
    public void showPoiGuide() {
        poiGuideLayout.setVisibility(View.VISIBLE);
        poiGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                poiGuideLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Handles the local broadcast registered in initViewsAndEvents and ignores its extras. It
     * shows a dialog whose positive button opens ChargingActivity for the pile code held by
     * ChargeManager.
     */
    BroadcastReceiver chargingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("您的爱车正在充电中！");
            builder.setPositiveButton("去看看", (dialog, which) -> {
                dialog.dismiss();
                ChargingActivity.launch(MainActivity.this, ChargeManager.getInstance().getPileCode());
            });
            builder.create().show();
        }
    };

    /**
     * Both the start-success and the end events reload the bill state, so isCharging follows the
     * current charge.
     */
    @Subscribe
    public void onReceivedStartSuccess(ChargingStartSuccessEvent event) {
        loadChargingState();
    }

    @Subscribe
    public void chargingEnd(ChargingEndEvent event) {
        loadChargingState();
    }

    private void requestCameraPermission() {

        // Passes a callback that opens the QR scanner for a result with REQUEST_CODE_SCAN;
        // PermissionTipDialog decides when that callback runs.
        PermissionTipDialog.requestPermission(this, getSupportFragmentManager(), PermissionType.CAMERA, () -> Routes.openScanQr(this, true, REQUEST_CODE_SCAN));
    }

    @OnClick({R.id.rl_goCharging})
    public void onViewClicked(View view) {
        // Logged-out users go to login. A personal user (corpCustomId 0) who is not charging gets
        // the scanner, and one who is charging gets the charging process list. A null isCharging
        // does nothing. Corporate users always get the scanner, whatever their charging state.
        switch (view.getId()) {
            case R.id.rl_goCharging:
                if (!UserHelper.getLoginStatus()) {
                    LoginActivity.start(this);
                    break;
                }

                if (corpCustomId == 0) {//个人用户
                    if (isCharging != null) {
                        if (!isCharging) {
                            requestCameraPermission();
                        } else {
                            ChargingProcessListActivity.launch(this);
                        }
                    }
                } else {//企业用户
                    requestCameraPermission();
                }

                break;
        }
    }
}
