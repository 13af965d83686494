/*
 * Keeps content above the soft keyboard by padding the bottom of a content view by the height the
 * keyboard covers. attach picks the first child of the activity's content frame. enable saves the
 * window's current input mode, sets a new one and adds a layout listener on the decor view.
 * disable restores the saved mode and removes that listener.
 */
package com.welvotra.charge.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/**
 * 软键盘调整辅助类。在弹出软键盘后，调整内容视图的底部内边距，使内容显示在软键盘上方。
 *
 */

public class SoftInputAdjuster {

    private Activity activity;
    private View decorView; //Activity中getWindow().getDecorView()
    private View contentView; //Activity中内容的视图，不一定是content视图
    private Window window; //Activity所使用的窗口。这里不使用getWindow()方法，是因为有时会有dialog需要处理
    private boolean translucent = false; //内容视图是否不是窗口的content视图
    /**
     * Filled by enableWithMode; until then it is 0, which disable would apply.
     */
    private int originalMode;


    /**
     * Only the activity-based constructor is reachable from outside; a null activity is rejected
     * here rather than failing later.
     */
    public static SoftInputAdjuster attach(Activity activity) {
        if (activity == null)
            throw new IllegalArgumentException("Activity不能为null");

        return new SoftInputAdjuster(activity);
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);

            int bottom = rect.bottom;


            //取屏幕的高度值
            int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;

            // Example: a screen height of 1920 and a visible bottom of 1100 with the keyboard up
            // give 820 of bottom padding; once the keyboard hides, the bottom returns to 1920 and
            // the padding goes back to 0. A negative offset leaves the padding as it was.
            int offset = screenHeight - bottom;
            if (offset >= 0) {
                if (!translucent && Build.VERSION.SDK_INT < 21) {
                    // Left and right padding are reset to 0 and the top padding is kept.
                    contentView.setPadding(0, contentView.getPaddingTop(), 0, offset);
                } else {
                    contentView.setPadding(0, contentView.getPaddingTop(), 0, offset);
                }
            }
        }
    };

    private SoftInputAdjuster(Activity activity, Dialog dialog, String selector) {
        this(activity, dialog, selector, dialog.getWindow().findViewById(android.R.id.content));
    }

    private SoftInputAdjuster(Activity activity, View contentTarget) {
        this(activity, null, "", contentTarget);
    }

    /**
     * @param activity  不能为null
     * @param dialog    可为null，为null时使用activity的窗口
     * @param contentId 未使用
     * @param target    内容视图，为null时使用窗口的content视图
     */
    private SoftInputAdjuster(Activity activity, Dialog dialog, String contentId, View target) {
        this.activity = activity;
        this.window = dialog == null ? activity.getWindow() : dialog.getWindow();
        this.decorView = activity.getWindow().getDecorView();

        // A null target falls back to the window's content frame; translucent becomes true only
        // when the chosen view is not the activity's own content frame.
        this.contentView = target == null ? window.getDecorView().findViewById(android.R.id.content) : target;

        if (!contentView.equals(decorView.findViewById(android.R.id.content))) {
            translucent = true;
        }
    }

    private SoftInputAdjuster(Activity activity) {
        // The first child is the root of the layout set with setContentView; if there is none,
        // null reaches the four-argument constructor and the content frame itself is used.
        this(activity, ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0));
    }

    private SoftInputAdjuster(Activity _activity, Window _window) {
        this.activity = _activity;
        this.window = _window;
        this.decorView = _activity.getWindow().getDecorView();

        ViewGroup originContent = (ViewGroup) this.window.getDecorView().findViewById(android.R.id.content);

        View content = originContent;
        if (originContent.getChildAt(0) != null) {
            translucent = true;
            content = originContent.getChildAt(0);
        }
        this.contentView = content;
    }

    public void enable() {
        // ADJUST_RESIZE resizes the window for the keyboard, and STATE_HIDDEN keeps the keyboard
        // closed when the window first appears.
        enableWithMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 启用软键盘调整，并设置window的软键盘输入模式。
     */
    public void enableWithMode(int softInputMode) {
        originalMode = window.getAttributes().softInputMode;
        window.setSoftInputMode(softInputMode);

        // The listener is added and removed only on API 19 and above, so on older versions only
        // the input mode changes.
        if (Build.VERSION.SDK_INT >= 19) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }


    /**
     * @see SoftInputAdjuster#enable()
     */
    public void disable() {
        disableWithMode(originalMode);
    }

    /**
     * @see SoftInputAdjuster#enable()
     */
    public void disableWithMode(int softInputMode) {
        window.setSoftInputMode(softInputMode);

        if (Build.VERSION.SDK_INT >= 19) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
