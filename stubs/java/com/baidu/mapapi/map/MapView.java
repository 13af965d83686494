// A plain stand-in for the Baidu map SDK (a map renderer), which is not rebuilt here.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * The map view. It draws the markers and the location dot over a plain background, projecting
 * points the Web Mercator way (256dp for the world at zoom 0). Children: 0 the map surface, 1 the
 * logo, 2 the zoom buttons. A tap on a marker reaches the map's marker click listener.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map;
    private final MapSurface surface;
    private final View zoomControls;
    private boolean paused;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
        surface = new MapSurface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView logo = new TextView(context);
        logo.setText("Baidu 地图");
        logo.setTextColor(Color.GRAY);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));

        LinearLayout zoom = new LinearLayout(context);
        zoom.setOrientation(LinearLayout.VERTICAL);
        zoom.addView(zoomButton(context, "+", 1));
        zoom.addView(zoomButton(context, "-", -1));
        addView(zoom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        zoomControls = zoom;
    }

    private Button zoomButton(Context context, String text, final int step) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.getMapStatus().zoom + step)));
        return button;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /** Drawing resumes, showing every change made while paused. */
    public void onResume() {
        paused = false;
        surface.invalidate();
    }

    /** Drawing stops until onResume; the map still takes changes. */
    public void onPause() {
        paused = true;
    }

    /** Drops every overlay and listener; the view stays blank afterwards. */
    public void onDestroy() {
        map.clear();
    }

    void redraw() {
        if (!paused) {
            surface.invalidate();
        }
    }

    /**
     * Draws the map and finds the marker under a tap.
     */
    private class MapSurface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density = getResources().getDisplayMetrics().density;
        private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        private float downX;
        private float downY;

        MapSurface(Context context) {
            super(context);
            // Unlike the Baidu SDK, which draws map tiles under its overlays, this stub paints
            // only this flat colour, so no streets or place names ever appear beneath the markers
            // and the location dot.
            setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        }

        private double worldSize() {
            return 256 * density * Math.pow(2, map.getMapStatus().zoom);
        }

        private PointF toScreen(LatLng point) {
            double world = worldSize();
            LatLng centre = map.getMapStatus().target;
            double x = (mercatorX(point.longitude) - mercatorX(centre.longitude)) * world;
            double y = (mercatorY(point.latitude) - mercatorY(centre.latitude)) * world;
            return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y));
        }

        private double mercatorX(double longitude) {
            return (longitude + 180) / 360;
        }

        private double mercatorY(double latitude) {
            double sin = Math.sin(Math.toRadians(latitude));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        private RectF iconRect(Marker marker) {
            Bitmap bitmap = marker.getIcon().getBitmap();
            PointF p = toScreen(marker.getPosition());
            return new RectF(p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(),
                    p.x + bitmap.getWidth() / 2f, p.y);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (Overlay overlay : map.sortedOverlays()) {
                if (overlay instanceof Marker) {
                    Marker marker = (Marker) overlay;
                    RectF rect = iconRect(marker);
                    canvas.drawBitmap(marker.getIcon().getBitmap(), rect.left, rect.top, paint);
                }
            }
            MyLocationData data = map.getLocationData();
            if (data != null) {
                PointF p = toScreen(new LatLng(data.latitude, data.longitude));
                MyLocationConfiguration config = map.getLocationConfiguration();
                if (config != null && config.customMarker != null) {
                    Bitmap bitmap = config.customMarker.getBitmap();
                    canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight() / 2f, paint);
                } else {
                    double metresPerPixel = Math.cos(Math.toRadians(data.latitude)) * 2 * Math.PI * 6378137 / worldSize();
                    paint.setColor(Color.argb(0x40, 0x30, 0x80, 0xF0));
                    canvas.drawCircle(p.x, p.y, (float) (data.accuracy / metresPerPixel), paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(p.x, p.y, 8 * density, paint);
                    paint.setColor(Color.rgb(0x30, 0x80, 0xF0));
                    canvas.drawCircle(p.x, p.y, 6 * density, paint);
                }
            }
        }

        /**
         * Only a short tap is acted on here: dragging or pinching neither pans nor zooms the map,
         * unlike the Baidu SDK, where those gestures move and zoom it by default.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP
                    && Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                List<Marker> markers = map.getMarkers();
                for (int i = markers.size() - 1; i >= 0; i--) {
                    if (iconRect(markers.get(i)).contains(event.getX(), event.getY())) {
                        map.performMarkerClick(markers.get(i));
                        break;
                    }
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
