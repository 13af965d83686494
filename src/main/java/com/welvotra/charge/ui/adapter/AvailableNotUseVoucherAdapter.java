/*
 * Lists vouchers that cannot be used, showing an amount, a usage note and a validity period on
 * each row. The row background depends on whether the voucher type is 1 or anything else; no other
 * field changes with the type. Like the unusable-coupon list, it looks views up again on every
 * bind and keeps them in adapter fields rather than in a holder. clearVouchers empties the data
 * without refreshing, so rows are redrawn only by a later addVouchers or an explicit refresh.
 */
package com.welvotra.charge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.util.ViewFinder;
import com.welvotra.charge.data.network.model.VoucherListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 不可使用的代金券适配器
 */
@SuppressLint({"NewApi", "ResourceAsColor" })
public class AvailableNotUseVoucherAdapter extends BaseAdapter {

    private List<VoucherListModel.CashCouponBean.NoCanUseCouponBean> vouchers;
    private Context context;
    // Overwritten on every bind, so it holds only the voucher of the last row drawn.
    private VoucherListModel.CashCouponBean.NoCanUseCouponBean currentVoucher;
    private Context displayContext;
    private TextView priceText;
    private TextView useText;
    private TextView validityText;
    private RelativeLayout leftBackground;
    private LinearLayout contentLayout;

    public AvailableNotUseVoucherAdapter(Context context) {
        this.context = context;
        this.displayContext = context;
    }

    // Appends and refreshes, so repeated calls accumulate vouchers.
    public void addVouchers(List<VoucherListModel.CashCouponBean.NoCanUseCouponBean> list) {
        if (vouchers == null) {
            vouchers = new ArrayList<>();
        }
        vouchers.addAll(list);
        notifyDataSetChanged();
    }

    // Creates the list if missing, so getVouchers returns an empty list rather than null
    // afterwards.
    public void clearVouchers(){
        if (vouchers == null) {
            vouchers = new ArrayList<>();
        }
        vouchers.clear();
    }

    // Returns the live backing list, which is null until the first add or clear.
    public List<VoucherListModel.CashCouponBean.NoCanUseCouponBean> getVouchers(){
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
        View view = convertView;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the root layout parameters from
            // the item layout.
            view = LayoutInflater.from(context).inflate(R.layout.item_voucher_not_use, parent, false);
        }
        leftBackground = (RelativeLayout) ViewFinder.findView(view, R.id.rl_coupon_leftbg);
        contentLayout = (LinearLayout) ViewFinder.findView(view, R.id.ll_layout);
        priceText = (TextView) ViewFinder.findView(view, R.id.tv_voucherPrice);
        useText = (TextView) ViewFinder.findView(view, R.id.tv_couponUse);
        validityText = (TextView) ViewFinder.findView(view, R.id.tv_validityPeriod);

        currentVoucher = vouchers.get(position);

        if(currentVoucher.getCouponType() ==1 ){
            // 固定面值
            leftBackground.setBackgroundResource(R.drawable.icon_intergral_bg3);

        }else{
            // 折扣
            leftBackground.setBackgroundResource(R.drawable.icon_intergral_bg4);
        }

        // The stored amount is divided by 100 and string concatenation turns the quotient into
        // text, with no currency symbol or other formatting added.
        priceText.setText(""+currentVoucher.getCouponMoney()/ 100);
        useText.setText(currentVoucher.getCouponUseStr());
        validityText.setText(currentVoucher.getValidityPeriodStr());

        return view;
    }
}
