/*
 * Lists cars for the user to pick from. Cars are appended through addCars and drawn in getView,
 * which attaches a click listener bound to each row's position. Tapping a row posts a CarListEvent
 * on the default EventBus with that car's id and licence number, then finishes the hosting
 * activity. The choice reaches whichever subscriber listens for the event, not an activity result.
 */
package com.welvotra.charge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.data.event.CarListEvent;
import com.welvotra.charge.data.network.model.ChargeRuleInfo;
import com.welvotra.charge.ui.activity.ChargingCarListActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChargingCarListAdapter extends BaseAdapter {
    private Context context;
    private ChargingCarListActivity activity;
    private List<ChargeRuleInfo.CarListBean> carList;
    /**
     * Shared scratch field: getView and each click overwrite it with the row they handle, so it
     * only reflects the last row bound or clicked.
     */
    private ChargeRuleInfo.CarListBean selectedCar;

    /**
     * The activity serves both as the Context for inflating rows and as the screen to finish after
     * a pick.
     */
    public ChargingCarListAdapter(ChargingCarListActivity content) {
        this.context = content;
        this.activity = content;
    }

    public void addCars(List<ChargeRuleInfo.CarListBean> list) {
        if (carList == null) {
            carList = new ArrayList<>();
        }
        carList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return carList == null ? 0 : carList.size();
    }

    @Override
    public Object getItem(int position) {
        return carList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarListViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_car_charinglist, null);
            holder = new CarListViewHolder();
            holder.licenseNumberView = (TextView) convertView.findViewById(R.id.tv_licenseNumber);
            holder.brandNameView = (TextView) convertView.findViewById(R.id.tv_brandName);

            holder.itemContainer = (RelativeLayout) convertView.findViewById(R.id.rl_item_car);

            convertView.setTag(holder);
        } else {
            holder = (CarListViewHolder) convertView.getTag();
        }
        selectedCar = carList.get(position);
        if (selectedCar != null) {
            holder.brandNameView.setText(selectedCar.getBrandName());
            holder.licenseNumberView.setText(selectedCar.getLicenseNumber());

            // A new listener is attached on every bind and captures the current position, so a
            // recycled row clicks through to the car it now shows.
            holder.itemContainer.setOnClickListener(new CarClickListener(position));
        }
        return convertView;
    }

    class CarClickListener implements View.OnClickListener {
        int position;

        public CarClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The car is looked up again by position at click time, because selectedCar may by now
            // point at whatever row was bound last.
            selectedCar = carList.get(position);
            EventBus.getDefault().post(new CarListEvent(selectedCar.getId(), selectedCar.getLicenseNumber()));
            // The event is posted before finishing, so subscribers receive the choice while the
            // list screen closes.
            activity.finish();
        }
    }

    static class CarListViewHolder {
        TextView licenseNumberView;
        TextView brandNameView;

        RelativeLayout itemContainer;
    }
}
