/*
 * Builds a title bar in code: a back button on the left, a right area with optional text and icon,
 * and a single-line title centred between them. Setters return the bar so calls can be chained.
 * When the status bar mode type is 102, changing the background colour, the icon mode or the type
 * itself copies the bar's colour and icon contrast onto the hosting activity's window. The bar
 * finds that activity by unwrapping its context.
 */
package com.welvotra.charge.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧返回键、居中标题、右侧文字或图标。子视图在代码中创建，布局里只需放一个
 * R.id.titleBar。只要状态栏模式为 102，标题栏就把自己的背景色设给状态栏。
 */
public class TitleBarView extends RelativeLayout {

    /**
     * 状态栏取标题栏背景色。BaseActivity 在布局未指定模式时设为该值。
     */
    public static final int STATUS_BAR_MODE_TINT = 102;

    /**
     * setMode 的取值：0 为浅色状态栏图标（深色或透明标题栏），1 为深色图标（默认的浅色标题栏）。
     */
    public static final int MODE_LIGHT_ICONS = 0;
    public static final int MODE_DARK_ICONS = 1;

    private ImageView leftView;
    private TextView titleView;
    private LinearLayout rightLayout;
    private TextView rightTextView;
    private ImageView rightImageView;

    /** -1 means not set yet. */
    private int statusBarModeType = -1;
    /**
     * Starts with dark status bar icons, which suit the default white background.
     */
    private int mode = MODE_DARK_ICONS;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and converted to pixels by dp(), so the layout scales with screen
        // density.
        int padding = dp(12);

        leftView = new ImageView(context);
        leftView.setId(View.generateViewId());
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        leftView.setPadding(padding, 0, padding, 0);
        // The default back icon is drawn in code with a 2dp stroke; setLeftIcon replaces it.
        leftView.setImageDrawable(new BackArrowDrawable(Color.parseColor("#333333"), dp(2)));
        // The back button is 44dp wide, as tall as the bar, and pinned to the left edge.
        LayoutParams leftParams = new LayoutParams(dp(44), LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, leftParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(padding, 0, padding, 0);
        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setTextColor(Color.parseColor("#333333"));
        // Both right children start hidden. setRightText and setRightImage show them, and nothing
        // in this class hides them again.
        rightTextView.setVisibility(GONE);
        rightLayout.addView(rightTextView);
        rightImageView = new ImageView(context);
        rightImageView.setVisibility(GONE);
        rightLayout.addView(rightImageView);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // Keeps a long title clear of the back button on both sides, so it stays centred.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        // The title is added last, so it draws over the side views where they overlap.
        addView(titleView, titleParams);

        // A background from the layout is kept; only a bar without one turns white. This call goes
        // through the overriding setBackgroundColor, but the mode type is still -1 here, so the
        // status bar is not touched.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setMinimumHeight(dp(48));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content bar gets the standard 48dp height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Both AT_MOST and UNSPECIFIED become exactly 48dp. Only an exact height from the
            // parent is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TitleBarView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TitleBarView setTitle(@StringRes int resId) {
        titleView.setText(resId);
        return this;
    }

    /**
     * setTitleText and setTitleRes only forward to setTitle.
     */
    public TitleBarView setTitleText(String title) {
        return setTitle(title);
    }

    public TitleBarView setTitleText(@StringRes int resId) {
        return setTitle(resId);
    }

    public TitleBarView setTitleRes(@StringRes int resId) {
        return setTitle(resId);
    }

    public TitleBarView setTitleVisible(boolean visible) {
        // GONE removes the title from layout rather than just hiding its text.
        titleView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBarView setLeftIcon(@DrawableRes int resId) {
        leftView.setImageResource(resId);
        return this;
    }

    public TitleBarView setLeftVisible(boolean visible) {
        leftView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * 返回键点击
     */
    public TitleBarView setOnBackClickListener(OnClickListener listener) {
        // Without a listener set here, tapping the back button does nothing; the bar does not
        // close the activity itself.
        leftView.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setRightText(String text) {
        rightTextView.setText(text);
        // Any text, even an empty string, makes the text view visible.
        rightTextView.setVisibility(VISIBLE);
        return this;
    }

    public TitleBarView setRightTextColor(int color) {
        rightTextView.setTextColor(color);
        return this;
    }

    public TitleBarView setRightImage(@DrawableRes int resId) {
        rightImageView.setImageResource(resId);
        // Text and image can be shown together; they sit side by side in the horizontal right
        // area.
        rightImageView.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Padding of the right-hand area, in pixels.
     */
    public TitleBarView setRightPadding(int left, int top, int right, int bottom) {
        rightLayout.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * 右侧文字和图标共用一个点击区域
     */
    public TitleBarView setRightClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
        return this;
    }

    /**
     * 状态栏图标模式，见 MODE_LIGHT_ICONS / MODE_DARK_ICONS
     */
    public TitleBarView setMode(int mode) {
        // The mode is always stored but only takes effect in mode type 102. A mode set earlier is
        // applied once the type becomes 102.
        this.mode = mode;
        applyStatusBar();
        return this;
    }

    public int getStatusBarModeType() {
        return statusBarModeType;
    }

    public void setStatusBarModeType(int statusBarModeType) {
        // Setting 102 applies the colours immediately. Setting another value afterwards leaves the
        // window as it was last set, because applyStatusBar then returns early.
        this.statusBarModeType = statusBarModeType;
        applyStatusBar();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden so that a colour change in mode type 102 also changes the status bar.
        super.setBackgroundColor(color);
        applyStatusBar();
    }

    /**
     * In mode 102 the window's status bar takes this bar's background colour and the icon
     * colour follows setMode. Other modes leave the status bar alone.
     */
    private void applyStatusBar() {
        if (statusBarModeType != STATUS_BAR_MODE_TINT) {
            return;
        }
        Activity activity = findActivity(getContext());
        // A context with no activity in its wrapper chain, such as an application context, skips
        // tinting.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        Drawable background = getBackground();
        // Only a plain colour background is copied. With a gradient or image background the status
        // bar colour stays as it was, but the icon flag below is still updated.
        if (background instanceof ColorDrawable) {
            window.setStatusBarColor(((ColorDrawable) background).getColor());
        }
        View decor = window.getDecorView();
        // Starting from the current flags changes only the light-status-bar bit and keeps every
        // other system UI flag.
        int flags = decor.getSystemUiVisibility();
        if (mode == MODE_LIGHT_ICONS) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // This flag makes the system draw dark status bar icons, for use over a light bar.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static Activity findActivity(Context context) {
        // Follows getBaseContext through the wrappers until it meets an Activity or a context that
        // is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 12dp at density
        // 1.33 is 15.96, which becomes 16 rather than 15.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 默认返回键：一个 "<" 形的折线
     */
    private static class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        BackArrowDrawable(int color, int strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The intrinsic size is nine stroke widths, so the 2dp stroke used here gives an 18dp
            // square for the ImageView to centre.
            size = strokeWidth * 9;
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            // The arrow spans the middle 40% of the width and 80% of the height, with its tip on
            // the left.
            float left = getBounds().left + w * 0.3f;
            float right = getBounds().left + w * 0.7f;
            float cy = getBounds().top + h / 2f;
            // Round caps make the two strokes meet smoothly at the tip.
            canvas.drawLine(right, cy - h * 0.4f, left, cy, paint);
            canvas.drawLine(left, cy, right, cy + h * 0.4f, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because only the two lines are painted and the rest of the bounds stays
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
