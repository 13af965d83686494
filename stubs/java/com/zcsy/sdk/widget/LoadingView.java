// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.sdk.widget;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loading and error states for a content container. While a state shows, the container's own
 * children are hidden and this view fills the container; {@link #showContent()} brings them back.
 */
public class LoadingView extends LinearLayout {
    private final ViewGroup container;
    private final ProgressBar progressBar;
    private final TextView messageView;
    private final Button retryButton;
    /** The visibility each child of the container had before a state was shown. */
    private final Map<View, Integer> hidden = new HashMap<>();

    /**
     * @param content the container whose children the states replace; it must be a ViewGroup
     */
    public LoadingView(View content) {
        super(content.getContext());
        if (!(content instanceof ViewGroup)) {
            throw new IllegalArgumentException("LoadingView needs a ViewGroup container");
        }
        container = (ViewGroup) content;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        progressBar = new ProgressBar(getContext());
        addView(progressBar);
        messageView = new TextView(getContext());
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setGravity(Gravity.CENTER);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        messageView.setPadding(0, gap, 0, gap);
        addView(messageView);
        retryButton = new Button(getContext());
        addView(retryButton);
    }

    public void showLoading(CharSequence message) {
        show(message);
        progressBar.setVisibility(VISIBLE);
        retryButton.setVisibility(GONE);
    }

    public void showError(CharSequence message, CharSequence retryText, View.OnClickListener retryListener) {
        show(message);
        progressBar.setVisibility(GONE);
        retryButton.setText(retryText);
        retryButton.setOnClickListener(retryListener);
        retryButton.setVisibility(retryListener != null ? VISIBLE : GONE);
    }

    public void showContent() {
        if (getParent() == null) return;
        container.removeView(this);
        for (Map.Entry<View, Integer> entry : hidden.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        hidden.clear();
    }

    private void show(CharSequence message) {
        messageView.setText(message);
        if (getParent() != null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            hidden.put(child, child.getVisibility());
            child.setVisibility(GONE);
        }
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
