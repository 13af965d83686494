/*
 * Shows invoice history as a list that fetches one page at a time. initViewsAndEvents sets up the
 * adapter and load-more listener, then requests page 1 through a ReceiptListLoader. The loader
 * reports back through onLoadEnd or onLoadError. A successful page is appended to the adapter and
 * usually advances pageNumber. Reaching the list's bottom calls onLoadMore, which reuses the same
 * loader with the current page number. pageNumber, receiptLoader and progressDialog are shared
 * across these callbacks, so loadReceiptPage must run before any onLoadMore.
 */
package com.welvotra.charge.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.ReceiptListLoader;
import com.welvotra.charge.data.network.model.ReceiptHistoryList;
import com.welvotra.charge.ui.adapter.InvoiceHistoryAdapter;
import com.welvotra.charge.ui.base.BaseActivity;

/**
 * @ValueAnnotation方法内为此activity布局文件
 **/
@Route(path = "/com/welvotra/InvoiceHistoryActivity")
@ValueAnnotation(R.layout.activity_invoice_history)
public class InvoiceHistoryActivity extends BaseActivity
implements
        LoadMoreListView.OnLoadMoreListener,
        LoaderListener
{

    @BindView(R.id.lv_useVoucher)
    LoadMoreListView listView;

    /**
     * Items from every loaded page accumulate in this adapter; nothing here clears it.
     */
    private InvoiceHistoryAdapter adapter;
    private ProgressDialog progressDialog;
    private ReceiptListLoader receiptLoader;
    /**
     * Holds the page number that the next request will ask for, not the last one received.
     */
    private int pageNumber=1;//当前页号（第一页）



    @Override protected void onTitleBarReady() {
        titleBar.setTitle("开票历史");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        initListView();
        loadReceiptPage();
    }

    private void initListView() {
        adapter = new InvoiceHistoryAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);
    }


    // 显示加载框并通过 ReceiptListLoader 请求当前页数据
    private void loadReceiptPage() {
        progressDialog = ProgressDialog.show(this, null, "正在获取数据...");
        progressDialog.setCancelable(true);
        // The loader is created once and reused, which is what lets onLoadMore skip setting the
        // listener again.
        if (receiptLoader == null) {
            receiptLoader = new ReceiptListLoader();
        }
        // 请求参数：当前页号pageNumber
        receiptLoader.setRequestParams(pageNumber);
        receiptLoader.setLoadListener(this);//load 成功或失败时回调 onLoadEnd（）或 onLoadError（）
        receiptLoader.reload();//load和获取数据
    }

    //ReceiptHistoryList是完整的一页数据,将该页插入adapter中，以在listview中展示
    @Override
    public void onLoadEnd(int pageflag, Object receiptHistoryList) {
        handleLoadResult(pageflag, (ReceiptHistoryList) receiptHistoryList);
    }

    public void handleLoadResult(int pageFlag, ReceiptHistoryList model) {
        progressDialog.dismiss();//退出loading对话框
        boolean hasRemain = true;
        // Any flag other than 3 advances the page. For example, page 1 arriving with flag 1 makes
        // the next onLoadMore ask for page 2, while flag 3 leaves the same page to be requested
        // again.
        if (pageFlag != 3)
            pageNumber++;
        // A null model or null list adds nothing and leaves hasRemain true, so the list still
        // offers to load more.
        if (model != null && model.getLists() != null) {
            adapter.addReceipts(model.getLists());//将历史开票记录加入adapter

            // 返回空页表示没有更多数据
            if (model.getLists().size() == 0) {
                hasRemain = false;
            }
        }
        listView.onLoadMoreComplete(hasRemain);
    }

    @Override
    public void onLoadError(int pageFlag, int request_code, String resMsg) {
        progressDialog.dismiss();
        // pageNumber is not advanced on error and load-more stays enabled, so the next scroll to
        // the bottom retries the same page.
        listView.onLoadMoreComplete(true);
    }


    // 列表滑到底部时加载下一页
    @Override
    public void onLoadMore() {
        // The listener was set in loadReceiptPage, so only the page number has to be updated
        // here.
        receiptLoader.setRequestParams(pageNumber);
        receiptLoader.reload();//load更多数据
    }


}
