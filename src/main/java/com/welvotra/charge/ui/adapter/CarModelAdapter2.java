/*
 * Binds each car model from the brand list data into one row of the quick adapter, writing only
 * the model name into the tv_model text view of the given row layout.
 */
package com.welvotra.charge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.CarBrandListModel;

public class CarModelAdapter2 extends BaseQuickAdapter<CarBrandListModel.CarModel, BaseViewHolder> {


    public CarModelAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarBrandListModel.CarModel item) {
        helper.setText(R.id.tv_model, item.modelName);
    }
}
