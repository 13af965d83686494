/*
 * Process-wide application object that sets up third-party SDKs and tracks the foreground
 * activity. onCreate first looks up the name of the running process through the activity manager.
 * Only when that name equals the package name does it run crash reporting (outside debug builds),
 * core libraries, routing, analytics and app services, so secondary processes skip them. Lifecycle
 * callbacks are registered in every process; they keep a count of started activities and the
 * latest started one in static state that getCurrentActivity exposes.
 */
package com.welvotra.charge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.SDKInitializer;
import com.welvotra.charge.jpush.JPushHelper;
import com.welvotra.charge.listener.ActivityLifecycleAdapter;
import com.welvotra.charge.data.cache.UserCache;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zcsy.lib.util.Logger;
import com.zcsy.lib.util.TaskUtils;
import com.zcsy.service.AppServices;
import com.zcsy.widget.swipbackhelper.SwipeBackHelper;

import java.util.Iterator;
import java.util.List;

public class YdApplication extends Application {
    /**
     * Set only in the main process during onCreate, so getApp returns null before that point and
     * in any other process.
     */
    private static Application app;
    @SuppressLint("StaticFieldLeak")
    private static Activity currentActivity;
    public static final String LOG_TAG = "YdClient";

    /**
     * Incremented on each start and decremented on each stop; it reaches zero when no activity of
     * this process is visible.
     */
    private int startedActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();

        String processName = currentProcessName(this);
        // A null name, which means no running process matched this pid, is treated as not the main
        // process.
        if (processName != null && processName.equals(getPackageName())) {
            // Assigned before the init calls because initCoreLibs, initUmeng and initAppServices
            // hand app to their libraries.
            app = this;

            // Bugly 异常上报
            initBugly();
            // 核心类库
            initCoreLibs();

            // 路由组件
            initArouter();

            // 第三方SDK，数据统计
            initUmeng();


            // 应用服务
            initAppServices();
        }

        // 注册Activity生命周期检测（所有进程）
        registerActivityCallbacks();
    }

    /**
     * bugly异常报告
     */
    private void initBugly() {
        if(!AppConfig.DEBUG){
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, new CrashReport.UserStrategy(getApplicationContext()));
        }
    }


    /**
     * dex分包
     */
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs the secondary dex files before onCreate, so classes outside the primary dex can
        // load.
        MultiDex.install(this);
    }

    /**
     * 获取Application实例
     *
     * @return
     */
    public static Application getApp() {
        return app;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }


    /**
     * 注册Activity.ActivityLifecycleCallbacks监听
     */
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityStarted(Activity activity) {
                super.onActivityStarted(activity);
                startedActivityCount++;
                // Replaced on every start but not cleared on stop, so it may still point at an
                // activity that has stopped.
                currentActivity = activity;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                startedActivityCount--;
                // isChangingConfigurations excludes a stop caused by rotation or another
                // configuration change, so a recreate does not show the background toast.
                if (startedActivityCount == 0 && !activity.isChangingConfigurations()) {
                    Toast.makeText(YdApplication.this, "已进入后台", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void initArouter() {
        ARouter.openLog();
        ARouter.init(this);
    }

    /**
     * 初始化核心类库
     */
    private void initCoreLibs() {
        // Runs before initArouter, initUmeng and initAppServices, so the logger, the task helper
        // and the saved cookie are in place when those start.
        Logger.init(AppConfig.DEBUG,LOG_TAG);
        TaskUtils.init(app);
        UserCache.getInstance().loadCookie();
    }

    /**
     * 初始化应用级别的服务
     */
    private void initAppServices() {
        AppServices.init(app);
        JPushHelper.initPush(app, AppConfig.DEBUG);
    }

    private void initUmeng() {
        //umeng
        UMConfigure.setLogEnabled(true);
        UMConfigure.preInit(getApplicationContext(), null, null);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

        //百度地图
        SDKInitializer.initialize(this);

        //侧滑返回
        SwipeBackHelper.init(app, null);
    }

    private String currentProcessName(Context context) {
        String processName = null;
        // ActivityManager
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        // get all app process
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // foreach check process
        if (processes != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = processes.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = it.next();
                // Stops at the first entry whose pid equals this process's pid and that has a
                // name.
                if (info.pid == Process.myPid()
                        && info.processName != null) {
                    processName = info.processName;
                    break;
                }
            }
        }
        return processName;
    }
}
