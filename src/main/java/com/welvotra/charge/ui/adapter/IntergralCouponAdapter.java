/*
 * Shows coupons through a classic ListView adapter owned by MyCouponActivity. The list is created
 * lazily by the first setItems, addItems or clearItems call, and each of these then calls
 * notifyDataSetChanged; until then getCount reports zero. getView reuses or inflates a coupon row
 * and looks up its child views into shared fields. It then styles the amount and the left
 * background from the coupon type and use status.
 */
package com.welvotra.charge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.util.ViewHolderUtil;
import com.welvotra.charge.data.network.model.IntergralModel;
import com.welvotra.charge.ui.activity.MyCouponActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class IntergralCouponAdapter extends BaseAdapter {

    private Context context;
    private MyCouponActivity activity;
    private List<IntergralModel.PageBean.Intergral> items;

    public IntergralCouponAdapter(MyCouponActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    // Replaces the contents in place; mItems must not be null, since addAll would throw.
    public void setItems(List<IntergralModel.PageBean.Intergral> mItems) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(mItems);
        notifyDataSetChanged();
    }

    // Appends after the existing items without clearing them; mItems must not be null.
    public void addItems(List<IntergralModel.PageBean.Intergral> mItems) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(mItems);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        notifyDataSetChanged();
    }

    public List<IntergralModel.PageBean.Intergral> getItems() {
        return items;
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public Object getItem(int position) {
        // Expects a list to have been set, because with none, items is null and this throws; a
        // getCount of zero keeps the ListView from asking.
        return items.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setItems or addItems.
        return position;
    }

    // These view fields are overwritten on each getView call and only describe the row bound last;
    // they are not kept per row.
    private RelativeLayout leftBackground;
    private TextView discountsText;
    private TextView couponTypeText;
    private TextView couponNameText;
    private TextView couponUseText;
    private TextView validityText;
    private ImageView selectedImage;
    private IntergralModel.PageBean.Intergral currentItem;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_coupon_use,
                    parent, false);
        }

        leftBackground = ViewHolderUtil.get(convertView, R.id.rl_coupon_leftbg);
        discountsText = ViewHolderUtil.get(convertView, R.id.tv_discounts);
        couponTypeText = ViewHolderUtil.get(convertView, R.id.tv_couponType);
        couponNameText = ViewHolderUtil.get(convertView, R.id.tv_couponName);
        couponUseText = ViewHolderUtil.get(convertView, R.id.tv_couponUse);
        validityText = ViewHolderUtil.get(convertView, R.id.tv_validityPeriod);
        selectedImage = ViewHolderUtil.get(convertView, R.id.iv_selected);

        // The selection marker is hidden on every row, including recycled ones.
        selectedImage.setVisibility(View.GONE);//不用选中标志了

        currentItem = items.get(position);

        // Type 1 gets a ¥ prefix and any other type a 折 suffix, and only that symbol is given an
        // absolute size of 50 px: for "¥10" the span covers index 0 to 1, and for "8.5折" it covers
        // the last character.
        if (currentItem.getCouponType() == 1) {
            leftBackground.setBackgroundResource(R.drawable.icon_intergral_bg3);
            SpannableStringBuilder builder = new SpannableStringBuilder("¥" + currentItem.getDiscountsStr());
            builder.setSpan(new AbsoluteSizeSpan(50), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountsText.setText(builder);
        } else {
            leftBackground.setBackgroundResource(R.drawable.icon_intergral_bg4);
            SpannableStringBuilder builder = new SpannableStringBuilder(currentItem.getDiscountsStr() + "折");
            builder.setSpan(new AbsoluteSizeSpan(50), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountsText.setText(builder);
        }

        //不是“未使用”状态时，换用另一种背景
        if (!TextUtils.equals(currentItem.getUseStatusStr(), "未使用")) {
            // This is set after the type-based background so it overrides it; TextUtils.equals
            // treats a null status as unequal, so a null status also gets this background.
            leftBackground.setBackgroundResource(R.drawable.icon_intergral_bg5);
        }

        couponTypeText.setText(currentItem.getCouponTypeStr());
        couponNameText.setText(currentItem.getCouponName());
        couponUseText.setText(currentItem.getCouponUseStr());
        validityText.setText(currentItem.getValidityPeriodStr());
        return convertView;
    }

}
