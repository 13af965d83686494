/*
 * Lists usable vouchers with a checkbox on each row, keeping the selection as a list of row
 * positions rather than on the voucher objects. toggleSelection adds or removes a position and
 * redraws, and getView checks each row against that list, so the checkboxes mirror it on every
 * bind. Because positions are stored, a selected index refers to whatever voucher sits at that
 * index after the data changes. Callers can replace the selection wholesale or read the live list
 * back.
 */
package com.welvotra.charge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.util.ViewFinder;
import com.welvotra.charge.data.network.model.VoucherListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 可使用的代金券列表
 */
@SuppressLint({"NewApi", "ResourceAsColor" })
public class AvailableVoucherAdapter extends BaseAdapter {

    private List<VoucherListModel.CashCouponBean.CanUseCouponBean> vouchers;
    private Context context;
    private VoucherListModel.CashCouponBean.CanUseCouponBean currentVoucher;
    private Context displayContext;

    // Starts empty, so nothing is checked until toggled or set; it must stay non-null because
    // getView calls contains on it.
    private List<Integer> selectedPositions=new ArrayList<>();

    public AvailableVoucherAdapter(Context context) {
        this.context = context;
        this.displayContext = context;
    }

    // Appends and refreshes, so repeated calls accumulate vouchers.
    public void addVouchers(List<VoucherListModel.CashCouponBean.CanUseCouponBean> list) {
        if (vouchers == null) {
            vouchers = new ArrayList<>();
        }
        vouchers.addAll(list);
        notifyDataSetChanged();
    }

    // Empties the data without a refresh and leaves selectedPositions as it was.
    public void clearVouchers(){
        if (vouchers == null) {
            vouchers = new ArrayList<>();
        }
        vouchers.clear();
    }

    public List<VoucherListModel.CashCouponBean.CanUseCouponBean> getVouchers(){
        return vouchers;
    }
    @Override
    public int getCount() {
        return vouchers == null ? 0 : vouchers.size();
    }

    @Override
    public Object getItem(int position) {
        return vouchers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;

        // Views are found once per inflated row and cached in the tag, unlike the unusable-voucher
        // list, which looks them up on every bind.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_voucher, parent, false);
            holder = new ViewHolder();
            holder.leftBackground = (RelativeLayout) ViewFinder.findView(view, R.id.rl_coupon_leftbg);
            holder.contentLayout = (LinearLayout) ViewFinder.findView(view, R.id.ll_layout);
            holder.priceText = (TextView) ViewFinder.findView(view, R.id.tv_voucherPrice);
            holder.useText = (TextView) ViewFinder.findView(view, R.id.tv_couponUse);
            holder.validityText = (TextView) ViewFinder.findView(view, R.id.tv_validityPeriod);
            holder.checkBox = (CheckBox) ViewFinder.findView(view, R.id.cb_select);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        currentVoucher = vouchers.get(position);

        if(currentVoucher.getCouponType() ==1 ){
            // 固定面值
            holder.leftBackground.setBackgroundResource(R.drawable.icon_intergral_bg3);

        }else{
            // 折扣
            holder.leftBackground.setBackgroundResource(R.drawable.icon_intergral_bg4);
        }

        //当前位置是否在selectedPositions中
        boolean isExist = selectedPositions.contains(position);
        // Both branches set the box explicitly, so a recycled row cannot keep another position's
        // check.
        if(!isExist){
            holder.checkBox.setChecked(false);
        }else{
            holder.checkBox.setChecked(true);
        }

        holder.priceText.setText(""+currentVoucher.getCouponMoney()/ 100);
        holder.useText.setText(currentVoucher.getCouponUseStr());
        holder.validityText.setText(currentVoucher.getValidityPeriodStr());

        return view;
    }
    // Its private fields are still reachable from the adapter because it is a nested class.
    public class ViewHolder extends ViewFinder {
        private TextView priceText;
        private TextView useText;
        private TextView validityText;
        private CheckBox checkBox;
        private RelativeLayout leftBackground;
        private LinearLayout contentLayout;
    }

    public void toggleSelection(int position){
        //如果选中中有这个点位，则移除，没有则添加
        if(selectedPositions.contains(position)){
            // The boxing matters because remove(int) would remove by index: with the list 5, 2,
            // remove(2) would look for index 2 and throw, while remove(Integer.valueOf(2)) leaves
            // just 5.
            selectedPositions.remove(Integer.valueOf(position));
        }else{
            selectedPositions.add(position);
        }
        notifyDataSetChanged();
    }


    /**
     * 设置选中
     */
    public void setSelectedPositions(List<Integer> selectedList){
        // Keeps the given list itself, not a copy, so the caller's later changes alter the
        // selection but only appear after the next refresh.
        this.selectedPositions=selectedList;
        notifyDataSetChanged();
    }

    // Returns the live list, so changing it changes the selection without a redraw.
    public List<Integer> getSelectedPositions(){
        return this.selectedPositions;
    }
}
