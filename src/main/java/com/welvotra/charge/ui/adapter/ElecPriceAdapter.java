/*
 * Binds one row per tariff period of a site's electricity price list: the period label, then the
 * energy price, service fee and total, each passed through NumberUtil.round with 2. Rows flagged
 * as minimum show an extra marker. The row flagged as current gets an indicator, a tinted
 * background and blue text, while every other row gets a plain background and the ordinary text
 * colour.
 */
package com.welvotra.charge.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.SiteDetails;
import com.zcsy.lib.util.NumberUtil;

import java.util.List;

public class ElecPriceAdapter extends BaseQuickAdapter<SiteDetails.ElecPriceBean, BaseViewHolder> {

    /**
     * The caller supplies the layout, and it must contain every view id that convert sets.
     */
    public ElecPriceAdapter(int layoutResId, @Nullable List<SiteDetails.ElecPriceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteDetails.ElecPriceBean item) {

        helper.setText(R.id.tv_time, item.getDuration());
        helper.setText(R.id.tv_price, String.valueOf(NumberUtil.round(item.getPrice(), 2)));
        helper.setText(R.id.tv_serviceFee, String.valueOf(NumberUtil.round(item.getSerprice(), 2)));
        helper.setText(R.id.tv_total, String.valueOf(NumberUtil.round(item.getTotal(), 2)));

        // setVisible switches between VISIBLE and INVISIBLE, so the marker keeps its space when
        // hidden; any non-zero flag shows it.
        if (item.getIsMin() == 0) {
            helper.setVisible(R.id.tv_isMin, false);
        } else {
            helper.setVisible(R.id.tv_isMin, true);
        }

        // Both branches set the same views, which matters because holders are recycled: without
        // the other branch resetting them, a row that was once current would keep its highlight.
        if (item.getIsCurrent() == 0) {
            //非当前时段
            helper.setGone(R.id.all_current, false);
            helper.setBackgroundColor(R.id.all_item, Color.parseColor("#ffffffff"));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color2));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color2));
            helper.setTextColor(R.id.tv_serviceFee, mContext.getResources().getColor(R.color.color2));
            helper.setTextColor(R.id.tv_total, mContext.getResources().getColor(R.color.color2));
        } else {
            helper.setGone(R.id.all_current, true);
            helper.setBackgroundColor(R.id.all_item, Color.parseColor("#F1F5FE"));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.blue));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.blue));
            helper.setTextColor(R.id.tv_serviceFee, mContext.getResources().getColor(R.color.blue));
            helper.setTextColor(R.id.tv_total, mContext.getResources().getColor(R.color.blue));
        }

    }

}
