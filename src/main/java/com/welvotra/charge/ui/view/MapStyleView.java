/*
 * Embeds a map view in a layout and zooms it to level 18 on creation. Callers drop a single
 * location marker on it with addMarker, which also recenters the map there. A styled boolean
 * attribute decides whether touches reach the map at all. The host calls destroyMap when finished,
 * to release the map view.
 */
package com.welvotra.charge.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.welvotra.charge.R;

public class MapStyleView extends FrameLayout {
    boolean mapEnabled;
    private MapView mapView;
    private BaiduMap baiduMap;
    private Marker marker;

    private Context context;

    public MapStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MapStyle);
        // Index 0 of the MapStyle styleable is the interactive flag; it defaults to false, so a
        // view with no attribute ignores touches.
        boolean enabled = array.getBoolean(0, false);
        array.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.mapstyle_view, this);
        mapView = ButterKnife.findById(view, R.id.bmapview);
        mapEnabled = enabled;
        initMap();
    }

    private void initMap() {
        // Removes the MapView's child at index 1; this throws if the map view has fewer than two
        // children at this point.
        mapView.removeViewAt(1);
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        // Zoom 18 is applied once here; moveTo later changes only the target, so this zoom level
        // persists unless something else resets it.
        MapStatusUpdate msu= MapStatusUpdateFactory.zoomTo(18);
        baiduMap.setMapStatus(msu);
    }

    /**
     * 更新地图
     */
    private void moveTo(LatLng ll){
        // The builder sets only the target. Example: moveTo with 39.9, 116.4 recenters the map on
        // that point.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll);
        MapStatus status = builder.build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(status);
        baiduMap.setMapStatus(u);
        // Each call installs a listener whose callbacks all do nothing, replacing any
        // status-change listener set on this map before.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });
    }

    /**
     * 添加地图标注
     */
    public void addMarker(double lat, double lng) {
        // Every call adds a new overlay. The marker field keeps only the latest one, and earlier
        // markers stay on the map.
        LatLng ll = new LatLng(lat, lng);
        moveTo(ll);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.search_end_location);
        // zIndex 5 places the marker above overlays with a lower z-index.
        MarkerOptions option = new MarkerOptions().position(ll).icon(icon).zIndex(5);
        marker = (Marker) baiduMap.addOverlay(option);
    }

    /**
     * 销毁map
     */
    public void destroyMap() {
        mapView.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When disabled, returning false delivers no events to the map or its children and reports
        // the touch as unhandled to the parent.
        if (mapEnabled) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }
}
