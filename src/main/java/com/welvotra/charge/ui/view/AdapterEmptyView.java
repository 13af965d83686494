/*
 * Shows an icon above a grey tip line, centred in a vertical stack. Callers fill both through
 * setIcon and setTip once the view exists.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表的空数据视图：图标加提示文字，交给 ListView.setEmptyView 使用。子视图在代码中创建。
 */
public class AdapterEmptyView extends LinearLayout {
    private ImageView icon;
    private TextView tip;

    /**
     * This is the only constructor, and it takes an attribute set, as inflation from a layout
     * supplies. The icon is added first, so the tip sits below it.
     */
    public AdapterEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tip = new TextView(context);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tip.setTextColor(Color.parseColor("#999999"));
        tip.setGravity(Gravity.CENTER);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 12 is in dp and is converted to pixels by the screen density and truncated. For
        // example, it is 36 px at density 3.
        tipParams.topMargin = (int) (12 * getResources().getDisplayMetrics().density);
        addView(tip, tipParams);
    }

    public void setTip(String text) {
        tip.setText(text);
    }

    public void setIcon(@DrawableRes int resId) {
        icon.setImageResource(resId);
    }
}
