/*
 * Glide hands each loaded bitmap to setResource, which sets the ImageView's height from its width
 * and the ratio, then wraps the bitmap in a RoundedBitmapDrawable with the radius converted from
 * dp once in the constructor.
 */
package com.welvotra.charge.util;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide 目标：把位图画成圆角，并按宽高比（宽 / 高）设置 ImageView 的高度。
 * aspectRatio 不大于 0 或视图还没有宽度时不改高度。
 */
public class RoundedBitmapTarget extends BitmapImageViewTarget {
    private final float radius;
    private final float aspectRatio;

    public RoundedBitmapTarget(ImageView view, int radiusDp, float aspectRatio) {
        super(view);
        // Example: 4 dp at density 3 gives a 12 px radius.
        this.radius = radiusDp * view.getResources().getDisplayMetrics().density;
        this.aspectRatio = aspectRatio;
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource == null) {
            view.setImageDrawable(null);
            return;
        }
        int width = view.getWidth();
        if (aspectRatio > 0 && width > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Example: width 600 and ratio 1.5 give height 400; the cast drops any fraction.
            params.height = (int) (width / aspectRatio);
            view.setLayoutParams(params);
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
        drawable.setCornerRadius(radius);
        view.setImageDrawable(drawable);
    }
}
