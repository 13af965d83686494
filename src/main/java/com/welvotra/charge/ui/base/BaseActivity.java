/*
 * Base for the app's screens. onCreate drops saved fragment state and adjusts orientation on API
 * level 26 translucent windows. It then calls initData and inflates the layout named by
 * ValueAnnotation or getLayoutResId. Next it runs initViewsAndEvents, which binds views with
 * ButterKnife, registers with EventBus when enabled and sets up the title bar or status bar. Each
 * instance is pushed onto ActivityStackManager at the end of onCreate and removed in onDestroy.
 * Per-screen state covers one reused Toast, one loading dialog and a lazily built status layout,
 * and getResources pins font scale to the default.
 */
package com.welvotra.charge.ui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.DialogFactory;
import com.welvotra.charge.common.widget.status.StatusLayoutHelper;
import com.welvotra.charge.common.widget.dialog.ActionSheetDialog;
import com.welvotra.charge.common.widget.dialog.DialogClickListener;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.ui.navigation.ActivityStackManager;
import com.welvotra.charge.ui.view.widget.TitleBarView;
import com.welvotra.charge.util.Routes;
import com.welvotra.charge.util.StatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.zcsy.lib.log.Logger;
import com.zcsy.sdk.widget.LoadingView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类
 */
public class BaseActivity extends BaseSwipeBackActivity2 implements DialogFactory.DialogCallback {


    /**
     * Found by id in setupTitleBarOrStatusBar after views are bound; stays null when the layout
     * has no titleBar view, and StatusBarHelper then styles the status bar instead.
     */
    protected TitleBarView titleBar;

    /**
     * Mode read from the title bar during setup; keeps 0 when the layout has no title bar.
     */
    protected int statusBarModeType = 0;


    /**
     * Same object as this, assigned in onCreate so anonymous listeners such as the login dialogs
     * can hand the Activity to Routes.
     */
    protected Activity activity;


    /**
     * Root view inflated in onCreate; null when neither ValueAnnotation nor getLayoutResId names a
     * layout, which hideKeyboard checks for.
     */
    private View contentView;
    /**
     * Toast实例
     */
    private Toast toast;

    /**
     * Gravity the cached toast was built with; prepareToast compares against it to decide whether
     * that toast can be reused.
     */
    private int toastGravity;

    /**
     * Support fragment manager cached in onCreate and used by the four fragment helpers.
     */
    private FragmentManager fragmentManager;

    /**
     * Built on the first getStatusView call and returned unchanged by every later call.
     */
    public StatusLayoutHelper statusView;

    /**
     * Loading dialog from showLoadingDialog, kept so a showing one is reused and dismissDialog can
     * close it.
     */
    protected Dialog dialog;

    /**
     * Created in initData during onCreate on the main thread, so posted work runs on the main
     * looper; subclasses overriding initData must call super or this stays null.
     */
    protected Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Removing the support library's saved fragment key stops the fragment manager from
            // recreating fragments from a previous instance.
            savedInstanceState.remove("android:support:fragments");
        }
        // Runs before super.onCreate so the declared orientation is cleared from the ActivityInfo
        // before the window is set up; the result is only logged.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloatingWindow()) {
            boolean result = clearActivityInfoOrientation();
            Log.e("BaseActivity", "" + result);
        }
        super.onCreate(savedInstanceState);
        activity = this;
        fragmentManager = getSupportFragmentManager();
        // Goes through the override below, so on API level 26 translucent or floating windows the
        // portrait request is skipped.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        // Runs before inflation, so subclasses can prepare data that the views need.
        initData(savedInstanceState);

        // A ValueAnnotation on the subclass wins over getLayoutResId; the default -1 from
        // getLayoutResId means no layout is set here.
        ValueAnnotation va = getClass().getAnnotation(ValueAnnotation.class);
        if (va != null) {
            contentView = LayoutInflater.from(this).inflate(va.value(), null);
        } else if (getLayoutResId() > 0) {
            contentView = LayoutInflater.from(this).inflate(getLayoutResId(), null);
        }
        if (contentView != null) setContentView(contentView);

        // Runs after inflation, since bindViews and the title bar lookup both need the inflated
        // layout.
        initViewsAndEvents(savedInstanceState);
        ActivityStackManager.getInstance().push(this);
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    private boolean resumed;

    @Override
    protected void onDestroy() {
        // Removal and unregistration mirror the push in onCreate and the registration in
        // bindViews; isEventBusEnabled must give the same answer at both points.
        ActivityStackManager.getInstance().removeActivity(this);
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        resumed = false;
        super.onDestroy();
    }

    /**
     * 获取layoutResId
     */
    protected int getLayoutResId() {
        return -1;
    }

    /**
     * 设置是否使用EventBus
     *
     * @return true表示使用EventBus
     */
    protected boolean isEventBusEnabled() {
        return false;
    }


    protected void initData(@Nullable Bundle savedInstanceState) {
        handler = new Handler();
    }

    protected void initViewsAndEvents(@Nullable Bundle savedInstanceState) {
        bindViews();
        setupTitleBarOrStatusBar();
    }

    /**
     * 查找view
     */
    protected void bindViews() {
        // Subclasses overriding this must call super, otherwise neither view binding nor EventBus
        // registration happens.
        ButterKnife.bind(this, contentView);
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Empty defaults for DialogFactory callbacks; the loading dialog passes this Activity as its
     * callback, so subclasses override these to react.
     */
    @Override
    public void onDialogItemClick(Dialog dialog, int position, Object tag) {

    }

    @Override
    public void onDialogConfirm(Dialog dialog, Object tag) {

    }


    /**
     * 判断UIApp有没有在前台运行
     */
    public boolean isAppInForeground() {
        String app = getAppPackageName(this); // 获得包名
        String tp = getTopActivityClassName(this); // 获取当前在前台运行的Activity类名
        // Prefix match: with package com.example.app and top class com.example.app.ui.MainActivity
        // the result is true; a top class outside that prefix, or null from either lookup, gives
        // false.
        boolean isTop = app != null && tp != null && tp.startsWith(app);
        return isTop;
    }

    /**
     * 获取当前在前台运行的Activity类名
     */
    public String getTopActivityClassName(Context context) {
        String className = null;
        ActivityManager aManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one running task, so the first entry is the task in front.
        List<ActivityManager.RunningTaskInfo> taskList = aManager.getRunningTasks(1);
        if (taskList != null) {
            ActivityManager.RunningTaskInfo rti = taskList.get(0);
            ComponentName cpn = rti.topActivity;
            className = cpn.getClassName();
        }
        return className;
    }

    /**
     * 获取App的包名
     */
    public String getAppPackageName(Context context) {
        String packinfo = context.getPackageName();
        return packinfo;
    }

    /** 显示到前台 */
    protected void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        // Each helper commits allowing state loss and then executes pending transactions, so the
        // change is applied before the method returns, even after state has been saved.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /** 添加Fragment到Activity */
    public void addFragment(int frameId, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out);
        // The fragment's simple class name becomes its tag, so two instances of the same class
        // share one tag.
        transaction.add(frameId, fragment, fragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /** 隐藏Fragment */
    protected void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /** 从Activity中移除一个Fragment */
    protected void removeFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }


    /**
     * 配置系统字体不随系统变化 禁止系统字体影响应用中字体的展示
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called here only for its side effect of resetting the font scale before
        // super handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: with a system font scale of 1.3 the configuration is replaced by defaults, so
        // fontScale becomes 1 and sp text keeps its normal size; the check runs on every call.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    protected boolean isImmersiveEnabled() {
        return false;
    }

    private void setupTitleBarOrStatusBar() {
        titleBar = (TitleBarView) findViewById(R.id.titleBar);
        if (titleBar == null) {
            StatusBarHelper.setup(this);
        } else {
            // A negative mode is replaced with 102 on the title bar, while statusBarModeType keeps
            // the negative value read here.
            statusBarModeType = titleBar.getStatusBarModeType();
            if (statusBarModeType < 0) {
                titleBar.setStatusBarModeType(102);
            }
            titleBar.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The hook runs before setLeftVisible(true), so a subclass that hides the left button
            // inside onTitleBarReady has it shown again.
            onTitleBarReady();
            titleBar.setLeftVisible(true);
        }
    }

    protected void onTitleBarReady() {

    }

    /**
     * 显示短暂的Toast通知
     */
    protected void showToast(String content) {
        showToastMessage(content, Gravity.BOTTOM);
    }

    /**
     * 显示短暂的Toast通知（引用资源ID）
     */
    protected void showToastRes(@StringRes int id) {
        showToastResWithGravity(id, Gravity.BOTTOM);
    }


    protected void showToastMessage(String content, int gravity) {

        // When the manufacturer string is huawei and the focused view is an EditText with one of
        // the two listed input types, the soft keyboard is hidden before the toast shows.
        if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
            View view = getWindow().getDecorView().findFocus();
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                if (editText.getInputType() == 129 || editText.getInputType() == 144) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // One Toast is created lazily and reused while the gravity stays the same, so repeated
        // calls replace the text instead of queueing new toasts.
        prepareToast(gravity);
        toast.setText(content);
        toast.show();
    }

    protected void showToastResWithGravity(@StringRes int id, int gravity) {
        if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
            View view = getWindow().getDecorView().findFocus();
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                if (editText.getInputType() == 129 || editText.getInputType() == 144) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        prepareToast(gravity);
        toast.setText(id);
        toast.show();
    }

    private void prepareToast(int gravity) {
        // A gravity change cancels the cached toast and builds a new one; example: a BOTTOM toast
        // followed by a CENTER request cancels the first and creates one centred at offset 0,0.
        if (toast != null && gravity != toastGravity) {
            toast.cancel();
            toast = null;
        }
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
            // BOTTOM keeps the Toast's own default placement instead of calling setGravity.
            if (gravity != Gravity.BOTTOM) toast.setGravity(gravity, 0, 0);
            toastGravity = gravity;
        }
    }

    public Dialog showLoadingDialog(String message, boolean isCanCancelabel, Object tag) {
        // A dialog that is still showing is returned as is, ignoring the new message, cancelable
        // flag and tag; otherwise a new one is created with this Activity as callback.
        if (dialog == null || !dialog.isShowing()) {
            dialog = DialogFactory.createLoadingDialog(this, message, this, isCanCancelabel, tag);
        }
        return dialog;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void showLoginExpiredDialog() {
        // Any loading dialog is closed first; the alert cannot be cancelled, so its button, which
        // opens login, is the way out.
        dismissDialog();
        new ActionSheetDialog("登录已失效，请重新登录", null,
                "我知道了", null, null,
                this, ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
            @Override
            public void onClick(Object o, int which) {
                Routes.openLogin(activity);
            }
        }).setCancelable(false).show();
    }

    public void showLoginRequiredDialog() {
        // Unlike the expired-login alert, this one neither dismisses the loading dialog nor calls
        // setCancelable(false).
        new ActionSheetDialog("请您先进行登录", null,
                "我知道了", null, null,
                this, ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
            @Override
            public void onClick(Object o, int which) {
                Routes.openLogin(activity);
            }
        }).show();
    }

    public StatusLayoutHelper getStatusView(View childAtView) {
        // childAtView is used only when the helper is first built; if construction throws, null is
        // returned and the next call tries again.
        if (statusView == null) {
            try {
                statusView = new StatusLayoutHelper(new LoadingView(childAtView));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusView;
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Every finish, including the one from onBackPressed, hides the soft keyboard first.
        hideKeyboard();
        super.finish();
    }

    /**
     * 打印错误log
     */
    protected void logError(String tag, int errorCode, String errorMsg) {
        // The tag, the code and an empty errMsg label form one entry, and the message itself is
        // logged as a second text entry.
        Logger.logError(tag + ", errCode:" + errorCode + ", errMsg:");
        Logger.logText(errorMsg);
    }

    /**
     * 判断用户是否已登录
     */
    protected boolean isLogined2() {
        return UserCache.getInstance().isLogined();
    }

    /** 关闭软键盘 */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Does nothing when the input method manager is not active or no layout was inflated.
        if (imm.isActive() && contentView != null) {
            imm.hideSoftInputFromWindow(contentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** 显示软键盘 */
    private void forceShowSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(contentView, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Requests are dropped on API level 26 when the window is translucent or floating,
        // matching the orientation reset done in onCreate.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloatingWindow()) {
            return;
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @SuppressWarnings("all")
    private boolean isTranslucentOrFloatingWindow() {
        boolean result = false;
        TypedArray ta = null;
        try {
            // Reads the hidden Window styleable array by reflection and resolves it against the
            // current theme. The result is passed to ActivityInfo's hidden static
            // isTranslucentOrFloating. Any reflection failure leaves the result false, and the
            // TypedArray is recycled either way.
            Class cls = Class.forName("com.android.internal.R$styleable");
            Field field = cls.getField("Window");
            int[] value = (int[]) field.get(null);
            ta = obtainStyledAttributes(value);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (Boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) ta.recycle();
        }
        return result;
    }

    private boolean clearActivityInfoOrientation() {
        boolean result = true;
        try {
            // Sets the private mActivityInfo's screenOrientation to UNSPECIFIED; returns false if
            // the field cannot be reached.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo mActivityInfo = (ActivityInfo) field.get(this);
            mActivityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
