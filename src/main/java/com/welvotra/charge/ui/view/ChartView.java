/*
 * Draws a line chart of one or more series over a shared list of x labels, with y labels, a
 * selected column marked by a vertical line, a round marker and a tooltip, and lets the user drag
 * it sideways and tap a point to select it. Callers set the x labels and y labels, add series,
 * then call refresh(). onLayout measures the labels to place the axes and resets the scroll
 * offset. onDraw paints the axes first, then the series, marker and tooltip into a separate layer.
 * The drawing methods share pointPaint and lineColor, each setting the style, width and color it
 * needs, so the order in which they run matters.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.welvotra.charge.R;

import java.util.ArrayList;
import java.util.List;

public class ChartView extends View {
    private Paint axisPaint;
    private Paint labelPaint;
    private Paint pointPaint;
    private Paint tooltipPaint;
    private TextPaint tooltipTextPaint;
    private int viewWidth; // view宽
    private int viewHeight; // view高
    private int chartLeft; // 表格坐标系的x起点
    private int chartBottom; // 表格坐标系的y起点
    private Rect xLabelBounds;
    private RectF tooltipRect;
    private VelocityTracker velocityTracker;
    private int lastX;
    private int lastY;
    private float lastTouchX;

    /**
     * These are defaults that XML attributes can override; dpToPx and spToPx work in field
     * initializers because those run after the View constructor has set the context.
     */
    private int axisColor = 0xffe2e2e2;
    private int strokeWidth = dpToPx(1);
    private int labelColor = 0xff7e7e7e;
    private int labelTextSize = spToPx(12);

    /**
     * onDraw also overwrites this with each series' nonzero color, so a series whose color is 0
     * takes the color of the series drawn before it; colors red then 0 draw both series red.
     */
    private int lineColor = 0xff02bbb7;
    private int pointSpacing = dpToPx(50);
    private int backgroundColor = 0xffffffff;
    /**
     * X position of the first data point; every point i sits at originX + pointSpacing * i, and
     * drags shift this value to scroll the chart.
     */
    private float originX;
    private boolean trackVelocity = false;
    /**
     * Set by refresh() so the next onLayout recomputes the margins even when the view size did not
     * change.
     */
    private boolean valuesChanged = false;
    private List<String> xValues = new ArrayList<>();
    private List<Integer> yValues = new ArrayList<>();
    private List<FloatTipConfig> lines = new ArrayList<>();
    /**
     * One-based index of the selected x label; onDraw reads xValues at selectIndex - 1, so it must
     * stay between 1 and the x label count whenever series exist.
     */
    private int selectIndex = 1;
    /**
     * Series whose value sets the height of the selection marker.
     */
    private int selectedLineIndex = 0;


    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        // The paints read strokeWidth, the colors and the text size, so they are built only after
        // the attributes have overridden the defaults.
        initPaints();
    }

    private void initPaints() {
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(strokeWidth);
        axisPaint.setStrokeCap(Paint.Cap.ROUND);
        axisPaint.setColor(axisColor);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setColor(labelColor);
        labelPaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setColor(lineColor);
        pointPaint.setStyle(Paint.Style.STROKE);

        tooltipPaint = new Paint();
        tooltipPaint.setAntiAlias(true);
        tooltipPaint.setStrokeCap(Paint.Cap.ROUND);
        tooltipPaint.setStrokeWidth(dpToPx(1));
        tooltipPaint.setColor(0xffffffff);
        tooltipPaint.setStyle(Paint.Style.FILL);

        tooltipTextPaint = new TextPaint();
        tooltipTextPaint.setAntiAlias(true);
        tooltipTextPaint.setStrokeWidth(strokeWidth);
        tooltipTextPaint.setStrokeCap(Paint.Cap.ROUND);
        tooltipTextPaint.setColor(0xff000000);
        tooltipTextPaint.setStyle(Paint.Style.FILL);

        tooltipRect = new RectF();

    }

    /**
     * Each case number is an index into the chartView styleable, so the cases must follow the
     * attribute order declared there.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.chartView, defStyleAttr, 0);
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                case 0: // 背景色
                    backgroundColor = array.getColor(attr, backgroundColor);
                    break;
                case 1: // 点间距
                    // Applying COMPLEX_UNIT_PX returns the value unchanged, so the fallback is the
                    // current pixel default.
                    pointSpacing = (int) array.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, pointSpacing, getResources()
                                    .getDisplayMetrics()));
                    break;
                case 2: // 是否跟踪滑动速度
                    trackVelocity = array.getBoolean(attr, trackVelocity);
                    break;
                case 3: // 折线颜色
                    lineColor = array.getColor(attr, lineColor);
                    break;
                case 4: // 坐标轴颜色
                    axisColor = array.getColor(attr, axisColor);
                    break;
                case 5: // 线宽
                    strokeWidth = (int) array.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, strokeWidth, getResources().getDisplayMetrics()));
                    break;
                case 6: // 刻度文字颜色
                    labelColor = array.getColor(attr, labelColor);
                    break;
                case 7: // 刻度文字大小
                    labelTextSize = (int) array.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, labelTextSize, getResources().getDisplayMetrics()));
                    break;
                default:
                    break;
            }
        }
        // Returns the typed array for reuse, so it has to come after the last read.
        array.recycle();
    }

    /**
     * 计算view、x坐标轴和y坐标轴相关属性
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs when the size changes, or after refresh() when new values may need other room.
        if (changed || valuesChanged) {
            valuesChanged = false;
            viewWidth = getWidth();
            viewHeight = getHeight();
            // The "000" width is a floor, so the left margin fits at least three digits even when
            // the y labels are shorter or there are none.
            Rect yLabelBounds = measureText("000", labelPaint);
            int yMaxWidth = yLabelBounds.width();
            for (int i = 0; i < yValues.size(); i++) {
                Rect temp = measureText("" + yValues.get(i), labelPaint);
                if (temp.width() > yMaxWidth) {
                    yMaxWidth = temp.width();
                }
            }
            //dpToPX(4) 标线和原点的间隔
            int tem = dpToPx(4);
            int labelGap = dpToPx(6);
            // The left margin is a 4dp gap, the widest y label, another 4dp gap and the axis
            // stroke; at density 1 with a 24 px label and a 1 px stroke, chartLeft = 4 + 24 + 4 +
            // 1 = 33.
            chartLeft = tem + yMaxWidth + tem + strokeWidth;
            xLabelBounds = measureText("000", labelPaint);
            int xMaxHeight = xLabelBounds.height();
            for (int i = 0; i < xValues.size(); i++) {
                Rect xRect = measureText("" + xValues.get(i), labelPaint);
                if (xRect.height() > xMaxHeight) {
                    xMaxHeight = xRect.height();
                }
                if (xRect.width() > xLabelBounds.width()) {
                    xLabelBounds = xRect;
                }
            }
            // Leaves room below the x axis for the tallest x label plus its gaps; at density 1,
            // height 300, label 12 and stroke 1 give 300 - 4 - 12 - 6 - 1 = 277.
            chartBottom = viewHeight - tem - xMaxHeight - labelGap - strokeWidth;
            // Discards any scroll and puts the first point one spacing right of the y axis.
            originX = chartLeft + pointSpacing;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor); //画布底色
        // The axes are drawn before the layer is saved, so their labels stay on the base canvas
        // and survive the clearing at the end.
        drawAxes(canvas);//画坐标轴 和网格
        // 切割折线图区域，紧用于显示折线图
        int layerId = canvas.saveLayer(0, 0, viewWidth, viewHeight, null,
                Canvas.ALL_SAVE_FLAG);
        //绘制折线图
        for (int i = 0; i < lines.size(); i++) {
            // A color of 0 keeps the previous lineColor.
            if (lines.get(i).getColor() != 0) {
                lineColor = lines.get(i).getColor();
            }
            drawSeries(canvas, i);
        }
        float seriesX = 0;
        float seriesY = 0;
        if (lines.size() > 0) {
            seriesX = originX + pointSpacing * (selectIndex - 1);
            // Every point maps its value as chartBottom - 0.9 * chartBottom * value / last y
            // label; with chartBottom 500, last label 100 and value 50 this gives 275, and a value
            // equal to the last label sits at 50, a tenth below the top.
            seriesY = chartBottom - (0.9f * chartBottom * lines.get(selectedLineIndex).getValueMap().get(xValues.get(selectIndex - 1))) / yValues.get(yValues.size() - 1);
        }
        //绘制白色小圆点
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).getColor() != 0) {
                lineColor = lines.get(i).getColor();
            }
            // Every pass draws at the same spot, so the last series' color is the ring left
            // visible, and the white 3dp dot on top makes the hollow center; the loop also leaves
            // pointPaint in FILL style, which the tooltip's legend dots rely on.
            pointPaint.setStyle(Paint.Style.FILL);
            pointPaint.setColor(lineColor);
            canvas.drawCircle(seriesX, seriesY, dpToPx(8), pointPaint);
            pointPaint.setStrokeWidth(dpToPx(5));
            pointPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(seriesX, seriesY, dpToPx(3), pointPaint);

        }
        //绘制气泡提示
        if (lines.size() > 0) {
            // The tooltip anchor is raised 8dp, to the top edge of the marker.
            drawTooltip(canvas, seriesX, seriesY - dpToPx(8), "" + xValues.get(selectIndex - 1));
        }
        // 切除坐标轴外的线以及 对画布的适配
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(backgroundColor);
        // CLEAR erases the layer's pixels left of the y axis, so lines and markers scrolled past
        // it vanish and the y labels drawn beneath the layer show through after the restore.
        pointPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rectF = new RectF(0, 0, chartLeft, viewHeight);
        canvas.drawRect(rectF, pointPaint);
        pointPaint.setXfermode(null);
        // 回复画布原来的样子
        canvas.restoreToCount(layerId);
    }

    // 画多条点
    private void drawSeries(Canvas canvas, int l) {
        // drawCurve reads xValues.get(0), so nothing is drawn when there are no x labels.
        if (xValues.size() > 0) {
            drawCurve(canvas, l);
            drawPoints(canvas, l);
        }
    }

    // 画折线上的点，选中位置画竖线
    private void drawPoints(Canvas canvas, int l) {
        float radius = dpToPx(3);
        for (int i = 0; i < xValues.size(); i++) {
            float pointX = originX + pointSpacing * i;
            float pointY = chartBottom - (0.9f * chartBottom * lines.get(l).getValueMap().get(xValues.get(i))) / yValues.get(yValues.size() - 1);
            // The selected column gets a full-height vertical line instead of a ring; onDraw draws
            // its marker afterwards.
            if (i == (selectIndex - 1)) {
                pointPaint.setStyle(Paint.Style.FILL);
                pointPaint.setColor(lineColor);
                canvas.drawLine(pointX, 0, pointX, chartBottom, pointPaint);
            } else {
                // Each other point gets a white fill and then a 3dp outline in the series color,
                // hiding the line under the ring; the width is reset afterwards so later strokes
                // use strokeWidth.
                pointPaint.setStyle(Paint.Style.FILL);
                pointPaint.setStrokeWidth(dpToPx(3));
                pointPaint.setColor(0xFFFFFFFF);
                canvas.drawCircle(pointX, pointY, radius, pointPaint);
                pointPaint.setStyle(Paint.Style.STROKE);
                pointPaint.setColor(lineColor);
                canvas.drawCircle(pointX, pointY, radius, pointPaint);
                pointPaint.setStrokeWidth(strokeWidth);
            }
        }
    }

    //画多条曲线
    private void drawCurve(Canvas canvas, int l) {
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(dpToPx(3));
        pointPaint.setColor(lineColor);
        Path path = new Path();
        float pointX = originX + pointSpacing * 0;
        // Each point needs a value for its x label in the series' map, and the last entry of
        // yValues serves as the chart's top value; the points are joined by straight segments.
        float pointY = chartBottom - (chartBottom * 0.9f * lines.get(l).getValueMap().get(xValues.get(0)) / yValues.get(yValues.size() - 1));
        path.moveTo(pointX, pointY);
        for (int i = 1; i < xValues.size(); i++) {
            pointX = originX + pointSpacing * i;
            pointY = chartBottom - (chartBottom * 0.9f * lines.get(l).getValueMap().get(xValues.get(i)) / yValues.get(yValues.size() - 1));
            path.lineTo(pointX, pointY);
        }
        canvas.drawPath(path, pointPaint);
        pointPaint.setStrokeWidth(strokeWidth);
    }

    //画气泡提示
    private void drawTooltip(Canvas canvas, float x, float y, String textX) {
        tooltipTextPaint.setTextSize(spToPx(10));
        tooltipTextPaint.setTextAlign(Paint.Align.LEFT);
        // The box width is measured from a fixed sample string rather than from the texts that are
        // drawn.
        Rect rect = measureText("电量：117.4", tooltipTextPaint);
        Paint.FontMetrics fm = tooltipTextPaint.getFontMetrics();
        float fontHeight = fm.bottom - fm.top; //单行字高
        // The box sits 10dp right of and 20dp below the anchor, 40dp wider than the sample, with
        // one row for the x label plus one row per series.
        tooltipRect.left = x + dpToPx(10);
        tooltipRect.top = y + dpToPx(20);
        tooltipRect.right = x + dpToPx(50) + rect.width();
        tooltipRect.bottom = y + (lines.size() + 1) * fontHeight + dpToPx(20);
        // Flips the box to the left of the anchor when it would overflow; at density 1, anchor x
        // 700, sample width 60 and view width 720 give right 810 > 720, so the box spans 590 to
        // 690.
        if (tooltipRect.right > viewWidth) {
            tooltipRect.left = x - dpToPx(50) - rect.width();
            tooltipRect.right = x - dpToPx(10);
        }
        // In the same way, the box moves above the anchor when it would cross the x axis.
        if (tooltipRect.bottom > chartBottom) {
            tooltipRect.top = y - (lines.size() + 1) * fontHeight - dpToPx(20);
            tooltipRect.bottom = y - dpToPx(20);
        }
        tooltipPaint.setColor(0xffffffff);
        tooltipPaint.setStyle(Paint.Style.FILL);
        // The shadow applies only to the fill pass and is cleared before the outline pass.
        tooltipPaint.setShadowLayer(dpToPx(4), 0, dpToPx(1), 0x14000000);
        canvas.drawRoundRect(tooltipRect, dpToPx(6), dpToPx(6), tooltipPaint);
        tooltipPaint.setColor(0x4d979797);
        tooltipPaint.setStyle(Paint.Style.STROKE);
        tooltipPaint.clearShadowLayer();
        canvas.drawRoundRect(tooltipRect, dpToPx(6), dpToPx(6), tooltipPaint);
        // This baseline makes the first row's ascent touch the top of the box.
        float px = tooltipRect.top + -fm.top;
        // centerX minus half the width is the left edge; text starts 20dp in, leaving room for the
        // legend dots at 10dp.
        canvas.drawText("" + textX, tooltipRect.centerX() - tooltipRect.width() / 2 + dpToPx(20), px, tooltipTextPaint);
        for (int i = 0; i < lines.size(); i++) {
            pointPaint.setColor(lines.get(i).getColor() == 0 ? lineColor : lines.get(i).getColor());
            canvas.drawCircle(tooltipRect.left + dpToPx(10), tooltipRect.top + fontHeight / 2 + fontHeight * (i + 1), dpToPx(5), pointPaint);
            // A null title shows only the value; otherwise the title is followed by a full-width
            // colon.
            canvas.drawText((lines.get(i).getFloatTitle() == null ? "" : lines.get(i).getFloatTitle() + "：") + lines.get(i).getValueMap().get(xValues.get(selectIndex - 1)), tooltipRect.centerX() - tooltipRect.width() / 2 + dpToPx(20), px + fontHeight * (i + 1), tooltipTextPaint);
        }
    }


    // 绘制坐标轴 y轴刻度数
    private void drawAxes(Canvas canvas) {
        // The axis lines are offset by half the stroke, so the y axis ends at chartLeft and the x
        // axis starts at chartBottom.
        int xyAxisHLabelSpacing = dpToPx(4);
        int xyAxisVLabelSpacing = dpToPx(4);
        // y轴
        canvas.drawLine(chartLeft - strokeWidth / 2, 0, chartLeft - strokeWidth / 2, chartBottom,
                axisPaint);
        // 刻度
        axisPaint.setStyle(Paint.Style.STROKE);
        // Labels are spaced evenly over 90% of chartBottom whatever their values, the same span
        // the points use for the last label; chartBottom 500 with five labels gives 112 px steps,
        // so points line up with labels only when the labels rise evenly from zero.
        int yL = (int) (0.9f * chartBottom / (yValues.size() - 1));
        for (int i = 0; i < yValues.size(); i++) {
            //刻度线
            canvas.drawLine(chartLeft, chartBottom - yL * i + +strokeWidth / 2, chartLeft + xyAxisHLabelSpacing,
                    chartBottom - yL * i + strokeWidth / 2, axisPaint);
            // 刻度文字位置
            labelPaint.setColor(labelColor);
            String textY = "" + yValues.get(i);
            Rect textBounds = measureText(textY, labelPaint);
            // Right-aligns each label 6dp left of the axis stroke and centers it vertically on its
            // tick.
            canvas.drawText(textY, 0, textY.length(), chartLeft - strokeWidth - dpToPx(2) - textBounds.width() - xyAxisHLabelSpacing,
                    chartBottom - yL * i + textBounds.height() / 2, labelPaint);
        }
        // x轴
        canvas.drawLine(chartLeft, chartBottom + strokeWidth / 2, viewWidth, chartBottom + strokeWidth / 2,
                axisPaint);
        // 刻度
        axisPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < xValues.size(); i++) {
            float itemX = originX + pointSpacing * i;
            // Labels of points scrolled left of the y axis are skipped, because the axes lie
            // outside the clearing layer.
            if (itemX >= chartLeft) {
                labelPaint.setColor(labelColor);
                canvas.drawLine(itemX, chartBottom, itemX, chartBottom - xyAxisVLabelSpacing, axisPaint);
                String textX = xValues.get(i);
                Rect textBounds = measureText(textX, labelPaint);
                canvas.drawText(textX, 0, textX.length(), itemX - textBounds.width() / 2, chartBottom
                                + strokeWidth + dpToPx(2) + textBounds.height() + xyAxisVLabelSpacing,
                        labelPaint);
            }
        }
    }

    private boolean passThroughTouch = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (passThroughTouch) {
            consumed = super.onTouchEvent(event);
        } else {
            // Claims the gesture from the parent up front; a move with more vertical than
            // horizontal travel hands it back so the parent can scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
            trackVelocity(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // lastTouchX is the reference for drag distance, while lastX and lastY,
                    // updated after every event, only decide the direction.
                    lastTouchX = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int disX = x - lastX;
                    int disY = y - lastY;
                    if (Math.abs(disY) > Math.abs(disX)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    // Dragging happens only when the points at pointSpacing don't all fit between
                    // the y axis and the right edge.
                    if ((pointSpacing * xValues.size()) > viewWidth - chartLeft) {
                        // 屏幕宽度内存不下所有数据的时候，可以滑动
                        float disXD = event.getX() - lastTouchX;
                        lastTouchX = event.getX();
                        // Dragging right stops at the start position; dragging left applies only
                        // while |originX + delta| + view width stays below chartLeft +
                        // pointSpacing * count - 1. With chartLeft 40, spacing 50, 20 points and
                        // width 720 the limit is 1039, so originX -300 (1020) is accepted and -320
                        // (1040) is not.
                        if ((originX + disXD) > (chartLeft + pointSpacing)) {
                            // 右边界
                            originX = chartLeft + pointSpacing;
                        } else if ((Math.abs(originX + disXD) + viewWidth) < (chartLeft + pointSpacing * xValues.size() - 1)) {
                            // 未到左边界，跟随滑动
                            originX = originX + disXD;
                        }
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A release selects the point near the finger even after a drag.
                    selectNearestPoint(event);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    releaseVelocityTracker();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    releaseVelocityTracker();
                    break;
                default:
                    break;
            }
            lastX = x;
            lastY = y;
        }
        return consumed;
    }

    /**
     * Horizontal velocity in pixels per second; 0 when tracking is off or the tracker has been
     * released.
     */
    private float getVelocity() {
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            return velocityTracker.getXVelocity();
        } else {
            return 0;
        }
    }

    /**
     * Tests a square extending 8dp on each side of every point, series by series; the first hit in
     * a column other than the selected one becomes the selection, so tapping another series in the
     * already selected column leaves selectedLineIndex unchanged.
     */
    private void selectNearestPoint(MotionEvent event) {
        int detection = dpToPx(8);
        float x = event.getX();
        float y = event.getY();
        for (int i = 0; i < lines.size(); i++) {
            for (int j = 0; j < xValues.size(); j++) {
                float pointX = originX + pointSpacing * j;
                float pointY = chartBottom - (0.9f * chartBottom * lines.get(i).getValueMap().get(xValues.get(j))) / yValues.get(yValues.size() - 1);
                if ((x >= (pointX - detection)) && (x <= (pointX + detection))
                        && (y >= (pointY - detection)) && (y <= (pointY + detection))) {
                    if (selectIndex != (j + 1)) {
                        selectedLineIndex = i;
                        selectIndex = j + 1;
                        invalidate();
                        return;
                    }
                }
            }
        }

    }

    /**
     * The tracker is obtained lazily, only when the attribute enables it, and is recycled on
     * release or cancel.
     */
    private void trackVelocity(MotionEvent event) {
        if (trackVelocity) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Expects a one-based index; the call redraws but does not lay out again.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * Keeps the caller's list itself; the margins follow only after refresh().
     */
    public ChartView setXValues(List<String> xValue) {
        xValues = xValue;
        return this;
    }

    public ChartView setYValues(List<Integer> yValue) {
        yValues = yValue;
        return this;
    }

    /**
     * Series are drawn in the order they were added, each later one over the earlier ones.
     */
    public ChartView addLine(FloatTipConfig chartLineOptions) {
        lines.add(chartLineOptions);
        return this;
    }

    /**
     * The flag makes onLayout recompute the margins even when the size is unchanged, and this also
     * resets the scroll to the start.
     */
    public ChartView refresh() {
        valuesChanged = true;
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * 获取文字边框
     */
    private Rect measureText(String text, Paint paint) {
        Rect rect = new Rect();
        // These are tight glyph bounds rather than the advance width, so heights differ from text
        // to text.
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero; 1dp at density 2.75 gives 3.25, which truncates to 3.
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    private int spToPx(int sp) {
        // Uses the same rounding with the scaled density, so text sizes follow the user's font
        // scale.
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + (sp >= 0 ? 0.5f : -0.5f));
    }
}
