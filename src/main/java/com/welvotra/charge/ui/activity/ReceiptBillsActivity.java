/*
 * Shows the charging transactions that belong to one invoice. The invoice id comes from the intent
 * extra "invoiceId" and is passed to a ReceiptBillsLoader. A progress dialog is shown while the
 * load runs. The activity is the loader's listener: on success it hands the model's list to the
 * RecyclerView adapter, which has an empty-state view attached, and on failure it shows the error
 * text as a toast. Both outcomes dismiss the dialog.
 */
package com.welvotra.charge.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.ReceiptBillsLoader;
import com.welvotra.charge.data.network.model.ReceiptBillsModel;
import com.welvotra.charge.ui.adapter.ReceiptBillAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.MyEmptyView;

/**
 * 所含充电账单
 */
@ValueAnnotation(value = R.layout.activity_receipt_bills)
@Route(path = "/com/welvotra/ReceiptBillsActivity")
public class ReceiptBillsActivity extends BaseActivity implements LoaderListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ReceiptBillAdapter adapter;
    /**
     * Created only when an invoice id is present, so it exists whenever a loader callback can
     * arrive, and each callback dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("所含充电交易");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        // The adapter is created only in initRecyclerView, so it must exist before the loader
        // reports back to showReceiptBills.
        loadBillsFromIntent();
        initRecyclerView();
    }

    private void loadBillsFromIntent() {
        String invoiceId = getIntent().getStringExtra("invoiceId");
        // Without an id no request is sent and no dialog is shown, so the adapter is never given
        // data.
        if (invoiceId != null) {
            loadReceiptBills(invoiceId);
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new ReceiptBillAdapter();
        // Whenever the adapter has no rows, this view shows the "暂无记录" tip and icon.
        adapter.setEmptyView(new MyEmptyView(this).setTip("暂无记录").setIcon(R.drawable.comment_empty));
        recyclerView.setAdapter(adapter);
    }

    private void loadReceiptBills(String invoiceId) {
        progressDialog = ProgressDialog.show(this, null, "正在获取交易记录...");
        ReceiptBillsLoader loader = new ReceiptBillsLoader();
        loader.setRequestParams(invoiceId);
        loader.setLoadListener(this);
        // reload starts the request; its outcome comes back through onLoadEnd or onLoadError on
        // this activity.
        loader.reload();
    }

    @Override
    public void onLoadEnd(int pageflag, Object result) {
        // The result is cast to ReceiptBillsModel, the type this loader delivers; pageflag is
        // passed on but showReceiptBills does not use it.
        showReceiptBills(pageflag, (ReceiptBillsModel) result);
    }

    public void showReceiptBills(int pageflag, ReceiptBillsModel model) {
        progressDialog.dismiss();
        // A null model still dismisses the dialog but leaves the adapter's current contents as
        // they were.
        if (model != null) {
            adapter.setData(model.getLists());
        }
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        progressDialog.dismiss();
        // errMsg is shown exactly as the loader reported it.
        Toast.makeText(ReceiptBillsActivity.this, errMsg, Toast.LENGTH_SHORT).show();
    }
}
