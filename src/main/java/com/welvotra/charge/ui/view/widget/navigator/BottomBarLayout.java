/*
 * Lays out a horizontal bar of three equal slots: two tab items with an empty view between them.
 * init builds the slots. Each item's click handler first selects its own index and then notifies
 * the listener. setSelectedPosition keeps only the matching item selected. release drops the
 * listener and all child views.
 */
package com.welvotra.charge.ui.view.widget.navigator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welvotra.charge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页底部导航栏："首页" 和 "我的" 两项，中间留出位置给布局里的充电按钮（rl_goCharging）。
 * displayPosition 是项的序号：0 为首页，1 为我的。
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onBottomItemSelected(BottomBarItem bottomBarItem, int displayPosition);
    }

    /**
     * Holds only the two tab items, not the middle spacer, so indices here match the
     * displayPosition values 0 and 1.
     */
    private final List<BottomBarItem> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Builds the items and selects the first one without telling the listener. Calling it again
     * rebuilds the bar.
     */
    public void init() {
        // Clearing both the views and the list first keeps a repeated init from doubling the
        // items.
        removeAllViews();
        items.clear();
        // The first item added gets index 0 and the second gets 1, because each takes the list
        // size at the moment it is added.
        addItem("首页", shape(GradientDrawable.RECTANGLE));
        // Empty middle slot under the centre button.
        addView(new View(getContext()), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addItem("我的", shape(GradientDrawable.OVAL));
        // Selection is set directly rather than through a click, so the listener is not called.
        setSelectedPosition(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * 释放监听和子项，MainActivity 在 onDestroy 中调用
     */
    public void release() {
        onItemSelectedListener = null;
        items.clear();
        removeAllViews();
    }

    private void addItem(String text, Drawable icon) {
        final BottomBarItem item = new BottomBarItem(getContext(), text, icon,
                Color.parseColor("#999999"), getResources().getColor(R.color.color18));
        // The list size before this item joins: 0 for the first call and 1 for the second. The
        // click handler captures it.
        final int position = items.size();
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes before the listener runs, so the listener sees the new state.
                // A click on the already selected item still calls the listener.
                setSelectedPosition(position);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onBottomItemSelected(item, position);
                }
            }
        });
        items.add(item);
        // Zero width with weight 1 gives each of the three slots a third of the bar's width.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void setSelectedPosition(int position) {
        for (int i = 0; i < items.size(); i++) {
            // Every other item is deselected. A position outside 0 to 1 leaves no item selected.
            items.get(i).setSelected(i == position);
        }
    }

    /**
     * Tab icons are plain shapes drawn in code; BottomBarItem tints them.
     */
    private Drawable shape(int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        // The grey fill is only a base; BottomBarItem's colour filter replaces it when drawn.
        drawable.setColor(Color.GRAY);
        if (shape == GradientDrawable.RECTANGLE) {
            // Only the rectangle gets 4dp rounded corners; the oval needs none.
            drawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        }
        return drawable;
    }
}
