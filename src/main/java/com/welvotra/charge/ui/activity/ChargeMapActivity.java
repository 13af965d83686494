/*
 * Shows charging sites either on a map, run by a ChargeMapController, or in a paged,
 * pull-to-refresh list fed by a SiteListLoader, and toggles between the two. Radio buttons pick
 * the list query (nearest, free or filtered). Each load method resets pageIndex to 1, builds
 * request parameters from the controller's current latitude and longitude, and registers this
 * activity as the LoaderListener. Results therefore arrive in onSitesLoaded, and later pages come
 * from onLoadMoreRequested reusing the same loader. Filter conditions return as a
 * FilterConditionEvent on the event bus and go to the map or the list according to filterFromMap,
 * which openFilter sets before navigating. The scan button opens the QR scanner after a camera
 * permission prompt, and its result comes back through onActivityResult under REQUEST_SCAN_CODE.
 */
package com.welvotra.charge.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.MapView;
import com.welvotra.charge.R;
import com.welvotra.charge.util.Routes;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.NavigationChooser;
import com.welvotra.charge.common.widget.dialog.PermissionTipDialog;
import com.welvotra.charge.common.widget.dialog.PermissionType;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.event.FilterConditionEvent;
import com.welvotra.charge.data.network.loader.ChargingBillStateLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.SiteListLoader;
import com.welvotra.charge.data.network.model.ChargingBillStateModel;
import com.welvotra.charge.data.network.model.SearchBySiteName;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.ui.activity.charge.activity.ChargingBeforeActivity;
import com.welvotra.charge.ui.activity.charge.activity.ChargingProcessListActivity;
import com.welvotra.charge.ui.adapter.HomeSearchAdapter;
import com.welvotra.charge.ui.adapter.ChargeMapController;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.MyEmptyView;

import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ValueAnnotation(R.layout.activity_charge_map)
@Route(path = "/com/welvotra/ChargeMapActivity")
public class ChargeMapActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, LoaderListener<SearchBySiteName> {

    /**
     * Message code handled by refreshHandler; initViews posts it with a 500 ms delay, so
     * mapHelper.startMap() runs after setup has finished.
     */
    public static final int MSG_REFRESH_MAP = 0x01;
    /**
     * 扫码页面请求码
     */
    public static final int REQUEST_SCAN_CODE = 0x101;
    @BindView(R.id.tv_shai_xuan)
    TextView tvShaiXuan;
    @BindView(R.id.tv_shu_ru_bianma)
    TextView tvShuRuBianMa;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.rl_map_view)
    RelativeLayout rlMapView;
    @BindView(R.id.ll_nearby_view)
    LinearLayout llNearbyView;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.rg_filter_button)
    RadioGroup rgFilterButton;
    @BindView(R.id.rb_recently)
    RadioButton rbRecently;
    @BindView(R.id.rb_free)
    RadioButton rbFree;
    @BindView(R.id.rb_filter)
    RadioButton rbFilter;
    @BindView(R.id.rb_recently_bg)
    View rbRecentlyBg;
    @BindView(R.id.rb_free_bg)
    View rbFreeBg;
    @BindView(R.id.rb_filter_bg)
    View rbFilterBg;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * 1-based page number. Every load method resets it to 1, and onLoadMoreRequested() moves it forward one page at
     * a time.
     */
    private int pageIndex = 1;
    /**
     * True while the map layout is shown. switchMode flips it before applying, so a caller that
     * wants the list sets it to true first.
     */
    private boolean mapVisible = true;

    //map相关
    private ChargeMapController mapHelper;
    private HomeSearchAdapter siteAdapter;
    private ProgressDialog progressDialog;

    /**
     * Created by the first load method that runs, then reused, so onLoadMoreRequested pages
     * through whatever query parameters were last set on it.
     */
    private SiteListLoader siteListLoader;
    /**
     * Set by each load method; showSites shows the success toast only when page 1 arrives from a
     * pull-to-refresh.
     */
    private boolean refreshing;
    /**
     * Last filter received from the event bus; onRefresh passes it again when rb_filter is
     * checked.
     */
    private FilterConditionEvent filterCondition;
    /**
     * Set by openFilter; decides whether the next FilterConditionEvent goes to the map controller
     * or triggers a filtered list load.
     */
    private boolean filterFromMap;

    /**
     * Toggled between 0 and 1 by clicks on ll_sort_type.
     */
    private int sortType = 0;

    /**
     * Boxed, so it stays null until the bill-state request answers; onClick tests it with
     * Boolean.TRUE.equals, which treats null as false.
     */
    private Boolean isStarting;
    /**
     * Copied from the cached user; a value of 0 selects the branch in onClick that checks
     * isStarting before scanning.
     */
    private int corpCustomId;

    /**
     * Created on the main thread, so messages are handled there; any message other than
     * MSG_REFRESH_MAP is ignored.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_MAP:
                    mapHelper.startMap();
                    break;
            }
        }
    };


    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("站点地图");
        titleBar.setMode(0);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Must run before bindListeners, which attaches listeners to the siteAdapter created here.
        initViews();
        loadUserInfo();
        // Asynchronous; until it answers, the scan button behaves as if no charge is starting.
        loadChargingState();
        bindListeners();
    }

    private void initViews() {
        //init map
        mapHelper = new ChargeMapController(this, mMapView);
        mapHelper.initialize();
        refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH_MAP, 500); // 延迟刷新地图

        //init list
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        siteAdapter = new HomeSearchAdapter();
        // Shown by the adapter whenever its data list is empty, for example when a filter matches
        // no sites.
        MyEmptyView myEmptyView = new MyEmptyView(this).setTip("很抱歉，没有您筛选的站点").setIcon(R.drawable.record_empty);
        siteAdapter.setEmptyView(myEmptyView);
        recyclerView.setAdapter(siteAdapter);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color18));
    }

    private void loadUserInfo() {
        //init user info
        User user = UserCache.getInstance().getUser();
        User.UserInfo userInfo = user.userInfo;
        corpCustomId = userInfo.corpCustomId;
    }

    private void loadChargingState() {
        ChargingBillStateLoader chargingBillStateLoader = new ChargingBillStateLoader();
        chargingBillStateLoader.setLoadListener(new LoaderListener<ChargingBillStateModel>() {
            @Override
            public void onLoadEnd(int pageflag, ChargingBillStateModel model) {
                onBillStateLoaded(pageflag, model);
            }

            public void onBillStateLoaded(int pageflag, ChargingBillStateModel model) {
                // Stored for the scan button; if the request fails, onLoadError only shows a toast
                // and isStarting keeps its previous value.
                isStarting = model.getIsStarting();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        chargingBillStateLoader.reload();
    }

    private void bindListeners() {
        swipeRefresh.setOnRefreshListener(this);
        // The casts choose which setter overload receives this activity, since it implements both
        // BaseQuickAdapter listener interfaces.
        siteAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        siteAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        // When the list scrolls near its end, the adapter calls onLoadMoreRequested.
        siteAdapter.setOnLoadMoreListener(this, recyclerView);
        rgFilterButton.setOnCheckedChangeListener(this);
        llSwitch.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.ll_sort_type, R.id.btn_loction, R.id.ll_switch, R.id.tv_search, R.id.iv_saoma,
            R.id.rb_filter, R.id.tv_shu_ru_bianma, R.id.tv_shai_xuan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                Routes.openPath(this, "/com/welvotra/HomeSearchActivity");
                break;
            case R.id.iv_saoma:
                // Users with corpCustomId 0 who already have a charge starting see the in-progress
                // list instead; every other case asks for camera permission. Example: corpCustomId
                // 0 with isStarting still null leads to the permission prompt.
                if (corpCustomId == 0) {
                    if (!Boolean.TRUE.equals(isStarting)) {
                        requestCameraPermission();
                    } else {
                        ChargingProcessListActivity.launch(this);
                    }
                } else {
                    requestCameraPermission();
                }
                break;
            case R.id.tv_shai_xuan:
                // true sends the filter screen's result to the map controller (see
                // onReceiveMessageEvent).
                openFilter(true);
                break;
            case R.id.rb_filter:
                rbFilterBg.setVisibility(View.VISIBLE);
                rbFreeBg.setVisibility(View.INVISIBLE);
                rbRecentlyBg.setVisibility(View.INVISIBLE);
                // false sends the returned filter to the list, which is loaded when the event
                // arrives.
                openFilter(false);
                break;
            case R.id.tv_shu_ru_bianma:
                Routes.openPath(this, "/com/welvotra/inputPileCode");
                break;
            case R.id.ll_switch:
                switchMode();
                // Read after switchMode, so VISIBLE means the list is now showing. Checking
                // rb_recently fires onCheckedChanged, which loads page 1 of the nearest sites. If
                // it is already checked, no change event fires and nothing reloads.
                int visibility = llNearbyView.getVisibility();
                if (visibility == View.VISIBLE) {
                    rbRecently.setChecked(true);
                }
                break;
            case R.id.btn_loction:
                mapHelper.recenterMap();
                break;
            case R.id.ll_sort_type:
                if (sortType != 1) {
                    sortType = 1;
                } else {
                    sortType = 0;
                }
                break;
            default:
                break;
        }

    }


    /**
     * The map and the list are mutually exclusive: one is set VISIBLE and the other GONE, and the
     * title bar shows the page name of each.
     */
    private void switchMode() {
        mapVisible = !mapVisible;
        if (mapVisible) {
            ivSwitch.setImageResource(R.drawable.switch_shaixuan);
            tvSwitch.setText("列表");
            rlMapView.setVisibility(View.VISIBLE);
            llNearbyView.setVisibility(View.GONE);
            titleBar.setTitle("站点地图");
        } else {
            ivSwitch.setImageResource(R.drawable.switch_map);
            tvSwitch.setText("地图");
            llNearbyView.setVisibility(View.VISIBLE);
            rlMapView.setVisibility(View.GONE);
            titleBar.setTitle("站点列表");
        }

    }

    private void loadRecentlySites(boolean refresh) {
        refreshing = refresh;
        // Pull-to-refresh already shows its own spinner, so the dialog appears only for loads that
        // are not refreshes.
        if (!refresh) {
            progressDialog = ProgressDialog.show(this, null, "正在获取...");
            progressDialog.setCancelable(true);
        }
        // Reset before the parameters are built, so the request asks for page 1 and showSites
        // replaces the list instead of appending to it.
        pageIndex = 1;
        if (siteListLoader == null) {
            siteListLoader = new SiteListLoader();
        }

        // Page size is fixed at "10"; the coordinates are the controller's last known position.
        siteListLoader.setRequestParamsForRecently(
                String.valueOf(mapHelper.currentLatitude),
                String.valueOf(mapHelper.currentLongitude), "10",
                String.valueOf(pageIndex)
        );
        siteListLoader.setLoadListener(this);
        siteListLoader.reload();
    }

    private void loadFreeSites(boolean refresh) {
        refreshing = refresh;
        if (!refresh) {
            progressDialog = ProgressDialog.show(this, null, "正在获取...");
        }
        pageIndex = 1;
        if (siteListLoader == null) {
            siteListLoader = new SiteListLoader();
        }

        siteListLoader.setRequestParamsForFreeState(
                String.valueOf(mapHelper.currentLatitude),
                String.valueOf(mapHelper.currentLongitude),
                "1",
                "10",
                String.valueOf(pageIndex)
        );
        siteListLoader.setLoadListener(this);
        siteListLoader.reload();
    }

    private void loadFilteredSites(boolean refresh, FilterConditionEvent events) {
        refreshing = refresh;
        // Kept so onRefresh can repeat the same filtered query.
        filterCondition = events;
        if (!refresh) {
            progressDialog = ProgressDialog.show(this, null, "正在获取...");
            progressDialog.setCancelable(true);
        }
        pageIndex = 1;
        if (siteListLoader == null) {
            siteListLoader = new SiteListLoader();
        }
        siteListLoader.setRequestParamsForListFilter(
                String.valueOf(mapHelper.currentLatitude),
                String.valueOf(mapHelper.currentLongitude),
                events,
                "10",
                String.valueOf(pageIndex)
        );
        siteListLoader.setLoadListener(this);
        siteListLoader.reload();
    }

    /**
     * Page 1 goes through the first call and later pages through the Collection overload. An empty
     * result, on any page, also calls loadMoreEnd().
     */
    private void showSites(SearchBySiteName sites) {
        // Example: after two load-more calls pageIndex is 3, so that page's sites are appended to
        // the rows already shown.
        if (pageIndex == 1) {
            siteAdapter.setNewData(sites.getLists());
            if (refreshing) {
                Toast.makeText(this, "刷新成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            siteAdapter.addData((Collection) sites.getLists());
        }
        // Clears the adapter's loading state. Only an empty page ends paging; a short page that is
        // not empty still allows another load-more request.
        siteAdapter.loadMoreComplete();
        if (sites.getLists().size() == 0) {
            siteAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the scanner launched in requestCameraPermission are handled; the
        // scanned text is read from the "result_qr" extra.
        if (requestCode == REQUEST_SCAN_CODE && data != null) {
            String qrInfo = data.getStringExtra("result_qr");
            if (TextUtils.isEmpty(qrInfo)) {
                Toast.makeText(activity, "二维码获取失败!", Toast.LENGTH_SHORT).show();
            } else {
                ChargingBeforeActivity.start(this, qrInfo);
            }
        }
    }

    private void openFilter(boolean fromMap) {
        // Stored before navigating, because the filter screen replies through the event bus and
        // not through onActivityResult.
        this.filterFromMap = fromMap;
        ARouter.getInstance().build("/com/welvotra/FilterActivity")
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which showSites has replaced or extended.
        SearchBySiteName.ListsBean siteBean =
                (SearchBySiteName.ListsBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_navigation:
                NavigationChooser.getInstance().showNavigationChooser(
                        this,
                        getSupportFragmentManager(),
                        siteBean.getLatitude(),
                        siteBean.getLongitude(),
                        siteBean.getLocation(),
                        String.valueOf(siteBean.getSiteId()),
                        siteBean.getSiteName(),
                        1);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the tapped site, passing siteId as a string extra.
        SearchBySiteName.ListsBean siteBean =
                (SearchBySiteName.ListsBean) adapter.getData().get(position);
        // 跳转到站点详情
        ARouter.getInstance().build("/com/welvotra/StationDetailActivity")
                .withString("siteId", String.valueOf(siteBean.getSiteId()))
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(this);

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so showSites sees a page above 1 and appends. Only page
        // size and page number are set here; this uses the siteListLoader already created by an
        // earlier load method.
        pageIndex++;
        siteListLoader.setRequestParamsForRefresh("10", String.valueOf(pageIndex));
        siteListLoader.reload();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_filter has no case here; its click goes through onClick, which opens the filter
        // screen, and the list loads when the filter event arrives.
        switch (checkedId) {
            case R.id.rb_recently:
                rbRecentlyBg.setVisibility(View.VISIBLE);
                rbFreeBg.setVisibility(View.INVISIBLE);
                rbFilterBg.setVisibility(View.INVISIBLE);
                loadRecentlySites(false);
                break;
            case R.id.rb_free:
                rbFreeBg.setVisibility(View.VISIBLE);
                rbRecentlyBg.setVisibility(View.INVISIBLE);
                rbFilterBg.setVisibility(View.INVISIBLE);
                loadFreeSites(false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the checked query as a refresh, so no progress dialog appears and a success
        // toast follows page 1.
        int checkedRadioButtonId = rgFilterButton.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.rb_recently:
                loadRecentlySites(true);
                break;
            case R.id.rb_free:
                loadFreeSites(true);
                break;
            case R.id.rb_filter:
                loadFilteredSites(true, this.filterCondition);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiveMessageEvent(FilterConditionEvent events) {
        // filterFromMap was set by whichever button opened the filter screen.
        if (this.filterFromMap) {
            mapHelper.onFilterChanged(events);
        } else {
            // Forced to true so that switchMode flips it to false and shows the list, whichever
            // view was showing before.
            mapVisible = true;
            switchMode();
            loadFilteredSites(false, events);
        }
        Log.e("ChargeMapActivity", "发过来的筛选参数 = " + events.toString());
    }

    @Override
    public void onLoadEnd(int pageflag, SearchBySiteName model) {
        onSitesLoaded(pageflag, model);
    }

    /**
     * Ends both kinds of busy indicator before showing results. A null model or null list goes to
     * loadMoreEnd() instead of showSites.
     */
    public void onSitesLoaded(int pageflag, SearchBySiteName model) {
        progressDialog.dismiss();
        swipeRefresh.setRefreshing(false);
        if (model != null && model.getLists() != null) {
            showSites(model);
        } else {
            siteAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // Clears both busy indicators and shows the loader's message; the adapter's rows are left
        // as they were.
        progressDialog.dismiss();
        swipeRefresh.setRefreshing(false);
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    private void requestCameraPermission() {
        // The scanner opens only from the permission callback, and it carries REQUEST_SCAN_CODE so
        // its result reaches onActivityResult.
        PermissionTipDialog.requestPermission(this,
                getSupportFragmentManager(), PermissionType.CAMERA, () -> Routes.openScanQr(this, true,
                        REQUEST_SCAN_CODE));
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Enables delivery of FilterConditionEvent to onReceiveMessageEvent.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards lifecycle calls to the controller, which was built around mMapView.
        mapHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapHelper.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location updates stop in onStop, not in onPause.
        mapHelper.stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the
        // controller.
        if (mapHelper != null) {
            mapHelper.onDestroy();
        }
    }
}
