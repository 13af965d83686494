/*
 * Shows a list of coupons passed in through the intent extra "receive" as a serialized
 * IntergralExchangeModel. onCreate hides the action bar, turns off swipe-back and binds the views.
 * initViewsAndEvents then reads the model, attaches a ReceiveCouponAdapter to the list, adds the
 * model's result items and switches off load-more. Tapping rl_all closes the screen.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.common.widget.swipeback.SwipeBackManager;
import com.welvotra.charge.common.widget.swipeback.SwipeBackLayout;
import com.welvotra.charge.data.network.loader.ReceiveCouponLoader;
import com.welvotra.charge.data.network.model.IntergralExchangeModel;
import com.welvotra.charge.ui.adapter.ReceiveCouponAdapter;
import com.welvotra.charge.ui.base.BaseActivity;

@ValueAnnotation(value = R.layout.activity_receive_coupon)
public class ReceiveCouponActivity extends BaseActivity {
    @BindView(R.id.lv_useVoucher)
    LoadMoreListView listView;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    private ReceiveCouponAdapter adapter;
    private ReceiveCouponLoader loader;
    private SwipeBackLayout swipeBackLayout;
    /**
     * Comes only from the intent; stays null when the extra is missing.
     */
    private IntergralExchangeModel exchangeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        swipeBackLayout = SwipeBackManager.getSwipeBackLayout(this);
        // Swipe-to-go-back is switched off, so this screen closes through the rl_all tap or the
        // back key.
        swipeBackLayout.setSwipeEnabled(false);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        readExchangeModel();
        adapter = new ReceiveCouponAdapter(this);
        listView.setAdapter(adapter);
        // A missing extra or a null result list leaves the adapter empty instead of throwing.
        if (exchangeModel != null && exchangeModel.result != null) {
            adapter.addItems(exchangeModel.result);
        }
        // The whole list arrives in the extra, so there is no next page to request.
        listView.setLoadMoreEnabled(false);
    }

    private void readExchangeModel() {
        exchangeModel = (IntergralExchangeModel) getIntent().getSerializableExtra("receive");
    }


    /**
     * Bound through the generated binding, which debounces the click before calling this.
     */
    @OnClick(R.id.rl_all)
    public void onViewClicked() {
        finish();
    }
}
