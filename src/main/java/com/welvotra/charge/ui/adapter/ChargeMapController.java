/*
 * Drives a Baidu map screen that shows the user's position and clusters charging-site markers,
 * with one icon for each site state. initialize() must run before startMap() or onFilterChanged(),
 * because initMap() creates the cluster manager that both of them use. The location client
 * delivers a fix about every ten seconds. The first fix sets the starting coordinates sent with
 * site requests and moves the camera once. Site lists come back through one shared SiteListLoader,
 * and a marker tap opens the site detail route. The host must be a ChargeMapActivity and must
 * forward its resume, pause and destroy calls here.
 */
package com.welvotra.charge.ui.adapter;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.welvotra.charge.R;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.common.util.MapNavigator;
import com.welvotra.charge.common.util.MoneyFormatter;
import com.welvotra.charge.data.datasource.MemoryDataStore;
import com.welvotra.charge.data.event.FilterConditionEvent;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.SiteListLoader;
import com.welvotra.charge.data.network.model.SearchBySiteName;
import com.welvotra.charge.ui.activity.ChargeMapActivity;
import com.welvotra.charge.ui.map.clusterutil.model.ClusterItem;
import com.welvotra.charge.ui.map.clusterutil.model.ClusterManager;
import com.welvotra.charge.util.PreferencesManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChargeMapController implements ClusterManager.ClusterClickListener<ChargeMapController.SiteMarkerItem> {

    /**
     * Zoom level applied when the map opens, and the floor that recenterMap() restores when the
     * user has zoomed out further.
     */
    public static final float DEFAULT_ZOOM = 14;

    private Activity activity;

    /**
     * Only stores references; no map or location setup happens until initialize() is called.
     */
    public ChargeMapController(Activity context, MapView mMapView) {
        this.activity = context;
        this.mapView = mMapView;
        this.baiduMap = mMapView.getMap();
    }

    //地图View
    private MapView mapView = null;
    //百度地图控制器
    private BaiduMap baiduMap = null;
    /**
     * Created in initMap() and null until initialize() runs, so startMap() and onFilterChanged()
     * depend on that call order.
     */
    private ClusterManager<SiteMarkerItem> clusterManager;


    //定位设置
    private int locateCount = 0;//定位次数
    /**
     * Stays 0.0 until the first fix arrives, so a site request sent before then carries "0.0" for
     * both coordinates.
     */
    public double currentLongitude;//当前位置经度
    public double currentLatitude;//当前位置纬度
    private LocationClient locationClient;//百度定位对象

    private void initMap() {
        // Applied without animation, so the map opens at DEFAULT_ZOOM before any location fix pans
        // it.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(DEFAULT_ZOOM);
        baiduMap.setMapStatus(msu);
        clusterManager = new ClusterManager<>(activity, baiduMap);
    }

    private void initLocation() {
        locationClient = new LocationClient(activity);
        LocationClientOption option = new LocationClientOption();
        // Fixes come in Baidu's own lat/lng system, the same one the map draws in; site
        // coordinates instead go through MapNavigator.convertToBaiduCoord in addSiteMarkers().
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // A scan span of 10000 ms makes the client keep delivering fixes about every ten seconds
        // instead of only once.
        option.setScanSpan(10000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Every fix overwrites the shared latest location, which moveToDbLocation() and
                // recenterMap() read.
                MemoryDataStore.getInstance().setDbLocation(bdLocation);
                // Fills the starting coordinates only while one of them is still zero, so later
                // fixes leave them unchanged and requests keep using the first position.
                if (currentLatitude == 0 || currentLongitude == 0) {
                    currentLatitude = bdLocation.getLatitude();
                    currentLongitude = bdLocation.getLongitude();
                }
                // 定位数据
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())// 设置定位数据的精度信息，单位：米
                        .latitude(bdLocation.getLatitude())// 设置定位数据的纬度
                        .longitude(bdLocation.getLongitude())// 设置定位数据的经度
                        .build();
                baiduMap.setMyLocationData(data);
                // 配置定位图层显示方式,默认的是LocationMode.NORMAL普通态
                MyLocationConfiguration config = new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.NORMAL, true, null);
                // Reapplied on every fix: NORMAL mode, direction shown, and null for the default
                // position icon.
                baiduMap.setMyLocationConfigeration(config);

                // Only the first callback moves the camera, because the counter then stays at 1
                // and later fixes only refresh the position dot. With no saved city code the
                // camera pans to the fix; otherwise it pans to the saved city's center.
                if (locateCount == 0) {
                    locateCount++;
                    if (PreferencesManager.getInstance(YdApplication.getApp()).getString("cityCode").isEmpty()) {//首次定位成功，移动到用户所在位置
                        moveToDbLocation();
                    } else {
                        moveToCityCenter();
                    }
                }
            }
        });
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // Skips start() if the client is already running; onResume() makes the same check.
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
    }

    public void initialize() {
        initMap();
        initLocation();
    }


    /**
     * Requests every site, hands map status changes to the cluster manager and routes marker taps
     * to onMarkerClick().
     */
    public void startMap() {
        loadAllSites();
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        clusterManager.setOnClusterClickListener(this);
    }

    /**
     * Clears the markers and reclusters so the old sites vanish at once, then requests the
     * filtered list. Results arrive through the listener that loadAllSites() attached, so
     * startMap() must have run first.
     */
    public void onFilterChanged(FilterConditionEvent event) {
        clusterManager.clearItems();
        clusterManager.cluster();
        loadFilteredSites(event);
    }

    /**
     * Set by casting the activity in both loaders; the load callbacks use it to dismiss the
     * loading dialog.
     */
    private ChargeMapActivity mapActivity;

    /**
     * Created lazily and shared by the full load and the filtered load, so both reuse the same
     * result listener.
     */
    private SiteListLoader siteLoader;

    private void loadFilteredSites(FilterConditionEvent event) {
        mapActivity = (ChargeMapActivity) activity;
        mapActivity.showLoadingDialog("正在获取站点数据...", true, null);
        if (siteLoader == null)
            siteLoader = new SiteListLoader();
        // The coordinates are the first-fix values turned into strings, for example "0.0" if no
        // fix has arrived yet.
        siteLoader.setRequestParamsForMapFilter(String.valueOf(currentLatitude), String.valueOf(currentLongitude), "-1", event);
        siteLoader.reload();
    }

    private void loadAllSites() {
        mapActivity = (ChargeMapActivity) activity;
        mapActivity.showLoadingDialog("正在获取站点数据...", true, null);
        if (siteLoader == null) {
            siteLoader = new SiteListLoader();
        }
        siteLoader.setRequestParamsForAllSites(String.valueOf(currentLatitude), String.valueOf(currentLongitude));
        // The listener is set again on each full load; both success and failure close the loading
        // dialog.
        siteLoader.setLoadListener(new LoaderListener<SearchBySiteName>() {
            @Override
            public void onLoadEnd(int pageflag, SearchBySiteName model) {
                onSitesLoaded(pageflag, model);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                mapActivity.dismissDialog();
            }
        });
        siteLoader.reload();
    }

    private void onSitesLoaded(int pageflag, SearchBySiteName model) {
        mapActivity.dismissDialog();
        // A null model, a null list or an empty list each ends with a short toast and leaves the
        // map without markers.
        if (model == null || model.getLists() == null || model.getLists().size() == 0) {
            Toast.makeText(activity, "暂无站点...", Toast.LENGTH_SHORT).show();
            return;
        }
        addSiteMarkers(model.getLists());
    }

    private void addSiteMarkers(List<SearchBySiteName.ListsBean> lists) {
        // Clustering runs again after every single addition, so a list of n sites triggers n
        // clustering passes.
        for (int i = 0; i < lists.size(); i++) {
            SiteMarkerItem myItem = null;
            SearchBySiteName.ListsBean bean = lists.get(i);
            // Each handled state converts the site's coordinates and keys the item by the site id
            // as a string, the value onMarkerClick() later reads.
            switch (bean.getIntState()) {
                case 1:
                    // 闲置
                    BitmapDescriptor kongxian_bitmap = BitmapDescriptorFactory.fromResource(R.drawable.kong_xian);
                    LatLng latLng1 = MapNavigator.convertToBaiduCoord(bean.getLatitude(), bean.getLongitude());
                    myItem = new SiteMarkerItem(latLng1, kongxian_bitmap, String.valueOf(bean.getSiteId()));
                    break;
                case 2:
                    // 占用
                    BitmapDescriptor zhanyong_bitmap = BitmapDescriptorFactory.fromResource(R.drawable.zhan_yong);
                    LatLng latLng2 = MapNavigator.convertToBaiduCoord(bean.getLatitude(), bean.getLongitude());
                    myItem = new SiteMarkerItem(latLng2, zhanyong_bitmap, String.valueOf(bean.getSiteId()));
                    break;
                case 3:
                    // 暂停服务
                    BitmapDescriptor zanting_bitmap = BitmapDescriptorFactory.fromResource(R.drawable.zan_ting);
                    LatLng latLng3 = MapNavigator.convertToBaiduCoord(bean.getLatitude(), bean.getLongitude());
                    myItem = new SiteMarkerItem(latLng3, zanting_bitmap, String.valueOf(bean.getSiteId()));
                    break;
            }
            clusterManager.addItem(myItem);
            clusterManager.cluster();
        }
    }

    /**
     * Reads the shared latest fix, so it needs at least one stored fix. The pan keeps the current
     * zoom.
     */
    private void moveToDbLocation() {
        LatLng ll = new LatLng(MemoryDataStore.getInstance().getDbLocation().getLatitude(),
                MemoryDataStore.getInstance().getDbLocation().getLongitude());
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
        baiduMap.animateMapStatus(msu);
    }

    /**
     * Parses the saved city latitude and longitude strings; Double.parseDouble throws
     * NumberFormatException if either holds non-numeric text.
     */
    private void moveToCityCenter() {
        double cityLatitude = Double.parseDouble(PreferencesManager.getInstance(YdApplication.getApp()).getString("cityLatitude"));
        double cityLongtitude = Double.parseDouble(PreferencesManager.getInstance(YdApplication.getApp()).getString("cityLongitude"));
        LatLng ll = new LatLng(cityLatitude, cityLongtitude);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
        baiduMap.animateMapStatus(msu);
    }

    /**
     * Handles a return-to-location request and does nothing before the first fix. The case depends
     * on the distance from the latest fix to the map center, and on the zoom. Beyond 100, in
     * calculateDistance's units, it pans back to the fix. Otherwise, below DEFAULT_ZOOM (for
     * example zoom 12) it only zooms to 14 without moving. At zoom 14 or more it pans to the fix
     * shifted 0.002 degrees north and east.
     */
    public void recenterMap() {
        //地图缩放级别
        float zoom = baiduMap.getMapStatus().zoom;

        //缩放后中心点
        LatLng latlng = baiduMap.getMapStatus().target;
        double nowLatitude = latlng.latitude;
        double nowLongitude = latlng.longitude;

        BDLocation location = MemoryDataStore.getInstance().getDbLocation();
        if (location != null) {
            // Both points are passed longitude first, then latitude.
            float distance = MoneyFormatter.calculateDistance(location.getLongitude(), location.getLatitude(),
                    nowLongitude, nowLatitude);
            if (distance > 100) {//距离定位位置过远时，回到定位位置
                moveToDbLocation();
            } else {
                if (zoom < DEFAULT_ZOOM) {
                    MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(DEFAULT_ZOOM);
                    baiduMap.animateMapStatus(msu);
                } else {
                    LatLng ll = new LatLng(MemoryDataStore.getInstance().getDbLocation().getLatitude() + 0.002,
                            MemoryDataStore.getInstance().getDbLocation().getLongitude() + 0.002);
                    MapStatusUpdate newLatLng = MapStatusUpdateFactory.newLatLng(ll);
                    baiduMap.animateMapStatus(newLatLng);
                }
            }
        }
    }

    /**
     * Restarts location updates if stopLocation() halted them and turns the position layer back
     * on.
     */
    public void onResume() {
        mapView.onResume();
        baiduMap.setMyLocationEnabled(true);
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
    }


    public void onPause() {
        mapView.onPause();
    }

    /**
     * Stops location updates and hides the position layer; onResume() brings both back.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
    }

    public void onDestroy() {
        // The location client stops before mapView.onDestroy(), so no later fix callback writes
        // position data to a destroyed map.
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stop();
        }
        mapView.onDestroy();
    }

    @Override
    public boolean onMarkerClick(SiteMarkerItem maker, Marker marker) {
        //跳转站点详情页
        String siteId = maker.siteId;
        // Passes the site id stored in addSiteMarkers() to the detail route with a slide
        // animation, then returns false.
        ARouter.getInstance().build("/com/welvotra/StationDetailActivity")
                .withString("siteId", String.valueOf(siteId))
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right).navigation(activity);
        return false;
    }

    /**
     * Cluster item for one site, holding its fixed map position, its state icon and the site id
     * string used on tap.
     */
    public class SiteMarkerItem implements ClusterItem {
        private final LatLng position;
        private BitmapDescriptor icon;
        private String siteId;

        public SiteMarkerItem(LatLng mPosition, BitmapDescriptor descriptor, String siteId) {
            position = mPosition;
            icon = descriptor;
            this.siteId = siteId;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public BitmapDescriptor getIcon() {
            return icon;
        }
    }
}
