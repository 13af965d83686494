package com.welvotra.charge.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击页面空白处收起软键盘，并让当前输入框失去焦点。
 */
public class SoftKeyboardHelper {

    /**
     * Touches that no child view handles reach the content view, so a tap on a blank area hides
     * the keyboard, while taps on fields and buttons work as usual.
     */
    public static void attach(final Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View focused = activity.getCurrentFocus();
                    if (focused != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                        focused.clearFocus();
                    }
                }
                return false;
            }
        });
    }
}
