/*
 * Renders a sectioned city list with the quick-adapter section support. Header rows show a group
 * title, and content rows show a city name whose background marks the selected position. The
 * raw-typed overrides cast each item to CityListModelHeader and forward it to the typed overloads,
 * so every item in data, header or content, must be of that type.
 */
package com.welvotra.charge.ui.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.CityListModelContent;
import com.welvotra.charge.data.network.model.CityListModelHeader;

import java.util.List;

public class CityListAdapter extends BaseSectionQuickAdapter {
    /**
     * Layout position of the highlighted city; it is 0 until set.
     */
    private int selectedPosition;

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        convertHead(helper, (CityListModelHeader) item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convert(helper, (CityListModelHeader) item);
    }

    /**
     * Redraws every row so the old highlight is removed and the new one is drawn.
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

    protected void convertHead(BaseViewHolder helper, CityListModelHeader item) {
        helper.setText(R.id.header, item.header);
    }

    protected void convert(BaseViewHolder helper, CityListModelHeader item) {
        // Content rows carry their city in the section entity's t field.
        CityListModelContent city = item.t;
        helper.setText(R.id.tv_cityName, city.getName());
        // Compared with the layout position, which also counts header rows, so callers must pass a
        // layout position to setSelectedPosition and not an index into the cities.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.tv_cityName, R.drawable.shape_city_select_selected);
        } else {
            helper.setBackgroundRes(R.id.tv_cityName, R.drawable.shape_city_select_normal);
        }
    }

}
