/*
 * Shows a paged list of consumption records. On setup it attaches an adapter and requests the page
 * held in pageIndex through a ConsumptionDetail loader. Each loader callback appends the returned
 * records and decides whether the list may ask for more. The list's load-more callback sends the
 * same loader out again with the current pageIndex, so results and pageIndex advance together.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.data.network.loader.ConsumptionDetail;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.ConsumptionDetailModel;
import com.welvotra.charge.ui.adapter.RechargeDetailAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.AdapterEmptyView;

@ValueAnnotation(R.layout.activity_list_common)
public class RechargeDetailActivity extends com.welvotra.charge.ui.base.BaseActivity
        implements LoadMoreListView.OnLoadMoreListener, LoaderListener {
    @BindView(R.id.lv_useVoucher) LoadMoreListView listView;
    @BindView(R.id.empty_view) AdapterEmptyView emptyView;
    private RechargeDetailAdapter adapter;
    private ConsumptionDetail consumptionDetail;
    /**
     * Next page to request. It starts at 1 and is advanced in handleLoadResult.
     */
    private int pageIndex=1;
    @Override protected void onTitleBarReady() {
        titleBar.setTitleText("消费明细");
    }

    @Override protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // The adapter is set before the first load so that records arriving in onLoadEnd have
        // somewhere to go.
        adapter = new RechargeDetailAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);
        loadConsumptionDetail();
        emptyView.setTip("您还没有消费明细");
        emptyView.setIcon(R.drawable.collect_empty);
        listView.setEmptyView(emptyView);
    }

    private void loadConsumptionDetail() {
        // The loader is created once and reused; onLoadMore uses consumptionDetail without a null
        // check, so this must run first.
        if (consumptionDetail == null) {
            consumptionDetail = new ConsumptionDetail();
        }
        consumptionDetail.setRequestParams(pageIndex);
        consumptionDetail.setLoadListener(this);
        consumptionDetail.reload();
    }

    public void handleLoadResult(int pageflag, ConsumptionDetailModel model) {
        boolean hasMore = true;
        // For any pageflag except 3, the page index advances before the result is checked, so even
        // an empty response moves on to the next page.
        if(pageflag != 3) {
            pageIndex++;
        }
        // A missing result keeps load-more enabled instead of ending the list.
        if (model == null || model.lists == null) {
            listView.setHasMore(true);
            return;
        }
        adapter.addRecords(model.lists);
        // A short batch ends paging: 7 records set hasMore to false, while exactly 10 keep it true
        // and allow another request.
        if (model.lists.size() < 10) {
            hasMore = false;
        }
        listView.setHasMore(hasMore);
    }

    @Override public void onLoadMore() {
        /**
         * load more data
         */
        consumptionDetail.setRequestParams(pageIndex);
        consumptionDetail.reload();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override public void onLoadEnd(int pageflag, Object result) {
        handleLoadResult(pageflag,(ConsumptionDetailModel) result);
    }

    /**
     * An error keeps load-more enabled and leaves pageIndex unchanged, so the next request asks
     * for the same page.
     */
    @Override public void onLoadError(int pageflag, int errCode, String errMsg) {
           listView.setHasMore(true);
    }
}
