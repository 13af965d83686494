/*
 * Shows the user's saved stations in a paged RecyclerView, requested together with the current
 * location. On start, the location permission dialog runs; once its callback fires, LocationHelper
 * reports a position. That position is stored in location and used for a fresh page-1
 * CollectListLoader request, whose results reach onCollectListLoaded because the activity is the
 * listener. Scrolling to the end calls onLoadMoreRequested, which advances pageNum on the same
 * loader. Removing a favourite, or coming back from a station detail where it was uncollected,
 * reloads from page 1. pageNum and progressDialog are shared by all these paths.
 */
package com.welvotra.charge.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.NavigationChooser;
import com.welvotra.charge.common.widget.dialog.PermissionTipDialog;
import com.welvotra.charge.common.widget.dialog.PermissionType;
import com.welvotra.charge.data.network.loader.CancelCollectLoader;
import com.welvotra.charge.data.network.loader.CollectListLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.CollectList;
import com.welvotra.charge.ui.adapter.FavoriteAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.MyEmptyView;
import com.welvotra.charge.util.LocationHelper;

import java.util.Collection;

@ValueAnnotation(R.layout.activity_my_favor)
@Route(path = "/com/welvotra/collection")
public class MyFavorActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, LoaderListener {

    /**
     * Request code for the station detail screen; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_DETAIL = 100;
    @BindView(R.id.rv_myFavorite)
    RecyclerView recyclerView;
    /**
     * The page of the last request. It is 1 after each full load, raised by loadNextPage and
     * rolled back on error.
     */
    private int pageNum = 1;
    private FavoriteAdapter adapter;
    /**
     * Holds the latest dialog shown. Each callback dismisses whatever dialog this field points to
     * at that moment.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until the first location arrives and loadCollectList runs, so paging depends on a full
     * load having happened.
     */
    private CollectListLoader collectListLoader;

    //当前位置
    private BDLocation location;

    @Override
    public void onLoadEnd(int pageFlag, Object data) {
        onCollectListLoaded(pageFlag, (CollectList) data);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("我的收藏");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // initRecyclerView must run before bindAdapterListeners, which passes the adapter it
        // creates. The location request in requestLocationPermission completes later, asynchronously.
        initRecyclerView();
        requestLocationPermission();
        bindAdapterListeners();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new FavoriteAdapter();
        //默认空界面
        adapter.setEmptyView(new MyEmptyView(this).setTip("您还没有收藏站点"));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 请求位置权限
     */
    private void requestLocationPermission() {
        // requestLocation is started only from this callback, so the list is first requested only
        // once PermissionTipDialog invokes it.
        PermissionTipDialog.requestPermission(this, getSupportFragmentManager(), PermissionType.LOCATION, () -> {
            requestLocation();
        });
    }

    private void bindAdapterListeners() {
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        // Passing recyclerView lets the adapter call onLoadMoreRequested when the list scrolls to
        // its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    private void requestLocation() {
        LocationHelper.locate(this, new LocationHelper.LocationCallback() {
            @Override
            public void onLocationReceived(double latitude, double longitude, BDLocation location) {
                // Stored so that a later cancel can reload the list with the same coordinates.
                MyFavorActivity.this.location = location;
                //请求收藏的站点
                loadCollectList(latitude, longitude);
            }
        });
    }

    private void loadCollectList(double latitude, double longitude) {
        // Every full load starts again from page 1 with a page size of "10" and the given
        // coordinates, and a new loader replaces any earlier one.
        progressDialog = ProgressDialog.show(this, null, "正在获取收藏列表...");
        pageNum = 1;
        collectListLoader = new CollectListLoader();
        collectListLoader.setRequestParams(String.valueOf(pageNum), "10", String.valueOf(latitude), String.valueOf(longitude));
        collectListLoader.setLoadListener(this);
        collectListLoader.reload();
    }

    public void onCollectListLoaded(int pageFlag, CollectList collectList) {
        progressDialog.dismiss();
        // A null list, or null lists inside it, stops further paging without changing the items
        // already shown.
        if (collectList == null || collectList.getLists() == null) {
            adapter.loadMoreEnd();
            return;
        }
        //显示出来
        showCollectList(collectList);
    }

    @Override
    public void onLoadError(int pageFlag, int errCode, String errMsg) {
        progressDialog.dismiss();
        // Undoes the increment made by loadNextPage; on page 1, pageNum stays 1. Example: if page
        // 3 fails, pageNum goes back to 2, so the next load-more asks for page 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
        adapter.loadMoreFail();
    }

    private void showCollectList(CollectList collectList) {
        if (pageNum == 1) {
            adapter.setNewData(collectList.getLists());
        } else {
            adapter.addData((Collection<? extends CollectList.ListsBean>) collectList.getLists());
        }
        adapter.loadMoreComplete();

        // Paging ends only when a page comes back empty, not when it is short. A page of 4 items
        // still allows one more request; that request returns 0 items and calls loadMoreEnd.
        if (collectList.getLists().size() == 0) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_favorite:
                // The item is read before the dialog opens, so the confirm handler acts on the
                // station at the clicked position.
                final CollectList.ListsBean bean = (CollectList.ListsBean) adapter.getData().get(position);
                //取消收藏
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setMessage("确定要取消收藏该站点?");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        progressDialog = ProgressDialog.show(MyFavorActivity.this, null, "正在获取...");
                        //请求取消收藏站点
                        CancelCollectLoader cancelCollectLoader = new CancelCollectLoader();
                        cancelCollectLoader.setRequestParams(String.valueOf(bean.getStationId()));
                        cancelCollectLoader.setLoadListener(new LoaderListener() {
                            @Override
                            public void onLoadEnd(int pageFlag, Object data) {
                                onCancelLoaded(pageFlag, (BaseData) data);
                            }

                            public void onCancelLoaded(int pageFlag, BaseData baseData) {
                                progressDialog.dismiss();
                                //取消收藏成功
                                Toast.makeText(MyFavorActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                // Reloads from page 1 using the location stored by
                                // requestLocation, so the removed station drops out of the list.
                                loadCollectList(location.getLatitude(), location.getLongitude());
                            }

                            @Override
                            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                                progressDialog.dismiss();
                                //取消收藏失败
                                Toast.makeText(MyFavorActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                        cancelCollectLoader.reload();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                // Button colours are set after show(), since the dialog's buttons exist only once
                // it is shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                break;
            case R.id.tv_navigation:
                final CollectList.ListsBean bean2 = (CollectList.ListsBean) adapter.getData().get(position);
                //导航
                NavigationChooser.getInstance().showNavigationChooser(this, getSupportFragmentManager(), bean2.getLatitude(), bean2.getLongitude(), bean2.getAddress(), String.valueOf(bean2.getStationId()), bean2.getCarrierName(), 1);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    /**
     * pageNum is advanced before the request and is rolled back on error. Only page and size
     * are set in this call, and the loader from the last full load is reused.
     */
    private void loadNextPage() {
        pageNum++;

        collectListLoader.setRequestParams(String.valueOf(pageNum), "10");
        collectListLoader.reload();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for a result under REQUEST_DETAIL, so an uncollect done on that
        // screen can be detected here.
        CollectList.ListsBean bean = (CollectList.ListsBean) adapter.getData().get(position);
        ARouter.getInstance().build("/com/welvotra/StationDetailActivity")
                .withString("siteId", String.valueOf(bean.getStationId()))
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(this, REQUEST_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    // A missing isCollect extra counts as true, so only an explicit false triggers
                    // a new location request and a page-1 reload.
                    boolean isCollect = data.getBooleanExtra("isCollect", true);
                    if (!isCollect) {
                        requestLocation();
                    }

                    break;
            }
        }
    }


}
