/*
 * Shows the coupons that can be used on one bill and puts the one already selected at the top.
 * `start` passes a bill id and the selected coupon id as extras. `initViewsAndEvents` reads them,
 * builds the adapter and starts an `AvailableCouponLoader` with this activity as its listener. The
 * loader then calls back `onLoadEnd`, which goes through `showCoupons`, or `onLoadError`. Either
 * way the list is told the load has finished.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.data.network.loader.AvailableCouponLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.AvailableCouponModel;
import com.welvotra.charge.ui.adapter.CouponAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.AdapterEmptyView;

import java.util.List;

/**
 * @describe:可用优惠券页面
 */

@ValueAnnotation(R.layout.activity_list_common)
public class AvailableCouponActivity extends BaseActivity implements LoaderListener {

    /**
     * Filled in by the binding class from `lv_useVoucher`; the empty view is attached only after
     * the load has been started.
     */
    @BindView(R.id.lv_useVoucher)
    LoadMoreListView listView;

    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;

    private AvailableCouponLoader loader;
    private CouponAdapter adapter;

    private String billId;
    /**
     * Id of the coupon already chosen for the bill; it is 0 when the extra is missing, and it is
     * both handed to the adapter and used to reorder the list.
     */
    private int couponId;

    @Override
    public void onLoadEnd(int pageflag, Object data) {
        // The listener is registered without a type argument, so the payload is cast here, and any
        // other payload type throws `ClassCastException`.
        showCoupons(pageflag, (AvailableCouponModel) data);
    }

    /**
     * The extra keys "bill_id" and "couponId" must match the ones read back in
     * `initViewsAndEvents`.
     */
    public static void start(Context context, String billId, int couponId) {
        Intent intent = new Intent(context, AvailableCouponActivity.class);
        intent.putExtra("bill_id", billId);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("可用优惠券");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        billId = getIntent().getStringExtra("bill_id");
        couponId = getIntent().getIntExtra("couponId",0);

        // The adapter must exist before loadCoupons starts the load, because showCoupons adds
        // into it.
        adapter = new CouponAdapter(this, couponId);
        listView.setAdapter(adapter);
        loadCoupons();

        emptyView.setTip("没有可用优惠券");
        emptyView.setIcon(R.drawable.collect_empty);
        listView.setEmptyView(emptyView);
    }

    private void loadCoupons() {
        // The loader is created once and then reused, but the bill id and listener are set again
        // before every reload.
        if (loader == null) {
            loader = new AvailableCouponLoader();
        }
        loader.setRequestParams(billId);
        loader.setLoadListener(this);
        loader.reload();
    }

    public void showCoupons(int pageflag, AvailableCouponModel model) {
        // A null model or a null coupon list skips the adapter, but the list is still told the
        // load completed.
        if (model != null && model.getCoupon().getCanUseCoupon() != null) {
            List<AvailableCouponModel.CouponBean.CanUseCouponBean> canUseCoupon = model.getCoupon().getCanUseCoupon();
            //可用优惠券列表顺序调整，已选中的优惠券放在第一位
            int couponIndex = 0;
            AvailableCouponModel.CouponBean.CanUseCouponBean selectCoupon = null;
            // The loop does not break, so the last matching id wins; with couponId 7 and ids
            // [3,7,9], couponIndex ends at 1 and the list becomes [7,3,9].
            for (int i=0;i<canUseCoupon.size();i++){
                if(couponId==canUseCoupon.get(i).getId()){
                    couponIndex=i;
                    selectCoupon=canUseCoupon.get(i);
                }
            }
            // An index of 0 means either the match is already first or nothing matched, and in
            // both cases no move is needed.
            if(couponIndex!=0&&selectCoupon!=null){
                canUseCoupon.remove(couponIndex);
                canUseCoupon.add(0,selectCoupon);
            }

            adapter.addCoupons(model.getCoupon().getCanUseCoupon());
        }

        listView.onLoadComplete(false);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // Passes true here, against false on the success path, so the list can tell a failed load
        // from a finished one.
        listView.onLoadComplete(true);
    }
}
