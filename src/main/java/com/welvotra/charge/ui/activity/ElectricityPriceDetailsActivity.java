/*
 * Lists the electricity price entries passed in the intent under "electPrice" in a vertical
 * RecyclerView through ElecPriceAdapter, and shows the hint text only when the entry count calls
 * for it.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.network.model.SiteDetails;
import com.welvotra.charge.ui.adapter.ElecPriceAdapter;
import com.welvotra.charge.ui.base.BaseActivity;

import java.util.List;

@Route(path = "/com/welvotra/ElectricityPriceDetailsActivity")
@ValueAnnotation(R.layout.activity_electricity_price_details)
public class ElectricityPriceDetailsActivity extends BaseActivity {

    private TextView tvPriceLabel;
    private TextView tvPriceValue;
    private TextView tvPriceUnit;

    private ElecPriceAdapter adapter;

    /**
     * mRv and tvElectricityPriceHint are package-private so
     * ElectricityPriceDetailsActivity_ViewBinding can assign them.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.tv_electricity_price_hint)
    TextView tvElectricityPriceHint;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        // The extra must be present: a missing one gives null, and the size check below then
        // throws.
        List<SiteDetails.ElecPriceBean> elecPriceBean = (List<SiteDetails.ElecPriceBean>) getIntent().getSerializableExtra("electPrice");
        // The hint shows unless there is exactly one entry: one entry hides it, while zero or two
        // and more show it.
        if (elecPriceBean.size() == 1) {
            tvElectricityPriceHint.setVisibility(View.GONE);
        } else {
            tvElectricityPriceHint.setVisibility(View.VISIBLE);
        }

        //电价列表
        adapter = new ElecPriceAdapter(R.layout.item_electeicity_price_details, elecPriceBean);
        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(adapter);

    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("电价详情");
    }
}
