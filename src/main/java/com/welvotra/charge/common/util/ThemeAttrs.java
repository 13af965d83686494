/*
 * Looks up the style that the theme attribute skin_bottom_bar_item_img_height_padding points to
 * and reads the dimension attribute resId from it in pixels.
 */
package com.welvotra.charge.common.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.welvotra.charge.R;

public class ThemeAttrs {
    public static int getThemeDimension(Context context,int resId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.skin_bottom_bar_item_img_height_padding, typedValue, true);
        TypedArray array = context.obtainStyledAttributes(typedValue.resourceId, new int[]{resId});
        // -1 is returned when that style does not define resId.
        int size = array.getDimensionPixelSize(0, -1);
        array.recycle();
        return size;
    }
}
