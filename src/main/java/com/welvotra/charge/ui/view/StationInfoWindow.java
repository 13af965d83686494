/*
 * Builds a map info window that shows a station's name and fast and slow pile counts. Tapping the
 * station area reports the last bound station to a listener. The caller constructs it, calls bind
 * with a station, and hosts the view returned by getView.
 */
package com.welvotra.charge.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.StationDetailModel;

/**
 * 站点信息的infowindow
 */
public class StationInfoWindow {
    TextView titleView;
    TextView pileView;
    View rootView;

    private StationDetailModel station;
    private OnStationClickListener listener;

    /**
     * The clickListener field is initialized before this constructor body runs, so initViews can
     * attach it.
     */
    public StationInfoWindow(Activity activity, OnStationClickListener listener){
        this.listener = listener;
        initViews(activity);
    }
    private void initViews(Activity activity) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.roadplan_map_history_info_window, null);
        titleView = (TextView) rootView.findViewById(R.id.station_name);
        pileView = (TextView) rootView.findViewById(R.id.station_pile);
        rootView.findViewById(R.id.station_layout).setOnClickListener(clickListener);
    }
    public void bind(StationDetailModel model) {
        station = model;
        titleView.setText(model.title);
        // Example: quick_num 3 and slow_num 0 display 快充：3, two tabs, then 慢充：0; the model must be
        // non-null.
        pileView.setText("快充：" + model.quick_num + "\t\t " + "慢充：" + model.slow_num);
    }

    public View getView() {
        return rootView;
    }
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.station_layout:
                    // Reports the model from the last bind, or null if bind has not been called
                    // yet.
                    if (listener != null)
                        listener.onStationClick(station);
                    break;

            }
        }
    };

    public interface OnStationClickListener {
        void onStationClick(StationDetailModel model);
    }
}
