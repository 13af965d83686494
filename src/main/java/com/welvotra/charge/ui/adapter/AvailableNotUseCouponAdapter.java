/*
 * Lists coupons that cannot be used, giving each row a background and a discount label chosen by
 * coupon type. Type 1 is shown as a currency amount and every other type as a discount rate, with
 * the symbol in each label given a fixed pixel size. Rows are not cached in a holder: each getView
 * looks its views up again and stores them in the adapter's fields, so those fields always point
 * at the last row bound. Data grows only through addCoupons, and clearCoupons empties it without
 * refreshing the list.
 */
package com.welvotra.charge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.util.ViewFinder;
import com.welvotra.charge.data.network.model.AvailableCouponModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 不可使用的优惠券适配器
 */
@SuppressLint({"NewApi", "ResourceAsColor" })
public class AvailableNotUseCouponAdapter extends BaseAdapter {

    private List<AvailableCouponModel.CouponBean.NoCanUseCouponBean> coupons;
    private Context context;
    // Overwritten on every bind, so it holds only the coupon of the last row drawn.
    private AvailableCouponModel.CouponBean.NoCanUseCouponBean currentCoupon;
    private Context displayContext;
    private TextView discountsText;
    private TextView couponTypeText;
    private TextView couponNameText;
    private TextView couponUseText;
    private TextView validityText;
    private TextView sevenText;
    private RelativeLayout leftBackground;
    private LinearLayout contentLayout;

    public AvailableNotUseCouponAdapter(Context context) {
        this.context = context;
        this.displayContext = context;
    }

    // Appends to the existing list and refreshes, so repeated calls accumulate coupons.
    public void addCoupons(List<AvailableCouponModel.CouponBean.NoCanUseCouponBean> list) {
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        coupons.addAll(list);
        notifyDataSetChanged();
    }

    // Empties the list but does not call notifyDataSetChanged, so the visible rows stay until the
    // next addCoupons or an explicit refresh.
    public void clearCoupons(){
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        coupons.clear();
    }

    // Returns the live backing list, which is null until the first add or clear.
    public List<AvailableCouponModel.CouponBean.NoCanUseCouponBean> getCoupons(){
        return coupons;
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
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
            view = LayoutInflater.from(context).inflate(R.layout.item_coupon_not_use, parent, false);
        }
        leftBackground = (RelativeLayout) ViewFinder.findView(view, R.id.rl_coupon_leftbg);
        contentLayout = (LinearLayout) ViewFinder.findView(view, R.id.ll_layout);
        discountsText = (TextView) ViewFinder.findView(view, R.id.tv_discounts);
        couponTypeText = (TextView) ViewFinder.findView(view, R.id.tv_couponType);
        couponNameText = (TextView) ViewFinder.findView(view, R.id.tv_couponName);
        couponUseText = (TextView) ViewFinder.findView(view, R.id.tv_couponUse);
        validityText = (TextView) ViewFinder.findView(view, R.id.tv_validityPeriod);
        sevenText = (TextView) ViewFinder.findView(view, R.id.tv_7);

        currentCoupon = coupons.get(position);
        // Type 1 is a fixed amount; a discounts string of 20 becomes a currency symbol followed by
        // 20.
        if(currentCoupon.getCouponType() ==1 ){
            // 固定面值
            leftBackground.setBackgroundResource(R.drawable.icon_intergral_bg3);
            SpannableStringBuilder builder = new SpannableStringBuilder("¥"+currentCoupon.getDiscountsStr());
            // The one-argument AbsoluteSizeSpan measures in pixels, and the range 0 to 1 covers
            // only the leading currency symbol.
            builder.setSpan(new AbsoluteSizeSpan(28), 0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountsText.setText(builder);
        }else{
            // 折扣
            leftBackground.setBackgroundResource(R.drawable.icon_intergral_bg4);
            SpannableStringBuilder builder = new SpannableStringBuilder(currentCoupon.getDiscountsStr()+"折");
            // The span covers exactly the one suffix character after the rate: for a rate string
            // of 8.5 the text has length 4 and the span is 3 to 4.
            builder.setSpan(new AbsoluteSizeSpan(28), currentCoupon.getDiscountsStr().length(),currentCoupon.getDiscountsStr().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountsText.setText(builder);
        }

        couponTypeText.setText(currentCoupon.getCouponTypeStr());
        couponNameText.setText(currentCoupon.getCouponName());
        couponUseText.setText(currentCoupon.getCouponUseStr());
        validityText.setText(currentCoupon.getValidityPeriodStr());

        return view;
    }
}
