/*
 * Shows the user's cars in a quick-adapter list. Each row has the car's licence number and a
 * brand-and-model label, and the edit icon is exposed as a clickable child so the host handles
 * editing.
 */
package com.welvotra.charge.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvotra.charge.R;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.network.model.MyCarList;
import com.welvotra.charge.data.network.model.User;

public class ChargingCarAdapter extends BaseQuickAdapter<MyCarList.CarListBean, BaseViewHolder> {
    /**
     * Read from the user cache once, when the adapter is constructed, so a cached user must exist
     * at that time.
     */
    User.UserInfo userInfo = UserCache.getInstance().getUser().userInfo;

    public ChargingCarAdapter() {
        super(R.layout.item_charging_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarList.CarListBean item) {
        helper.setText(R.id.tv_licenseNumber, item.getLicenseNumber());
        // For example, brand "X" and model "Y" display as "X • Y".
        helper.setText(R.id.tv_brandName, item.getBrandName() + " • " + item.getModelName());
        helper.addOnClickListener(R.id.iv_editor);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }
}
