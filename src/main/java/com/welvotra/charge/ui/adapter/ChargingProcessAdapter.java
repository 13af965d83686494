/*
 * Lists charging sessions in progress, each with its brand, licence number and state of charge,
 * shown both as a number and on a seek bar. setChargingList replaces the whole list rather than
 * appending to it. Clicking a row opens ChargingDetailsActivity for that session's sid, with the
 * listing activity as the launching context.
 */
package com.welvotra.charge.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.PileProgressListModel;
import com.welvotra.charge.ui.activity.charge.activity.ChargingDetailsActivity;
import com.welvotra.charge.ui.activity.charge.activity.ChargingProcessListActivity;

import java.util.ArrayList;
import java.util.List;

public class ChargingProcessAdapter extends BaseAdapter {
    private Context context;
    private ChargingProcessListActivity activity;
    private List<PileProgressListModel.ChargingListBean> chargingList;
    /**
     * Overwritten by every bind and every click, so it only holds the last row touched.
     */
    private PileProgressListModel.ChargingListBean selectedItem;

    public ChargingProcessAdapter(ChargingProcessListActivity content) {
        this.context = content;
        this.activity = content;
    }

    /**
     * The old contents are cleared before adding, or the list is created on the first call, so
     * repeated refreshes never duplicate rows and an empty list leaves the adapter empty.
     */
    public void setChargingList(List<PileProgressListModel.ChargingListBean> list) {
        if (chargingList == null) {
            chargingList = new ArrayList<>();
        } else if (chargingList != null) {
            chargingList.clear();
        }
        chargingList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chargingList == null ? 0 : chargingList.size();
    }

    @Override
    public Object getItem(int position) {
        return chargingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChargingProcessViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_charging_process, null);
            holder = new ChargingProcessViewHolder();
            holder.brandView = (TextView) convertView.findViewById(R.id.tv_brandName);
            holder.socView = (TextView) convertView.findViewById(R.id.tv_soc);
            holder.licenseNumberView = (TextView) convertView.findViewById(R.id.tv_licenseNumber);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_progress);
            holder.progressBar = (SeekBar) convertView.findViewById(R.id.seekBar);
            convertView.setTag(holder);
        } else {
            holder = (ChargingProcessViewHolder) convertView.getTag();
        }
        selectedItem = chargingList.get(position);
        if (selectedItem != null) {
            holder.brandView.setText(selectedItem.getBrandName());
            // The numeric SoC is turned into a String first, because passing an int straight to
            // setText would treat it as a string resource id.
            holder.socView.setText(String.valueOf(selectedItem.getSoc()));
            holder.licenseNumberView.setText(selectedItem.getLicenseNumber());
            // The same SoC value drives the seek bar; for example, 65 sets the progress to 65 out
            // of the maximum the layout defines.
            holder.progressBar.setProgress(selectedItem.getSoc());
            holder.itemLayout.setOnClickListener(new ChargingProcessClickListener(position));
        }
        return convertView;
    }

    class ChargingProcessClickListener implements View.OnClickListener {
        int position;

        public ChargingProcessClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Read again by position at click time, because selectedItem may have been overwritten
            // by later binds.
            selectedItem = chargingList.get(position);
            ChargingDetailsActivity.start(activity,selectedItem.getSid());
            Log.e("zhangsan", "点击了第" + position + "条    Sid = " + selectedItem.getSid());
        }
    }

    static class ChargingProcessViewHolder {
        TextView brandView;
        TextView socView;
        TextView licenseNumberView;
        SeekBar progressBar;
        RelativeLayout itemLayout;
    }
}
