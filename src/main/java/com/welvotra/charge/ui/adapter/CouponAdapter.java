/*
 * Shows usable coupons in a ListView, styles each one by coupon type, and marks the coupon whose
 * id matches the selected id given at construction. Coupons are appended with addCoupons or
 * emptied with clearCoupons, and getCoupons returns the backing list itself. Row views are fetched
 * through ViewHolderUtil on every bind and stored in adapter fields, so those fields only hold the
 * views of the row bound most recently.
 */
package com.welvotra.charge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.util.ViewHolderUtil;
import com.welvotra.charge.data.network.model.AvailableCouponModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class CouponAdapter extends BaseAdapter {
    private Context context, layoutContext;

    private List<AvailableCouponModel.CouponBean.CanUseCouponBean> coupons;

    private RelativeLayout leftBgLayout;
    private LinearLayout contentLayout;
    private TextView discountsView;
    private TextView couponTypeView;
    private TextView couponNameView;
    private TextView couponUseView;
    private TextView validityPeriodView;
    private ImageView selectedIcon;

    private AvailableCouponModel.CouponBean.CanUseCouponBean currentCoupon;
    // Set only by the constructor and changed by no method here, so a different selection needs a
    // new adapter.
    private int selectedCouponId; //记录当前选择的优惠券id

    public CouponAdapter(Context context, int selectedCouponId) {
        this.context = context;
        layoutContext = context;
        this.selectedCouponId = selectedCouponId;
    }

    public void addCoupons(List<AvailableCouponModel.CouponBean.CanUseCouponBean> list) {
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        coupons.addAll(list);
        notifyDataSetChanged();
    }

    // Unlike addCoupons this does not call notifyDataSetChanged, so the list on screen updates
    // only after a later refresh or add.
    public void clearCoupons(){
        if(coupons == null){
            coupons = new ArrayList<>();
        }
        coupons.clear();
    }

    // Returns the live backing list, which is null until coupons are added or cleared.
    public List<AvailableCouponModel.CouponBean.CanUseCouponBean> getCoupons() {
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
        // On reuse only inflation is skipped; the view lookups below run on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_use, parent, false);
        }
        leftBgLayout = (RelativeLayout) ViewHolderUtil.get(convertView, R.id.rl_coupon_leftbg);
        contentLayout = (LinearLayout) ViewHolderUtil.get(convertView, R.id.ll_layout);
        discountsView = (TextView) ViewHolderUtil.get(convertView, R.id.tv_discounts);
        couponTypeView = (TextView) ViewHolderUtil.get(convertView, R.id.tv_couponType);
        couponNameView = (TextView) ViewHolderUtil.get(convertView, R.id.tv_couponName);
        couponUseView = (TextView) ViewHolderUtil.get(convertView, R.id.tv_couponUse);
        validityPeriodView = (TextView) ViewHolderUtil.get(convertView, R.id.tv_validityPeriod);

        selectedIcon = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_selected);

        //设置样式
        currentCoupon = coupons.get(position);
        //优惠券类型：1：满减券 2：折扣券

        if (currentCoupon.getCouponType() == 1) {
            leftBgLayout.setBackgroundResource(R.drawable.icon_intergral_bg3);
            SpannableStringBuilder builder = new SpannableStringBuilder("¥" + currentCoupon.getDiscountsStr());
            //增加一个AbsoluteSizeSpan对象到SpannableString对象中，并设置字体的绝对大小，
            AbsoluteSizeSpan sizeSpan_1 = new AbsoluteSizeSpan(28);
            //设置显示样式
            //Spanned.SPAN_EXCLUSIVE_EXCLUSIVE：前后都不包括
            //Spanned.SPAN_EXCLUSIVE_INCLUSIVE：前面不包括，后面包括
            //Spanned.SPAN_INCLUSIVE_EXCLUSIVE：前面包括，后面不包括
            //Spanned.SPAN_INCLUSIVE_INCLUSIVE：前后都包括
            builder.setSpan(sizeSpan_1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            discountsView.setText(builder);
        } else {
            leftBgLayout.setBackgroundResource(R.drawable.icon_intergral_bg4);
            SpannableStringBuilder builder = new SpannableStringBuilder(currentCoupon.getDiscountsStr() + "折");
            //增加一个AbsoluteSizeSpan对象到SpannableString对象中，并设置字体的绝对大小，
            AbsoluteSizeSpan sizeSpan_1 = new AbsoluteSizeSpan(28);
            //设置显示样式
            //Spanned.SPAN_EXCLUSIVE_EXCLUSIVE：前后都不包括
            //Spanned.SPAN_EXCLUSIVE_INCLUSIVE：前面不包括，后面包括
            //Spanned.SPAN_INCLUSIVE_EXCLUSIVE：前面包括，后面不包括
            //Spanned.SPAN_INCLUSIVE_INCLUSIVE：前后都包括
            builder.setSpan(sizeSpan_1, currentCoupon.getDiscountsStr().length(), currentCoupon.getDiscountsStr().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountsView.setText(builder);
        }

        couponTypeView.setText(currentCoupon.getCouponTypeStr());

        couponNameView.setText(currentCoupon.getCouponName());
        couponUseView.setText(currentCoupon.getCouponUseStr());
        validityPeriodView.setText(currentCoupon.getValidityPeriodStr());

        //设置选择状态
        if (currentCoupon.getId() == selectedCouponId) {
            selectedIcon.setImageResource(R.drawable.selected);
        } else {
            selectedIcon.setImageResource(R.drawable.enable_selected2);
        }

        return convertView;
    }

    class CouponClickListener implements View.OnClickListener {
        int position;


        public CouponClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
