/*
 * Builds a map info window for one charging station. It shows the station name, its fast and slow
 * pile counts, and a button that either adds the station as a route waypoint or deletes it. The
 * caller constructs it with a listener, calls bind with the station data, and hosts the view
 * returned by getView. Clicks report back whatever the last bind stored.
 */
package com.welvotra.charge.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.StationDetailModel;

/**
 * 站点信息及途经点的控制窗口
 */
public class ControlInfoWindow {
    TextView titleView;
    TextView pileView;
    ImageView controlButton;
    TextView controlText;
    View rootView;

    private StationDetailModel station;
    private StationDetailModel batchStation;
    private boolean inPath;
    private OnControlClickListener listener;

    /**
     * The clickListener field initializer runs before this constructor body, so the listener
     * already exists when initViews attaches it.
     */
    public ControlInfoWindow(Activity activity, OnControlClickListener listener){
        this.listener = listener;
        initViews(activity);
    }
    private void initViews(Activity activity) {
        // Inflated with no parent, so the root's layout params from the XML are dropped and the
        // host decides how the view is sized.
        rootView = LayoutInflater.from(activity).inflate(R.layout.roadplan_map_info_window, null);
        titleView = (TextView) rootView.findViewById(R.id.station_name);
        pileView = (TextView) rootView.findViewById(R.id.station_pile);
        controlButton = (ImageView) rootView.findViewById(R.id.control_btn);
        controlText = (TextView) rootView.findViewById(R.id.control_btn_text);
        rootView.findViewById(R.id.control_layout).setOnClickListener(clickListener);
        rootView.findViewById(R.id.station_layout).setOnClickListener(clickListener);
    }
    /**
     * The title comes from station, but the pile counts come from batchStation, so both must be
     * non-null. Example: quick_num 4 and slow_num 2 give 快充：4, two tabs, then 慢充：2.
     */
    public void bind(StationDetailModel station, StationDetailModel batchStation, boolean isInPath) {
        this.station = station;
        this.inPath = isInPath;
        this.batchStation = batchStation;
        titleView.setText(station.title);
        pileView.setText("快充：" + batchStation.quick_num + "\t\t " + "慢充：" + batchStation.slow_num);
        // A station already in the path gets the delete icon and label; any other station gets the
        // add-waypoint icon and label. The button therefore always offers the opposite of the
        // current state.
        if(isInPath) {
            controlButton.setImageResource(R.drawable.roadplan_delete_point);
            controlText.setText("删除");
        } else {
            controlButton.setImageResource(R.drawable.roadplan_add_point);
            controlText.setText("途经点");
        }
    }

    public View getView() {
        return rootView;
    }
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Forwards the values captured by the last bind; before any bind they are null and
            // false.
            switch (v.getId()) {
                case R.id.control_layout:
                    if (listener != null)
                        listener.onControlClick(station, batchStation, inPath);
                    break;
                case R.id.station_layout:
                    if (listener != null)
                        listener.onStationClick(batchStation);
                    break;
            }
        }
    };

    public interface OnControlClickListener {
        void onStationClick(StationDetailModel model);
        void onControlClick(StationDetailModel station, StationDetailModel batchStation, boolean isInPath);
    }
}
