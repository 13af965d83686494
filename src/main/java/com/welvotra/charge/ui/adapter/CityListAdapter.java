package com.welvotra.charge.ui.adapter;

import com.a.a.a.a.c.d;
import com.a.a.a.a.d_2;
import com.a.a.a.a.e_2;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.CityListModelContent;
import com.welvotra.charge.data.network.model.CityListModelHeader;

import java.util.List;

/**
 * Sectioned city list. selectedPosition is compared with the holder's layout position, which
 * counts header rows as well as city rows.
 */
public class CityListAdapter extends d_2 {
    private int selectedPosition;

    @Override
    protected void a(e_2 helper, d item) {
        convertHead(helper, (CityListModelHeader) item);
    }

    @Override
    protected void a(e_2 helper, Object item) {
        // Content rows are also cast to CityListModelHeader. The city itself is carried in its t
        // field.
        convert(helper, (CityListModelHeader) item);
    }

    /**
     * Redraws every row so both the previous and the new selection get restyled. Until this is
     * called, selectedPosition is 0.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * @param layoutResId       ：布局
     * @param sectionHeadResId  ：头布局
     * @param data              ：数据
     */
    public CityListAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    protected void convertHead(e_2 helper, CityListModelHeader item) {
        helper.a(R.id.header, item.header);
    }

    protected void convert(e_2 helper, CityListModelHeader item) {
        CityListModelContent city = item.t;
        helper.a(R.id.tv_cityName, city.getName());
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.d(R.id.tv_cityName, R.drawable.shape_city_select_selected);
        } else {
            helper.d(R.id.tv_cityName, R.drawable.shape_city_select_normal);
        }
    }

}
