package com.welvotra.charge.ui.adapter;

import android.graphics.Color;
import android.support.annotation.ag;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.SiteDetails;
import com.zcsy.lib.util.NumberUtil;

import java.util.List;

/**
 * One electricity price period per row, with the current period highlighted.
 */
public class ElecPriceAdapter extends c_2<SiteDetails.ElecPriceBean, e_2> {

    public ElecPriceAdapter(int layoutResId, @ag List<SiteDetails.ElecPriceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, SiteDetails.ElecPriceBean item) {

        helper.a(R.id.tv_time, item.getDuration());
        // Price, service fee and total are each rounded to two decimals before display.
        helper.a(R.id.tv_price, String.valueOf(NumberUtil.round(item.getPrice(), 2)));
        helper.a(R.id.tv_serviceFee, String.valueOf(NumberUtil.round(item.getSerprice(), 2)));
        helper.a(R.id.tv_total, String.valueOf(NumberUtil.round(item.getTotal(), 2)));

        // Any non-zero isMin counts as true.
        if (item.getIsMin() == 0) {
            helper.b(R.id.tv_isMin, false);
        } else {
            helper.b(R.id.tv_isMin, true);
        }

        // Both branches set the same views, so a recycled row never keeps the other state's
        // colours or marker.
        if (item.getIsCurrent() == 0) {
            //非当前时段
            helper.a(R.id.all_current, false);
            helper.c(R.id.all_item, Color.parseColor("#ffffffff"));
            helper.e(R.id.tv_time, p.getResources().getColor(R.color.color2));
            helper.e(R.id.tv_price, p.getResources().getColor(R.color.color2));
            helper.e(R.id.tv_serviceFee, p.getResources().getColor(R.color.color2));
            helper.e(R.id.tv_total, p.getResources().getColor(R.color.color2));
        } else {
            helper.a(R.id.all_current, true);
            helper.c(R.id.all_item, Color.parseColor("#F1F5FE"));
            helper.e(R.id.tv_time, p.getResources().getColor(R.color.blue));
            helper.e(R.id.tv_price, p.getResources().getColor(R.color.blue));
            helper.e(R.id.tv_serviceFee, p.getResources().getColor(R.color.blue));
            helper.e(R.id.tv_total, p.getResources().getColor(R.color.blue));
        }

    }

}
