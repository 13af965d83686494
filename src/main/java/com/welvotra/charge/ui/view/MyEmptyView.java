/*
 * Shows an empty-state placeholder made of an icon and a tip text inside a vertical container.
 * Chainable setters set the tip, the icon and the background color of the inflated content.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvotra.charge.R;

public class MyEmptyView extends LinearLayout {
    private View root;
    ImageView icon;
    TextView tip;

    public MyEmptyView(Context context) {
        this(context, null);
    }

    public MyEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating against this view with attach set to false applies this layout's params to the
        // root before addView adds it as the only child.
        root = LayoutInflater.from(context).inflate(R.layout.my_empty_view, this, false);
        icon = (ImageView) root.findViewById(R.id.icon);
        tip = (TextView) root.findViewById(R.id.tip);
        addView(root);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setDrawingCacheEnabled(true);
        setAlwaysDrawnWithCacheEnabled(true);
    }

    public MyEmptyView setTip(String str) {
        tip.setText(str);
        return this;
    }

    public MyEmptyView setIcon(@DrawableRes int res) {
        icon.setImageResource(res);
        return this;
    }

    /**
     * The value goes straight to setBackgroundColor, so it must be a packed color int, not a
     * resource id, and it colors the inflated root rather than this container.
     */
    public MyEmptyView setBackgroundColorRes(@ColorInt int res) {
        root.setBackgroundColor(res);
        return this;
    }
}
