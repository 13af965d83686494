/*
 * Detects the soft keyboard opening and closing by watching the visible height of an activity's
 * window. A global layout listener on the decor view compares each new visible height with the
 * last accepted one. A change larger than 200 pixels is reported as shown or hidden, with the
 * difference as the height. attach creates the helper and sets the listener in one call.
 */
package com.welvotra.charge.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘监听帮助类
 * 监听软键盘
 * UI界面可以在软键盘弹出时调整,避免遮挡
 *
 */


public class SoftKeyBoardHelper {

    private View decorView;
    private OnSoftKeyBoardChangeListener listener;
    /**
     * Zero until the first layout pass, which only records a baseline; changes of 200 pixels or
     * less leave it unchanged, so they add up against the old value.
     */
    int lastVisibleHeight;

    public SoftKeyBoardHelper(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 应用可以显示的区域。此处包括应用占用的区域，
                // 包括标题栏。不包括状态栏。
                Rect rect = new Rect();

                // 获取View可见区域
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();

                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                //代表有没有变化
                if (lastVisibleHeight == visibleHeight) {
                    return;
                }

                //代表键盘弹出
                if (lastVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }

                //代表键盘收起
                if (visibleHeight - lastVisibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                }
            }
        });
    }

    private void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public static void attach(
            Activity activity,
            OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardHelper softKeyBoardListener = new SoftKeyBoardHelper
                (activity);
        softKeyBoardListener.setListener(listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
