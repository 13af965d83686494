/*
 * Lists account balance records in a ListView. Each row shows a type label, the trade number, the
 * creation time and the money amount as received. Records are appended through addRecords, and the
 * view holder pattern caches each row's text views in its tag.
 */
package com.welvotra.charge.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.ConsumptionDetailModel;

import java.util.ArrayList;
import java.util.List;

public class RechargeDetailAdapter extends BaseAdapter {
    private Context context;
    private List<ConsumptionDetailModel.ConsumptionDetailModelInfo> records;
    /**
     * Overwritten on each bind with the row being drawn.
     */
    private ConsumptionDetailModel.ConsumptionDetailModelInfo currentRecord;

    public RechargeDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the records already present, so successive calls pile up in order; the list is
     * created on first use.
     */
    public void addRecords(List<ConsumptionDetailModel.ConsumptionDetailModelInfo> list) {
        if (records == null) {
            records = new ArrayList<>();
        }
        records.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeDetailViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_recharge_detail, null);
            holder = new RechargeDetailViewHolder();
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tradeNoView = (TextView) convertView.findViewById(R.id.tv_tradeNo);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (RechargeDetailViewHolder) convertView.getTag();
        }
        currentRecord = records.get(position);
        if (currentRecord != null) {
            //类型 1：充值 2：充电消费 3:充电退款 4:余额退款 5活动赠送
            if (TextUtils.equals(currentRecord.type, "1")) {
                holder.statusView.setText("充值");
            } else if (TextUtils.equals(currentRecord.type, "2")) {
                holder.statusView.setText("充电消费");
            } else if (TextUtils.equals(currentRecord.type, "3")) {
                holder.statusView.setText("充电退款");
            } else if (TextUtils.equals(currentRecord.type, "4")) {
                holder.statusView.setText("余额退款");
            } else if (TextUtils.equals(currentRecord.type, "5")) {
                holder.statusView.setText("活动赠送");
            }
            // String concatenation turns a null tradeNo into "null" after the prefix.
            holder.tradeNoView.setText("交易单号：" + currentRecord.tradeNo);
            holder.timeView.setText(currentRecord.createTime);
            // The money value is shown exactly as received, with no formatting or currency sign
            // added.
            holder.moneyView.setText(currentRecord.money);
        }
        return convertView;
    }

    static class RechargeDetailViewHolder {
        TextView statusView;
        TextView tradeNoView;
        TextView timeView;
        TextView moneyView;
    }
}
