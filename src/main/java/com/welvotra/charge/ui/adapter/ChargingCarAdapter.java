package com.welvotra.charge.ui.adapter;

import android.view.View;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.welvotra.charge.R;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.network.model.MyCarList;
import com.welvotra.charge.data.network.model.User;

public class ChargingCarAdapter extends c_2<MyCarList.CarListBean, e_2> {
    /**
     * Read once when the adapter is built, so later changes to the cached user are not seen. A
     * user must already be cached, or the userInfo access throws.
     */
    User.UserInfo userInfo = UserCache.getInstance().getUser().userInfo;

    public ChargingCarAdapter() {
        super(R.layout.item_charging_car);
    }

    @Override
    protected void a(e_2 helper, MyCarList.CarListBean item) {
        helper.a(R.id.tv_licenseNumber, item.getLicenseNumber());
        // Joined as "brand • model". A null part appears as the text "null".
        helper.a(R.id.tv_brandName, item.getBrandName() + " • " + item.getModelName());
        helper.b(R.id.iv_editor);
    }

    @Override
    protected e_2 a(View view) {
        return super.a(view);
    }
}
