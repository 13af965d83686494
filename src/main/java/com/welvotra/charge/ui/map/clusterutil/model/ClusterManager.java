package com.welvotra.charge.ui.map.clusterutil.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.welvotra.charge.ui.map.clusterutil.ClusterPointHolder.ClusterPoint;
import com.welvotra.charge.ui.map.clusterutil.ClusterPointHolder.ClusterPointConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups map items into clusters and draws them as markers. Items whose projected points share a
 * grid cell of CELL_SIZE_DP at the current zoom form one cluster, placed at their mean position.
 * A single item is drawn with its own icon, a group as a circle with its size. Register it as
 * the map's status listener so a zoom change regroups the items.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {

    /**
     * Told about a tap on a marker that stands for one item. Taps on a group zoom in on it.
     */
    public interface ClusterClickListener<T extends ClusterItem> {
        boolean onMarkerClick(T item, Marker marker);
    }

    private static final float CELL_SIZE_DP = 60;
    private static final float MAX_ZOOM = 21;
    /**
     * How many zoom levels a tap on a group zooms in.
     */
    private static final float ZOOM_STEP = 2;

    private final BaiduMap map;
    private final float density;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, StaticCluster<T>> clustersByMarker = new HashMap<>();
    private final Map<Integer, BitmapDescriptor> groupIcons = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ClusterClickListener<T> clusterClickListener;
    private boolean clusterPending;
    private float clusteredZoom = -1;

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
        this.density = context.getResources().getDisplayMetrics().density;
        map.setOnMarkerClickListener(this);
    }

    public void setOnClusterClickListener(ClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    /**
     * A null item, as the map passes for sites of an unknown state, is skipped.
     */
    public void addItem(T item) {
        if (item != null) {
            items.add(item);
        }
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Regroups and redraws on the main thread. Calls made before it runs are merged into one, so
     * adding items one by one with a cluster() call each costs a single redraw.
     */
    public void cluster() {
        if (clusterPending) {
            return;
        }
        clusterPending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                clusterPending = false;
                float zoom = map.getMapStatus().zoom;
                render(computeClusters(zoom));
                clusteredZoom = zoom;
            }
        });
    }

    private List<StaticCluster<T>> computeClusters(float zoom) {
        ClusterPointConverter converter = new ClusterPointConverter(256 * Math.pow(2, zoom));
        double cellSize = CELL_SIZE_DP * density;
        Map<Long, StaticCluster<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            ClusterPoint point = converter.toPoint(item.getPosition());
            long column = (long) Math.floor(point.x / cellSize);
            long row = (long) Math.floor(point.y / cellSize);
            Long key = (column << 32) ^ (row & 0xffffffffL);
            StaticCluster<T> cluster = cells.get(key);
            if (cluster == null) {
                cluster = new StaticCluster<>();
                cells.put(key, cluster);
            }
            cluster.add(item);
        }
        return new ArrayList<>(cells.values());
    }

    private void render(List<StaticCluster<T>> clusters) {
        for (Marker marker : clustersByMarker.keySet()) {
            marker.remove();
        }
        clustersByMarker.clear();
        for (StaticCluster<T> cluster : clusters) {
            BitmapDescriptor icon = cluster.getSize() == 1
                    ? cluster.items.get(0).getIcon() : groupIcon(cluster.getSize());
            MarkerOptions options = new MarkerOptions().position(cluster.getPosition()).icon(icon).zIndex(5);
            Marker marker = (Marker) map.addOverlay(options);
            clustersByMarker.put(marker, cluster);
        }
    }

    /**
     * A blue disc with the group size in white, cached per size.
     */
    private BitmapDescriptor groupIcon(int size) {
        BitmapDescriptor icon = groupIcons.get(size);
        if (icon == null) {
            int diameter = (int) (40 * density);
            Bitmap bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#CC1E88E5"));
            canvas.drawCircle(diameter / 2f, diameter / 2f, diameter / 2f, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = diameter / 2f - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(size), diameter / 2f, baseline, paint);
            icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            groupIcons.put(size, icon);
        }
        return icon;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StaticCluster<T> cluster = clustersByMarker.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1) {
            return clusterClickListener != null
                    && clusterClickListener.onMarkerClick(cluster.items.get(0), marker);
        }
        float zoom = Math.min(map.getMapStatus().zoom + ZOOM_STEP, MAX_ZOOM);
        MapStatus status = new MapStatus.Builder().target(cluster.getPosition()).zoom(zoom).build();
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
        return true;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    /**
     * Panning keeps the grid, so only a zoom change regroups.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (mapStatus.zoom != clusteredZoom) {
            cluster();
        }
    }

    /**
     * A group of items at the mean of their positions.
     */
    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items = new ArrayList<>();
        private double latitudeSum;
        private double longitudeSum;

        void add(T item) {
            items.add(item);
            latitudeSum += item.getPosition().latitude;
            longitudeSum += item.getPosition().longitude;
        }

        @Override
        public LatLng getPosition() {
            return new LatLng(latitudeSum / items.size(), longitudeSum / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return Collections.unmodifiableList(items);
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
