/*
 * Lists the user's coupons in a paged LoadMoreListView, with three tabs that pick coupon type 0, 1
 * or 2. initViewsAndEvents first refreshes the cached user through GetUserInfoLoader, then
 * attaches the adapter and loads page 1. The activity itself is the LoaderListener for
 * CouponLoader, so onLoadEnd sends each page to onCouponsLoaded. pageNum and couponType are shared
 * state: a tab click resets pageNum to 1 so the next result replaces the list, and each result
 * whose pageFlag is not 3 advances pageNum for the next onLoadMore.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.network.loader.CouponLoader;
import com.welvotra.charge.data.network.loader.GetUserInfoLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.IntergralModel;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.ui.adapter.IntergralCouponAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.AdapterEmptyView;
import com.zcsy.lib.util.Logger;

@ValueAnnotation(R.layout.activity_my_coupon)
public class MyCouponActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener {
    private IntergralCouponAdapter adapter;
    /**
     * The page to request next. It starts at 1 and advances after each load whose pageFlag is not
     * 3.
     */
    private int pageNum = 1;//当前是第几页
    private CouponLoader action;
    /**
     * Sent with every request; the tab handlers set it to 0, 1 or 2.
     */
    private int couponType = 0;// 优惠券类型

    @BindView(R.id.lv_useVoucher)
    LoadMoreListView listView;
    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.view_3)
    View view3;


    @Override
    public void onLoadEnd(int pageFlag, Object data) {
        onCouponsLoaded(pageFlag, (IntergralModel) data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("优惠券");
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        // Runs separately from the coupon request. A returned user is written into UserCache, and
        // a failure is only logged.
        loadUserInfo();
        adapter = new IntergralCouponAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);

        loadCoupons();

        emptyView.setTip("您还未获取优惠券哦");
        emptyView.setIcon(R.drawable.coupon_empty);

        listView.setEmptyView(emptyView);
    }

    private void loadUserInfo() {
        GetUserInfoLoader action = new GetUserInfoLoader();
        action.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageFlag, Object data) {
                onUserLoaded(pageFlag, (User) data);
            }

            public void onUserLoaded(int pageFlag, User user) {
                if (user != null) {
                    UserCache.getInstance().updateUserInfo(user);
                }
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                Logger.d("Get user info failed.");
            }
        });
        action.reload();
    }

    private void loadCoupons() {
        // The loader is created once and reused, so onLoadMore sends later pages through the same
        // object and listener. This path shows a loading dialog; onLoadMore does not.
        if (action == null) {
            action = new CouponLoader();
        }
        Log.e("devuser", "Type = " + couponType);
        Log.e("devuser", "mPage = " + pageNum);
        showLoadingDialog("正在获取数据", false, null);
        action.setRequestParams(pageNum, couponType);
        action.setLoadListener(this);
        action.reload();
    }

    public void onCouponsLoaded(int pageFlag, IntergralModel model) {
        dismissDialog();
        boolean hasMore = true;
        if (model != null && model.getPage().result != null) {
            // Fewer than 10 items marks the last page. Example: page 1 returns 10 coupons, so the
            // list is set, hasMore stays true and pageNum becomes 2; page 2 returns 4, so they are
            // appended, hasMore turns false and pageNum becomes 3.
            if (model.getPage().result.size() < 10) {
                hasMore = false;
            }
            // Page 1 replaces the adapter contents, which is what clears the previous tab's
            // coupons after a tab switch.
            if (pageNum == 1) {
                adapter.setItems(model.getPage().result);
            } else {
                adapter.addItems(model.getPage().result);
            }
        } else {
            // A null model or null result clears the list only on page 1, keeps earlier pages
            // otherwise, and leaves hasMore true.
            if (pageNum == 1) {
                adapter.clearItems();
            }
        }
        // A pageFlag of 3 leaves pageNum unchanged, so the next onLoadMore asks for the same page
        // again.
        if (pageFlag != 3) {
            pageNum++;
        }
        listView.setHasMore(hasMore);

    }

    @Override
    public void onLoadError(int pageFlag, int errCode, String errMsg) {
        // On failure pageNum is not advanced and hasMore is left true, so the next load-more
        // retries the same page.
        dismissDialog();
        listView.setHasMore(true);
    }

    @Override
    public void onLoadMore() {
        // Reuses the loader and listener set up by loadCoupons, which must have run first or
        // action is null.
        action.setRequestParams(pageNum, couponType);
        action.reload();
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab colours its own label and underline as selected, turns the other two back
            // to plain, then reloads page 1 for its coupon type.
            case R.id.rl_1:
                tv1.setTextColor(getResources().getColor(R.color.color20));
                tv2.setTextColor(getResources().getColor(R.color.color6));
                tv3.setTextColor(getResources().getColor(R.color.color6));

                view1.setBackgroundColor(getResources().getColor(R.color.home_button_select_color));
                view2.setBackgroundColor(getResources().getColor(R.color.white));
                view3.setBackgroundColor(getResources().getColor(R.color.white));

                couponType = 0;
                pageNum = 1;
                loadCoupons();
                break;
            case R.id.rl_2:
                tv1.setTextColor(getResources().getColor(R.color.color6));
                tv2.setTextColor(getResources().getColor(R.color.color20));
                tv3.setTextColor(getResources().getColor(R.color.color6));

                view1.setBackgroundColor(getResources().getColor(R.color.white));
                view2.setBackgroundColor(getResources().getColor(R.color.home_button_select_color));
                view3.setBackgroundColor(getResources().getColor(R.color.white));
                couponType = 1;
                pageNum = 1;
                loadCoupons();
                break;
            case R.id.rl_3:
                tv1.setTextColor(getResources().getColor(R.color.color6));
                tv2.setTextColor(getResources().getColor(R.color.color6));
                tv3.setTextColor(getResources().getColor(R.color.color20));

                view1.setBackgroundColor(getResources().getColor(R.color.white));
                view2.setBackgroundColor(getResources().getColor(R.color.white));
                view3.setBackgroundColor(getResources().getColor(R.color.home_button_select_color));
                couponType = 2;
                pageNum = 1;
                loadCoupons();
                break;
        }
    }
}
