/*
 * Draws a looping charging indicator: a centred lightning bitmap inside a ring split into
 * segmentCount equal arcs with fixed gaps, where the first progress arcs are painted over in a
 * second colour. Layout computes the arc bounds, the sweep of each arc and the icon box. An
 * infinitely repeating ValueAnimator steps progress upward from 0 and asks for a redraw on each
 * update. startAnimation and stopAnimation control that loop, and stopping also clears the ring
 * back to its background.
 */
package com.welvotra.charge.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.welvotra.charge.R;
import com.zcsy.lib.util.ArcMath;

public class ChargeCircleView extends View {
    private Paint bgPaint; // 分段背景画笔
    private Paint progressPaint; // 分段进度画笔

    private float sweepAngle; // 单段弧度
    private RectF arcRect; // 绘制弧形区域
    /**
     * Stroke width in pixels. Half of it insets arcRect so the stroke stays inside the view.
     */
    private float strokeWidth = 20; // 圆环宽度
    private int segmentCount = 15; // 圆环分段数量
    private int progress = 0; // 进度
    private int gapWidth = 5; // 圆环间隙宽度

    private Paint iconPaint;
    private Paint glowPaint;

    private Bitmap icon;
    private RectF iconRect;

    public ChargeCircleView(Context context) {
        this(context, null);
    }

    public ChargeCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargeCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setAntiAlias(true);
        setWillNotDraw(false);
        arcRect = new RectF();
        iconRect = new RectF();

        bgPaint = new Paint(iconPaint);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#EEEFEE"));

        progressPaint = new Paint(iconPaint);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#FFD5DA"));

        glowPaint = new Paint(iconPaint);

        loadIcon();
        initAnimator();
    }

    private void loadIcon() {
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_home_lightning);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        arcRect.left = strokeWidth / 2;
        arcRect.top = strokeWidth / 2;
        arcRect.right = getWidth() - strokeWidth / 2;
        arcRect.bottom = getHeight() - strokeWidth / 2;

        // The sweep is what remains of 360 degrees after the gaps, split evenly. With 15 segments
        // and 5-degree gaps that is (360 - 75) / 15 = 19 degrees.
        float totalGapAngle = ArcMath.multiply(segmentCount, gapWidth);
        float restAngle = ArcMath.subtract(360, totalGapAngle);
        sweepAngle = ArcMath.divide(restAngle, segmentCount, 10);

        // An 80 px square icon box, centred using integer halves of the view size.
        iconRect.left = getWidth() / 2 - 40;
        iconRect.top = getHeight() / 2 - 40;
        iconRect.right = getWidth() / 2 + 40;
        iconRect.bottom = getHeight() / 2 + 40;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null source rect draws the whole bitmap, scaled into iconRect.
        canvas.drawBitmap(icon, null, iconRect, glowPaint);
        drawSegments(canvas);
    }

    private void drawSegments(Canvas canvas) {
        float index;
        // 绘制背景
        for (int i = 0; i < segmentCount; i++) {
            // Arc i starts i × (sweep + gap) degrees past 270, the top of the ring. With 19 and 5,
            // arc 14 starts at 606, that is 246, and ends at 265, leaving a 5-degree gap before
            // the top.
            index = i * sweepAngle + gapWidth * i;
            canvas.drawArc(arcRect, 270 + index, sweepAngle, false, bgPaint);
        }

        // Progress arcs reuse the background positions, so a progress of n fills the first n
        // segments clockwise from the top.
        for (int i = 0; i < progress; i++) {
            index = i * sweepAngle + gapWidth * i;
            canvas.drawArc(arcRect, 270 + index, sweepAngle, false, progressPaint);
        }
    }

    private ValueAnimator animator;

    public void initAnimator() {
        animator = ValueAnimator.ofInt(0, segmentCount + 1);
        animator.setDuration(6000);
        animator.setTarget(progress);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only this listener changes progress. postInvalidate requests the redraw even
                // when the update comes from outside the UI thread.
                progress = (Integer) animation.getAnimatedValue();
                postInvalidate();
            }
        });
    }

    public void startAnimation() {
        animator.start();
    }

    public void stopAnimation() {
        animator.cancel();
        // cancel leaves progress at whatever value it last reached, so it is reset here and a
        // redraw clears the filled arcs.
        progress = 0;
        postInvalidate();
    }
}
