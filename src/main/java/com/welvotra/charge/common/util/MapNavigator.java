/*
 * Static helpers that check for installed map apps by looking for their package data folder, open
 * those apps' navigation screens through URI intents, and convert or round coordinates. Each
 * navigate method builds its intent first and starts it only when the matching install check
 * passes, so nothing happens when that app is absent. The coordinate helpers cover a Baidu SDK
 * conversion from COMMON coordinates, a closed-form BD-09 to GCJ-02 formula, and half-up decimal
 * rounding.
 */
package com.welvotra.charge.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.io.File;
import java.math.BigDecimal;

public class MapNavigator {
    private static double angleFactor = 52.35987755982988;

    public static boolean isBaiduMapInstalled() {
        return isAppInstalled("com.baidu.BaiduMap");
    }

    public static boolean isAmapInstalled() {
        return isAppInstalled("com.autonavi.minimap");  //高德地图包名
    }

    public static boolean isTencentMapInstalled() {
        return isAppInstalled("com.tencent.map");      //腾讯地图包名
    }

    public static void navigateWithAmap(Context context, double eLatitude, double eLongitude) {
        Intent it = new Intent();
        // Only the coordinates go into this URI, and they are joined into the query as the default
        // double text.
        it.setData(Uri.parse("androidamap://navi?sourceApplication=appname&lat=" + eLatitude + "&lon=" + eLongitude + "&dev=0&style=0"));
        if (isAmapInstalled()) {
            context.startActivity(it);
        }
    }

    public static void navigateWithBaiduMap(Context context, double eLatitude, double eLongitude, String eLocation) {
        Intent it = new Intent();
        it.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=latlng:" + eLatitude + "," + eLongitude + "| name:" + eLocation + "&mode=driving"));
        if (isBaiduMapInstalled()) {
            context.startActivity(it);
        }
    }

    public static void navigateWithTencentMap(Context context, double eLatitude, double eLongitude, String eLocation) {
        Intent it = new Intent();
        it.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + eLocation + "&tocoord=" + eLatitude + "," + eLongitude + "&policy=1&referer=" + context.getPackageName()));
        if (isTencentMapInstalled()) {
            context.startActivity(it);
        }
    }

    // 通过应用数据目录是否存在判断应用是否安装
    public static boolean isAppInstalled(String packagename) {
        String packagepath = "/data/data/" + packagename;
        File file = new File(packagepath);
        // A folder that is missing, or that this process cannot see, gives false, and callers take
        // that to mean the app is not installed.
        return file.exists();
    }

    /**
     * 将COMMON类型坐标转换为百度坐标
     */
    public static LatLng convertToBaiduCoord(double lat, double lon) {
        CoordinateConverter converter = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(new LatLng(lat, lon));
        return converter.convert();
    }

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌、高德
     *
     * @return {纬度, 经度}
     */
    public static double[] bd09ToGcj02(double bd_lat, double bd_lon) {
        double amap_lat;
        double amap_lng;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        // z is the distance and theta the angle of the shifted point from the origin, each
        // adjusted by a small periodic term; the next lines turn them back into latitude and
        // longitude.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * angleFactor);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * angleFactor);
        amap_lat = z * Math.sin(theta);
        amap_lng = z * Math.cos(theta);
        // The result is latitude first, then longitude, the reverse of the x/y order used in the
        // arithmetic.
        return new double[]{amap_lat, amap_lng};
    }

    /**
     * 格式化double值，使保留位数为小数位数
     */
    public static double roundDouble(int digit, double input) {
        BigDecimal d = BigDecimal.valueOf(input);
        // valueOf starts from the decimal string of the double, so roundDouble(2, 1.005) gives
        // 1.01. A negative digit rounds to the left of the point: roundDouble(-1, 125.0) gives
        // 130.0.
        d = d.setScale(digit, BigDecimal.ROUND_HALF_UP);
        return d.doubleValue();
    }

}
