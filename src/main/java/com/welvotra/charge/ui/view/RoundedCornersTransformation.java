/*
 * Glide transformation that paints the bitmap through a shader as a rounded rectangle on a
 * same-sized canvas, so the corners outside the curve stay transparent. The radius is converted to
 * pixels once, in the constructor.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角变换。半径以 dp 计；0 时图片原样返回。半径超过短边一半时画成圆（或胶囊形）。
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private final float radius;

    public RoundedCornersTransformation(Context context, int radiusDp) {
        super(context);
        // For example, 8 dp on a density-3 screen gives a 24 px radius.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (radius <= 0) {
            return toTransform;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size, not outWidth and outHeight. A pooled bitmap of that
        // size is reused when available; otherwise a new one is made.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // A reused bitmap may still hold old pixels, so it is cleared to transparent before
        // drawing.
        result.eraseColor(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide puts this id into its cache key, so different radii are cached separately.
        return "RoundedCornersTransformation(radius=" + radius + ")";
    }
}
