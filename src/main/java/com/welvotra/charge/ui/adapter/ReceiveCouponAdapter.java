/*
 * Lists coupons on the receive screen, reusing the points-coupon model. The activity appends pages
 * with addItems and empties the list with clear, and each call refreshes the view. getView rebinds
 * the discount, name, rule and validity text of each recycled row. No listeners are attached to
 * rows here.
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
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.util.ViewHolderUtil;
import com.welvotra.charge.data.network.model.IntergralExchangeModel;
import com.welvotra.charge.ui.activity.ReceiveCouponActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class ReceiveCouponAdapter extends BaseAdapter {
    // Used only to inflate rows; context holds the same object.
    private ReceiveCouponActivity activity;
    private List<IntergralExchangeModel.Intergral> intergralList;
    // Rewritten on each getView call with the row being bound; the view fields below are
    // reassigned the same way and mean something only during that call.
    private IntergralExchangeModel.Intergral currentItem;
    private Context context;
    private TextView discountView,discountNameView,ruleView,expireView,
            spareView1, spareView2,spareView3;

    public ReceiveCouponAdapter(ReceiveCouponActivity context) {
        activity = context;
        this.context = context;
    }

    //添加数据
    public void addItems(List<IntergralExchangeModel.Intergral> list) {
        // Created on first use. Items are appended, and clear() also triggers a refresh.
        if (intergralList == null) {
            intergralList = new ArrayList<>();
        }
        intergralList.addAll(list);
        notifyDataSetChanged();
    }

    // 清除数据
    public void clear() {
        if (intergralList == null) {
            intergralList = new ArrayList<>();
        }
        intergralList.clear();
        notifyDataSetChanged();
    }

    // 获取数据
    public List<IntergralExchangeModel.Intergral> getList() {
        return intergralList;
    }

    @Override
    public int getCount() {
        // A list that has never been filled or cleared counts as empty.
        return intergralList == null ? 0 : intergralList.size();
    }

    @Override
    public Object getItem(int position) {
        return intergralList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_receive_coupon, parent, false);
        }

        discountView = ViewHolderUtil.get(convertView, R.id.tv_1);
        discountNameView = ViewHolderUtil.get(convertView,R.id.tv_2);
        ruleView = ViewHolderUtil.get(convertView,R.id.tv_3);
        expireView = ViewHolderUtil.get(convertView,R.id.tv_4);

        //设置页面元素
        currentItem = intergralList.get(position);
        // Unlike the exchange adapter, the choice here rests on couponType: 0 shows an amount such
        // as "5元", and any other value shows a rate such as "9.0折".
        if (currentItem.couponType == 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(currentItem.discount+"元");
            // The 90-pixel size applies only to the first character, e.g. the "9" of "9.0折".
            ssb.setSpan(new AbsoluteSizeSpan(90), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountView.setText(ssb);
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(currentItem.discount+".0折");
            ssb.setSpan(new AbsoluteSizeSpan(90), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountView.setText(ssb);
        }

        discountNameView.setText(currentItem.discountName);
        ruleView.setText(currentItem.rule);

        // Type 0 shows a begin-to-end range; any other type shows only the end date after a label.
        if (currentItem.expireType == 0) {
            expireView.setText(currentItem.expireBeginDate+" 至 "+currentItem.expireEndDate);
        } else {
            expireView.setText("有效期至 "+currentItem.expireEndDate);
        }
        return convertView;
    }

}
