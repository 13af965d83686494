/*
 * Lets the user drag the whole window content rightward from the left screen edge, and finishes
 * the Activity when the page is released far or fast enough. attachToActivity moves the decor
 * view's first child into this FrameLayout. The inner DragCallback copies ViewDragHelper's
 * captured position into contentLeft, which onLayout, drawChild and onViewReleased read. A release
 * settles through computeScroll, and when the page reaches the full width the Activity finishes
 * with no transition.
 */
package com.welvotra.charge.common.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 右滑返回：从屏幕左边缘向右拖动页面，松手时超过阈值（或向右甩出）就关闭 Activity，
 * 否则弹回。由 SwipeBackManager 包在窗口 DecorView 的内容外面。
 */
public class SwipeBackLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private final GradientDrawable shadow;
    private Activity activity;
    private View contentView;
    private boolean enableGesture = true;
    private boolean enableShadow = true;
    /**
     * A fraction of the width: on a 1080 px wide layout, 0.3 means a release past 324 px closes
     * the page.
     */
    private float scrollThreshold = 0.3f;
    /**
     * Left offset of the captured content in px, 0 at rest. It is kept so that layout passes and
     * the shadow follow the drag.
     */
    private int contentLeft;

    public SwipeBackLayout(Context context) {
        super(context);
        // Only the left edge is tracked, so tryCaptureView accepts a drag only when it starts at
        // that edge.
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        // The gradient goes from translucent black beside the page's left edge to transparent
        // further left.
        shadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                new int[]{0x44000000, Color.TRANSPARENT});
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }

    public void setSwipeEnabled(boolean enable) {
        setEnableGesture(enable);
    }

    /**
     * 松手时页面移出的比例超过该值即关闭，取值 0–1
     */
    public void setScrollThreshold(float threshold) {
        this.scrollThreshold = threshold;
    }

    /**
     * 拖动时是否在页面左侧画一条阴影
     */
    public void setEnableShadow(boolean enable) {
        this.enableShadow = enable;
        invalidate();
    }

    /**
     * Moves the decor view's child into this layout and puts this layout in its place.
     */
    void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Expects the decor view to have a child at index 0. It is removed before addView because
        // a view can have only one parent.
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            // ViewDragHelper can lose track of a pointer in multi-touch; the touch is left alone.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so ViewDragHelper sees the
        // move and up events.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass during a drag keeps the page where the finger left it.
        if (contentView != null && contentLeft != 0) {
            contentView.offsetLeftAndRight(contentLeft);
        }
    }

    @Override
    public void computeScroll() {
        // While a settle started in onViewReleased runs, each frame moves the view one step and
        // asks for the next frame. continueSettling returns false once the view arrives.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (enableShadow && child == contentView && contentLeft > 0) {
            // 12 dp in px, e.g. 36 px at density 3.
            int width = (int) (12 * getResources().getDisplayMetrics().density);
            // The strip just left of the content, which is only visible once contentLeft > 0.
            shadow.setBounds(child.getLeft() - width, child.getTop(), child.getLeft(), child.getBottom());
            shadow.draw(canvas);
        }
        return result;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return enableGesture && child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets ViewDragHelper treat horizontal movement as a drag; the range
            // is 0 when gestures are off.
            return enableGesture ? getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the page between its rest position and one full width to the right. For
            // example, left = -20 gives 0, and left = 1200 with width 1080 gives 1080.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            invalidate();
            // Reached when a settle toward the full width ends or a drag hits the clamp.
            // isFinishing prevents a second finish on later position changes, and
            // overridePendingTransition(0, 0) drops the exit animation because the page is already
            // off screen.
            if (left >= getWidth() && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = getWidth();
            // Any rightward fling closes the page whatever the distance. Otherwise the page must
            // be past the threshold: with 0.3 on 1080 px (324), a release at 400 px closes and one
            // at 300 px springs back.
            boolean close = xvel > 0 || contentLeft > width * scrollThreshold;
            // Starts the settle that computeScroll then drives frame by frame.
            dragHelper.settleCapturedViewAt(close ? width : 0, 0);
            invalidate();
        }
    }
}
