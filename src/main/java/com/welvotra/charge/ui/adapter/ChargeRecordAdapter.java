/*
 * Lists charge records in a ListView and, for records whose bill state is 1, offers a pay button
 * that opens the payment confirmation screen. The owning activity appends pages with addItems and
 * empties the list with clear, and each call refreshes the view. getView rebinds every field of a
 * recycled row from the record at its position, choosing between a pay layout and a discount
 * breakdown by bill state. The pay button's listener keeps only the row position and reads the
 * record again when tapped.
 */
package com.welvotra.charge.ui.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.util.ViewHolderUtil;
import com.welvotra.charge.data.network.model.RecordListModel;
import com.welvotra.charge.ui.activity.ChargeRecordActivity;
import com.welvotra.charge.ui.activity.RecordPayConfirmActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class ChargeRecordAdapter extends BaseAdapter {
    // Used to inflate rows and resolve colors, and passed as the launching context when payment is
    // started.
    private ChargeRecordActivity activity;
    // Stays null until the first addItems or clear; getCount treats null as empty.
    private List<RecordListModel.ListsBean> chargeRecords;
    // Overwritten by each getView call with the row being bound; it carries nothing between rows,
    // and the click listener does not read it.
    private RecordListModel.ListsBean currentRecord;

    public ChargeRecordAdapter(ChargeRecordActivity context) {
        activity = context;
    }

    //添加数据
    public void addItems(List<RecordListModel.ListsBean> list) {
        // Created on first use. Items are appended, and clear() also triggers a refresh.
        if (chargeRecords == null) {
            chargeRecords = new ArrayList<>();
        }
        chargeRecords.addAll(list);
        notifyDataSetChanged();
    }

    // 清除数据
    public void clear() {
        if (chargeRecords == null) {
            chargeRecords = new ArrayList<>();
        }
        chargeRecords.clear();
        notifyDataSetChanged();
    }

    // 获取数据
    public List<RecordListModel.ListsBean> getList() {
        return chargeRecords;
    }

    @Override
    public int getCount() {
        return chargeRecords == null ? 0 : chargeRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return chargeRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes when records are inserted or
        // removed ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view below gets its text and visibility on each call;
        // leaving one out would show a previous record's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_record, parent, false);
        }

        TextView tv_sitename = ViewHolderUtil.get(convertView, R.id.tv_sitename);
        TextView tv_status = ViewHolderUtil.get(convertView, R.id.tv_status);
        TextView tv_carname = ViewHolderUtil.get(convertView, R.id.tv_carname);
        TextView tv_time = ViewHolderUtil.get(convertView, R.id.tv_time);
        TextView tv_info = ViewHolderUtil.get(convertView, R.id.tv_info);
        RelativeLayout rl_1 = ViewHolderUtil.get(convertView, R.id.rl_1);
        TextView tv_totalmoney = ViewHolderUtil.get(convertView, R.id.tv_totalmoney);
        TextView tv_youhui = ViewHolderUtil.get(convertView, R.id.tv_youhui);
        TextView tv_youhuimoney = ViewHolderUtil.get(convertView, R.id.tv_youhuimoney);
        TextView tv_voucherTitle = ViewHolderUtil.get(convertView, R.id.tv_voucherTitle);
        TextView tv_voucherMoney = ViewHolderUtil.get(convertView, R.id.tv_voucherMoney);
        TextView tv_money = ViewHolderUtil.get(convertView,R.id.tv_money);
        View view_line1 = ViewHolderUtil.get(convertView, R.id.view_line1);
        Button pay_btn = ViewHolderUtil.get(convertView, R.id.pay_btn);
        RelativeLayout rl_pay = ViewHolderUtil.get(convertView, R.id.rl_pay);

        //设置页面元素
        currentRecord = chargeRecords.get(position);
        tv_sitename.setText(currentRecord.getSiteName());
        tv_status.setText(currentRecord.getBillStateStr());
        // Bill state 1 shows the pay section and hides the discount and voucher lines; every other
        // state does the reverse and shows the amount actually paid.
        if (currentRecord.getBillState() == 1) {
            rl_1.setVisibility(View.GONE);
            tv_youhui.setVisibility(View.GONE);
            tv_youhuimoney.setVisibility(View.GONE);
            tv_voucherTitle.setVisibility(View.GONE);
            tv_voucherMoney.setVisibility(View.GONE);
            view_line1.setVisibility(View.VISIBLE);
            rl_pay.setVisibility(View.VISIBLE);
            tv_status.setTextColor(activity.getResources().getColor(R.color.color19));
            // Amounts are held in hundredths and shown divided by 100; a total of 1250 with a
            // discount of 250 gives 1000, shown as "10.0".
            int shifumoney = currentRecord.getTotalMoney() - currentRecord.getDiscountMoney();
            tv_money.setText(String.valueOf(shifumoney/100.0));
        } else {
            tv_status.setTextColor(activity.getResources().getColor(R.color.color2));
            rl_1.setVisibility(View.VISIBLE);
            tv_youhui.setVisibility(View.VISIBLE);
            tv_youhuimoney.setVisibility(View.VISIBLE);
            tv_voucherTitle.setVisibility(View.VISIBLE);
            tv_voucherMoney.setVisibility(View.VISIBLE);
            view_line1.setVisibility(View.GONE);
            rl_pay.setVisibility(View.GONE);
            tv_money.setText(String.valueOf(currentRecord.getRealPayMoney()/100.0));
        }
        // The car line is hidden only when brand, model and licence number are all empty; its text
        // is still set either way.
        if (currentRecord.getBrandName().isEmpty() && currentRecord.getModelName().isEmpty() && currentRecord.getLicenseNumber().isEmpty()) {
            tv_carname.setVisibility(View.GONE);
        } else {
            tv_carname.setVisibility(View.VISIBLE);
        }
        tv_carname.setText(currentRecord.getBrandName() + currentRecord.getModelName()+"  "+ currentRecord.getLicenseNumber());
        tv_time.setText("充电开始时间:  " +currentRecord.getChargeBeginTimeStr());
        tv_info.setText("充电" + currentRecord.getTotalEnergydifAfterCharge() + "度,耗时" + currentRecord.getChargeTime());
        tv_totalmoney.setText(String.valueOf(currentRecord.getTotalMoney()/100.0) + "元");
        // The "-" is joined before the division result, so an activity discount of 100 plus a
        // coupon of 50 gives 150, shown as "-1.5元".
        tv_youhuimoney.setText(String.valueOf("-" + (currentRecord.getActivityDiscountMoney() + currentRecord.getCouponMoney())/100.0) + "元");
        tv_voucherMoney.setText(String.valueOf("-" + (currentRecord.getCashCouponMoney() + currentRecord.getGiveCashCouponMoney())/100.0) + "元");
        // A new listener is attached on each bind, so a recycled button always points at its
        // current position.
        pay_btn.setOnClickListener(new PayClickListener(position));
        return convertView;
    }

    // Holds only the row index, so a tap acts on whatever record sits at that index when clicked,
    // not when bound.
    class PayClickListener implements View.OnClickListener {
        int position;
        public PayClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            RecordListModel.ListsBean billInfo = chargeRecords.get(position);

            if (billInfo.getBillState() == 1) {
                Log.e("tester", "id = "+billInfo.getId());
                // Passes the record id as a string and the fixed value 2; records in any other
                // state only log their id.
                RecordPayConfirmActivity.start(activity, billInfo.getId()+"", 2);
            } else {
                Log.e("tester", "id = "+billInfo.getId());
            }

        }
    }


}
