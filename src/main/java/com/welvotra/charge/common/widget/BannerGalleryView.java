/*
 * Endless, auto-scrolling image banner built on Gallery. setup must run once before use: it
 * creates one ImageView per URL or resource id, installs the adapter, indicators and listeners,
 * and starts the timer. With two or more images the adapter reports Integer.MAX_VALUE items and
 * maps each position back with a modulo, so the gallery can keep moving one way. A Timer posts to
 * a Handler that advances one item. Touches pause and resume that timer, and selection changes
 * keep the dot and number indicators in step with currentIndex.
 */
package com.welvotra.charge.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.util.ImageLoader;
import com.zcsy.sdk.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页Banner
 */
public class BannerGalleryView extends Gallery implements View.OnTouchListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener {
    private Context context;
    /**
     * Only one source is used: imageUrls when it is non-null, otherwise adsId, which then must be
     * non-null.
     */
    private String[] imageUrls;
    private int[] adsId;
    /**
     * Auto-scroll period in milliseconds, passed to Timer.schedule; zero or less turns auto scroll
     * off.
     */
    private int switchTime;
    private LinearLayout ovalLayout;
    private LinearLayout numLayout;
    private TextView currentNumText;
    private TextView totalNumText;

    /**
     * Drawable resource ids for the highlighted dot and for the other dots.
     */
    private int focusedId;
    private int normalId;
    private int currentIndex = 0; // 当前图片的索引号
    /**
     * Index of the dot that is currently highlighted, so onItemSelected can reset it before
     * highlighting the new one.
     */
    private int lastIndex = 0; // 上一张图片的索引号
    private Timer timer;
    private List<ImageView> imageViews;
    private int imageHeight;
    private OnBannerItemClickListener itemClickListener;
    /**
     * Paging touch slop in pixels. dispatchTouchEvent uses it to tell vertical drags from
     * horizontal ones.
     */
    private int touchSlop;                // 滑动的最小距离 

    // 定义一个ScaleType类型的变量scaleType
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    public BannerGalleryView(Context context) {
        super(context);
    }

    public BannerGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerGalleryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 
     * 初始化BannerGalleryView
     */
    public void setup(Context context, String[] imageUrls, int[] adsId, int switchTime, LinearLayout ovalLayout,
            LinearLayout numLayout, int focusedId, int normalId, ImageView.ScaleType scaleType, int imageHeight) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.adsId = adsId;
        this.switchTime = switchTime;
        this.ovalLayout = ovalLayout;
        this.numLayout = numLayout;
        this.focusedId = focusedId;
        this.normalId = normalId;
        this.scaleType = scaleType;
        // The height arrives in dp and is stored in pixels for the gallery and for every image.
        this.imageHeight = DensityUtil.dip2px(getContext(), imageHeight);

        // 获取系统定义的滑动最小距离
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);

        createImageViews();

        BannerAdapter adapter = new BannerAdapter();
        this.setAdapter(adapter);

        // getLayoutParams must already be non-null, so the view needs layout params, such as those
        // it gets when inflated from XML, before setup runs.
        this.getLayoutParams().height = this.imageHeight;
        this.setOnItemClickListener(this);
        this.setOnTouchListener(this);
        this.setOnItemSelectedListener(this);
        this.setSoundEffectsEnabled(false);         // 关闭点击音效
        this.setAnimationDuration(700);
        this.setUnselectedAlpha(1f);
        this.setSpacing(0);
        // Starts at a multiple of the image count near the middle, so the first image shows and
        // users can scroll both ways. With 3 images: 2147483647 / 2 = 1073741823, / 3 = 357913941,
        // * 3 = 1073741823, which is 0 mod 3. With one image the count is 1 and the selection is
        // 0. An empty list makes the division throw ArithmeticException.
        this.setSelection(getCount() / 2 / imageViews.size() * imageViews.size());
        this.setFocusableInTouchMode(true);

        // Both indicators read imageViews.size(), so they are built only after createImageViews.
        createOvalIndicators();
        createNumIndicator();
        startAutoScroll();
    }

    private void createImageViews() {
        imageViews = new ArrayList<ImageView>();
        // len comes from imageUrls when present, otherwise from adsId; if both are null this
        // throws NullPointerException.
        int len;
        if (imageUrls != null) {
            len = imageUrls.length;
        } else {
            len = adsId.length;
        }

        for (int i = 0; i < len; i++) {
            ImageView imageview = new ImageView(context);
            imageview.setScaleType(scaleType);
            imageview.setLayoutParams(new Gallery.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // The params just set are read back so their WRAP_CONTENT height can be replaced by
            // the pixel height from setup.
            Gallery.LayoutParams l = (Gallery.LayoutParams) imageview.getLayoutParams();
            l.height = this.imageHeight;

            if (imageUrls == null) {
                imageview.setImageResource(adsId[i]);
            } else {
                ImageLoader.getInstance().loadWithContext(context, imageUrls[i], imageview,
                        R.drawable.pile_detail_default);
            }
            imageViews.add(imageview);
        }
    }

    private void createOvalIndicators() {
        // One or no image gets no dots, and the dot row collapses to zero height.
        if (ovalLayout != null && imageViews.size() < 2) {
            ovalLayout.removeAllViews();
            ovalLayout.getLayoutParams().height = 0;
        } else if (ovalLayout != null) {
            ovalLayout.removeAllViews();
            // Dot size and margins come from the row's layout height, which must be a fixed pixel
            // value. A 20 px row gives 14 px dots with 4 px side margins.
            int Ovalheight = (int) (ovalLayout.getLayoutParams().height * 0.7);
            int Ovalmargin = (int) (ovalLayout.getLayoutParams().height * 0.2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Ovalheight, Ovalheight);
            layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 4);
            for (int i = 0; i < imageViews.size(); i++) {
                View v = new View(context);
                v.setLayoutParams(layoutParams);
                v.setBackgroundResource(normalId);
                ovalLayout.addView(v);
            }
            // The first dot starts highlighted, which matches lastIndex 0.
            ovalLayout.getChildAt(0).setBackgroundResource(focusedId);
        }

    }

    private void createNumIndicator() {
        if (numLayout != null) {
            numLayout.removeAllViews();
            currentNumText = new TextView(context);
            currentNumText.setTextSize(11);
            currentNumText.setTextColor(getResources().getColor(R.color.white));
            totalNumText = new TextView(context);
            totalNumText.setTextSize(9);
            totalNumText.setTextColor(getResources().getColor(R.color.white));

            // Starts at 1 because setup selects a position that is 0 modulo the image count.
            currentNumText.setText("1");
            totalNumText.setText("/" + imageViews.size());

            numLayout.addView(currentNumText);
            numLayout.addView(totalNumText);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int kEvent;
        // A fling counts as rightward only when it ends more than 50 px right of where it began.
        // Anything else, including a short or vertical fling, moves to the next image. Sending a
        // key event makes Gallery move exactly one item.
        if (isSwipeRight(e1, e2)) { // Check if swipe occurred to the right
            kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
        } else { // Otherwise, swipe occurred to the left
            kEvent = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(kEvent, null);
        // Returning true without calling super means Gallery's own momentum fling never runs.
        return true;

    }

    private boolean isSwipeRight(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX() + 50;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A down or move pauses auto scroll, and lifting or cancelling resumes it. Returning false
        // lets Gallery still handle the touch.
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
        return false;
    }

    /**
     * 选择效果
     */
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Adapter positions are very large, so the modulo gives the real image index: position
        // 1073741824 with 3 images is index 1.
        currentIndex = position % imageViews.size();
        if (ovalLayout != null && imageViews.size() > 1) {
            // Needs one dot per image, which createOvalIndicators supplies whenever there are two
            // or more images.
            ovalLayout.getChildAt(lastIndex).setBackgroundResource(normalId);
            ovalLayout.getChildAt(currentIndex).setBackgroundResource(focusedId);
            lastIndex = currentIndex;
        }

        if (numLayout != null && imageViews.size() > 0) {
            currentNumText.setText("" + (currentIndex + 1));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    class BannerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero or one image is reported as-is so it does not scroll endlessly; otherwise the
            // count is effectively unbounded.
            return imageViews.size() < 2 ? imageViews.size() : Integer.MAX_VALUE;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Hands back the same ImageView instances on every pass through the list and ignores
            // convertView. Each image view therefore serves every position that maps to it.
            return imageViews.get(position % imageViews.size());
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        if (itemClickListener != null) {
            // Reports currentIndex, the real image index from the last selection, rather than the
            // raw adapter position.
            itemClickListener.onBannerClick(currentIndex);
        }
    }

    public void setMyOnItemClickListener(OnBannerItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the field is cleared and startAutoScroll
     * creates a new one.
     */
    public void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void startAutoScroll() {
        // The guard keeps at most one timer running and skips auto scroll for one image or a
        // non-positive period. The first tick comes one period after starting.
        if (timer == null && imageViews.size() > 1 && switchTime > 0) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's background thread, so it only sends a
                    // message. The Handler then moves the gallery on the thread that created this
                    // view.
                    autoScrollHandler.sendMessage(autoScrollHandler.obtainMessage(1));
                }
            }, switchTime, switchTime);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 22 is KeyEvent.KEYCODE_DPAD_RIGHT, so each tick advances one image, as a leftward
            // fling does.
            onScroll(null, null, 1, 0);
            onKeyDown(22, null);
        }

    };

    public interface OnBannerItemClickListener {
        public void onBannerClick(int position);
    }

    /**
     * Touch coordinates from the previous event, used to measure each move's change.
     */
    float lastX;
    float lastY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only while the first image shows may the parent take the gesture. A leftward move whose
        // x change exceeds twice its y change stays here: 30 px left and 10 px down gives 15 > 10.
        // A vertical move past touchSlop with little horizontal motion lets the parent intercept.
        // On every other image the parent is told not to intercept.
        if (currentIndex == 0) {
            float x = ev.getX();
            float y = ev.getY();

            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE: {

                    float xDiff = Math.abs(x - lastX);
                    float yDiff = Math.abs(y - lastY);

                    // 向左滑动且横向位移明显大于纵向位移
                    if (xDiff > 0 && x - lastX < 0 && 0.5F * xDiff > yDiff) {
                        // 告诉父View不要拦截本view事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (yDiff > touchSlop && xDiff < touchSlop) {
                        // 允许父View拦截事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }

                    break;
                }

                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            // Saved on every event, including down, so the first move is measured from the
            // touch-down point.
            lastX = x;
            lastY = y;
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(ev);
    }
}
