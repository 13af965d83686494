// A plain stand-in for the Baidu map SDK (a map renderer), which is not rebuilt here.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * The picture of a marker.
 */
public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
