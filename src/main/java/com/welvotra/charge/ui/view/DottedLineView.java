/*
 * Paints a white strip holding a column of grey dots whose diameter equals the view width, with
 * dots and gaps alternating down its height.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class DottedLineView extends View {
    public DottedLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int circleRadius = getWidth();
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        canvas.drawRect(0, 0, circleRadius * 1, getHeight()*1, mPaint);
        mPaint.setColor(Color.parseColor("#999999"));
        // Splits the height into width-sized cells, plus one; only odd cells get a dot. Width 10
        // and height 55 give six cells, with dots centered at 15, 35 and 55. The width must be
        // above zero.
        int laidouNum = getHeight() / circleRadius+1;
        for (int i = 0; i < laidouNum; i++) {
            if (i % 2 == 1) {
                canvas.drawCircle(circleRadius / 2, i * circleRadius + circleRadius / 2, circleRadius / 2, mPaint);
            }

        }

    }
}
