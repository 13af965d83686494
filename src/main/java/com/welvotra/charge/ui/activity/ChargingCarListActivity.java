/*
 * Shows, without paging, the car list carried in the ChargeRuleInfo passed as the "carlist" extra.
 * The rule is read before the list view is built, and load-more is switched off because every car
 * is added at once.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.data.network.model.ChargeRuleInfo;
import com.welvotra.charge.ui.adapter.ChargingCarListAdapter;
import com.welvotra.charge.ui.base.BaseActivity;

@ValueAnnotation(R.layout.activity_charging_carlist)
public class ChargingCarListActivity extends BaseActivity {
    @BindView(R.id.lv_useVoucher)
    LoadMoreListView listView;

    private ChargingCarListAdapter chargeRuleAdapter;
    private ChargeRuleInfo chargeRule;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("车辆选择");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        readChargeRule();
        initListView();
    }

    private void readChargeRule() {
        // The extra may be absent; initListView handles a null rule or a null car list by
        // showing nothing.
        chargeRule = (ChargeRuleInfo) getIntent().getSerializableExtra("carlist");
    }

    private void initListView() {
        chargeRuleAdapter = new ChargingCarListAdapter(this);
        listView.setAdapter(chargeRuleAdapter);
        if (chargeRule != null && chargeRule.getCarList() != null) {
            chargeRuleAdapter.addCars(chargeRule.getCarList());
        }
        // All cars arrive in one go, so the list is told there is nothing more to load, even when
        // it is empty.
        listView.setHasMore(false);
    }
}
