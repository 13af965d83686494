/*
 * Shows the running charging sessions in a ListView backed by ChargingProcessAdapter, filled by
 * PileProgressListLoader with this activity as the loader's listener. Each onResume shows a
 * loading dialog and calls reload, and both loader callbacks close the dialog. A null model or a
 * null list becomes an empty list, which brings up the empty view. On an error, the rows from the
 * last successful load stay in place.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.PileProgressListLoader;
import com.welvotra.charge.data.network.model.PileProgressListModel;
import com.welvotra.charge.ui.adapter.ChargingProcessAdapter;
import com.welvotra.charge.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the user's running charging sessions. The list is reloaded each time the screen comes
 * back, so a session stopped in ChargingDetailsActivity drops out; a row opens that session.
 */
@ValueAnnotation(R.layout.activity_charging_process_list)
public class ChargingProcessListActivity extends BaseActivity implements LoaderListener<PileProgressListModel> {

    private ChargingProcessAdapter adapter;
    private PileProgressListLoader loader;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ChargingProcessListActivity.class);
        ActivityNavigator.startActivitySlide(activity, intent);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("充电进程");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        ListView listView = (ListView) findViewById(R.id.lv_charging);
        // tv_empty appears whenever the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new ChargingProcessAdapter(this);
        listView.setAdapter(adapter);
        // The loader and its listener are set up here, before onResume first calls reload.
        loader = new PileProgressListLoader();
        loader.setLoadListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog("正在获取数据...", true, null);
        // Runs on every resume, the first one included, so returning from a session's details
        // shows its current state.
        loader.reload();
    }

    @Override
    public void onLoadEnd(int pageflag, PileProgressListModel model) {
        dismissDialog();
        if (model == null || model.getChargingList() == null) {
            // Replacing the rows with an empty list, instead of keeping them, clears sessions left
            // over from the previous load.
            adapter.setChargingList(new ArrayList<PileProgressListModel.ChargingListBean>());
        } else {
            adapter.setChargingList(model.getChargingList());
        }
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        dismissDialog();
        // The adapter is not touched on error, so the previous rows stay on screen.
        logError("Load charging list failed.", errCode, errMsg);
        showToast(errMsg);
    }
}
