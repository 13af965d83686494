/*
 * Lists the user's charging cars, deletes one after a long press and confirmation, opens the edit
 * screen from a row's edit icon and opens the add screen from a button. loadCarList shows a
 * progress dialog and fetches the list with MyCarListLoader; its callbacks dismiss the dialog and
 * then either fill the adapter or show a toast. Deleting runs DeleteMyCarLoader, then reloads the
 * list and posts RefreshMinDataEvent. A RefreshCarInfoEvent also reloads the list. The
 * progressDialog field is shared: each load or delete replaces it, and the callbacks dismiss
 * whichever dialog is current.
 */
package com.welvotra.charge.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.event.RefreshCarInfoEvent;
import com.welvotra.charge.data.event.RefreshMinDataEvent;
import com.welvotra.charge.data.network.loader.DeleteMyCarLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.MyCarListLoader;
import com.welvotra.charge.data.network.model.DeleteMyCar;
import com.welvotra.charge.data.network.model.MyCarList;
import com.welvotra.charge.ui.adapter.ChargingCarAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.MyEmptyView;
import com.welvotra.charge.util.Routes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ValueAnnotation(R.layout.activity_charging_car)
@Route(path = "/com/welvotra/ChargingCarActivity")
public class ChargingCarActivity extends BaseActivity {
    @BindView(R.id.rv_charging_car)
    RecyclerView recyclerView;

    /**
     * Holds the most recently shown progress dialog. loadCarList and deleteCar overwrite it, and
     * the loader callbacks dismiss it.
     */
    private ProgressDialog progressDialog;
    private ChargingCarAdapter carAdapter;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("充电车辆");
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // This order is required. initViews creates carAdapter, which the load callback and
        // the listeners set in initListeners both dereference.
        initViews();
        loadCarList();
        initListeners();
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        carAdapter = new ChargingCarAdapter();
        carAdapter.setEmptyView(new MyEmptyView(this).setIcon(R.drawable.record_empty).setTip("暂无充电车辆..."));
        recyclerView.setAdapter(carAdapter);
    }

    private void loadCarList() {
        // The dialog appears before the request starts, so both callbacks must dismiss it.
        progressDialog = ProgressDialog.show(this, null, "正在获取充电车辆数据...");
        MyCarListLoader carListLoader = new MyCarListLoader();
        carListLoader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageFlag, Object result) {
                showCarList(pageFlag, (MyCarList) result);
            }

            public void showCarList(int pageFlag, MyCarList result) {
                progressDialog.dismiss();
                // A null result or a null car list keeps the adapter's previous data and only
                // shows a toast. An empty list does replace the data, which lets the adapter's
                // empty view appear.
                if (result != null && result.getCarList() != null) {
                    carAdapter.setNewData(result.getCarList());
                } else {
                    Toast.makeText(ChargingCarActivity.this, "列表数据为空...",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                progressDialog.dismiss();
                Toast.makeText(ChargingCarActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        carListLoader.reload();
    }

    private void initListeners() {
        carAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog only asks for confirmation. deleteCar runs only when the positive
                // button is pressed, using the position captured at the long press.
                AlertDialog.Builder builder = new AlertDialog.Builder(ChargingCarActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setMessage("确定要删除吗?");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCar(adapter, position);
                    }
                });
                builder.create().show();
                return false;
            }
        });
        //设置 子view Item点击
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon is handled; clicks on other child views do nothing.
                switch (view.getId()) {
                    case R.id.iv_editor:
                        MyCarList.CarListBean carList = (MyCarList.CarListBean) adapter.getData().get(position);
                        // The tapped row's car bean is passed as the serializable "carModel"
                        // extra, with a slide-in transition.
                        ARouter.getInstance().build("/com/welvotra/AddChargingCarActivity")
                                .withSerializable("carModel", carList)
                                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                                .navigation(ChargingCarActivity.this);
                        return;
                }
            }
        });
    }

    private void deleteCar(BaseQuickAdapter adapter, int position) {
        // The bean is read from the adapter when the delete is confirmed, and its id, as a string,
        // is the only request parameter.
        MyCarList.CarListBean carList = (MyCarList.CarListBean) adapter.getData().get(position);
        DeleteMyCarLoader deleteMyCarLoader = new DeleteMyCarLoader();
        deleteMyCarLoader.setRequestParams(String.valueOf(carList.getId()));
        deleteMyCarLoader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageFlag, Object result) {
                handleDeleted(pageFlag, (DeleteMyCar) result);
            }

            public void handleDeleted(int pageFlag, DeleteMyCar result) {
                // The "deleting" dialog must be dismissed before loadCarList replaces
                // progressDialog; otherwise it would stay on screen.
                progressDialog.dismiss();
                Toast.makeText(ChargingCarActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                // Reloading shows a new progress dialog and fetches the list from the server again
                // instead of removing the row locally. RefreshMinDataEvent is posted for any other
                // subscribers.
                loadCarList();
                EventBus.getDefault().post(new RefreshMinDataEvent());
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                progressDialog.dismiss();
                Toast.makeText(ChargingCarActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        // Shown after the listener is set and before reload, so the callbacks dismiss this dialog.
        progressDialog = ProgressDialog.show(this, null, "正在删除...");
        deleteMyCarLoader.reload();
    }

    @OnClick(R.id.btn_add_car)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_car:
                // Opens the same screen as the edit icon, but without a "carModel" extra.
                Routes.openPath(this, "/com/welvotra/AddChargingCarActivity");
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Enabled here; onReceiveMessageEvent is the subscriber that depends on it.
        return true;
    }

    /**
     * POSTING runs this on the poster's thread. loadCarList shows a dialog, so the event has
     * to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiveMessageEvent(RefreshCarInfoEvent event) {
        loadCarList();
    }
}
