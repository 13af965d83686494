/*
 * Fills a navigation page with two text lines. The end point comes from the launching intent's
 * extras and is set at once; the start line is set from the device position handed to the location
 * helper's callback. Both points go through formatPoint, so they look the same.
 */
package com.welvotra.charge.ui.map.navi;

import android.os.Bundle;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.util.LocationHelper;

import java.util.Locale;

/**
 * 默认导航: the built-in navigation page. It shows the route from the device's position to the
 * destination given in the "eLatitude" and "eLongitude" extras.
 */
@ValueAnnotation(R.layout.activity_baidu_navi_init)
public class BaiduNaviInitActivity extends BaseActivity {

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("导航");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        TextView startView = (TextView) findViewById(R.id.tv_start);
        TextView endView = (TextView) findViewById(R.id.tv_end);
        // The start line keeps its layout text until the callback runs. The lambda can use the two
        // views because they are effectively final locals.
        LocationHelper.requestLocation(this, (latitude, longitude, location) ->
                startView.setText("起点：我的位置 " + formatPoint(latitude, longitude)));
        // A missing extra reads as 0, so an intent without a destination shows "(0.000000,
        // 0.000000)".
        double eLatitude = getIntent().getDoubleExtra("eLatitude", 0);
        double eLongitude = getIntent().getDoubleExtra("eLongitude", 0);
        endView.setText("终点：" + formatPoint(eLatitude, eLongitude));
    }

    private static String formatPoint(double latitude, double longitude) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale. For example,
        // 31.2304, 121.4737 becomes "(31.230400, 121.473700)".
        return String.format(Locale.US, "(%.6f, %.6f)", latitude, longitude);
    }
}
