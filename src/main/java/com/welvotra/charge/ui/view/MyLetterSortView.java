/*
 * Draws a column of letters in equal-height cells and maps a touch's y position to a cell index.
 * The touched cell is stored in choose, highlighted, and reported to the listener only when it
 * differs from the last one. Lifting or cancelling the touch clears the highlight.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条。按下或滑过某个字母时回调一次该字母，同一字母不重复回调。
 * 类型 1（默认）为 A–Z 加 "#"，类型 2 只有 A–Z。
 */
public class MyLetterSortView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS_WITH_HASH = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Type 2 switches to a shorter copy of this array; any other type shares the static array
     * itself.
     */
    private String[] letters = LETTERS_WITH_HASH;
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted letter, or -1 when none is pressed.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLetterSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setType(int type) {
        if (type == 2) {
            letters = new String[LETTERS_WITH_HASH.length - 1];
            // Copying length minus one entries from the start drops only the trailing "#", leaving
            // 26 letters.
            System.arraycopy(LETTERS_WITH_HASH, 0, letters, 0, letters.length);
        } else {
            letters = LETTERS_WITH_HASH;
        }
        choose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = (float) getHeight() / letters.length;
        // Text is 80% of a cell's height, capped at 12sp. For example, a 540 px bar with 27
        // letters has 20 px cells, so the text is 16 px unless 12sp is smaller.
        paint.setTextSize(Math.min(cellHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3F8CFF") : Color.parseColor("#666666"));
            // Subtracting half of ascent plus descent centres the glyphs on the cell's middle
            // line.
            float y = cellHeight * i + cellHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With 27 letters on a 540 px bar, y = 250 gives 250 / 540 * 27 = 12.5, truncated to 12. A
        // drag below the bar gives 27 or more and is ignored below.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                if (index >= 0 && index < letters.length && index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true claims the whole gesture, so later moves and the final up reach this
        // view.
        return true;
    }
}
