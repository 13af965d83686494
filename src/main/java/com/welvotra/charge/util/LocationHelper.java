package com.welvotra.charge.util;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One-off location fixes from the Baidu location client, in bd09ll like the map. The caller asks
 * for the location permission first.
 */
public class LocationHelper {

    public interface LocationCallback {
        void onLocationReceived(double latitude, double longitude, BDLocation location);
    }

    /**
     * Starts a client, hands its first fix to the callback and stops it.
     */
    public static void requestLocation(Activity activity, final LocationCallback callback) {
        final LocationClient client = new LocationClient(activity.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                callback.onLocationReceived(location.getLatitude(), location.getLongitude(), location);
            }
        });
        client.start();
    }

    /**
     * Same as requestLocation.
     */
    public static void locate(Activity activity, LocationCallback callback) {
        requestLocation(activity, callback);
    }
}
