/*
 * One tab that stacks an icon over a label. setSelected picks one of two colours and applies it to
 * both children: the label's text colour and an SRC_IN filter on the icon.
 */
package com.welvotra.charge.ui.view.widget.navigator;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航的一项：图标在上、文字在下。选中状态改变图标和文字的颜色。
 */
public class BottomBarItem extends LinearLayout {
    private ImageView iconView;
    private TextView textView;
    private int normalColor;
    private int selectedColor;

    public BottomBarItem(Context context, String text, Drawable icon, int normalColor, int selectedColor) {
        super(context);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;

        iconView = new ImageView(context);
        iconView.setImageDrawable(icon);
        // The 22 dp icon box is converted to pixels by density and truncated.
        int iconSize = (int) (22 * density);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (3 * density);
        addView(textView, textParams);

        // Runs the override once both children exist, so a new item starts in the normal colour.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super keeps the View's own selected state, so state-based drawables on the item
        // follow it.
        super.setSelected(selected);
        int color = selected ? selectedColor : normalColor;
        textView.setTextColor(color);
        // SRC_IN keeps only pixels the drawable already covers and paints them in the given
        // colour, so any shape takes the tint exactly.
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
