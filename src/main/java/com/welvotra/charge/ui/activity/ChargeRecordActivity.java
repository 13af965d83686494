/*
 * Shows a paged list of charge records in a pull-to-refresh list that loads further pages on
 * demand. reloadRecords resets to page 1, clears the adapter and asks the shared RecordList loader
 * for 10 items. The loader answers through onLoadEnd or onLoadError, and showRecords appends the
 * items and moves pageIndex on only when a full page arrived. onLoadMore then requests the current
 * pageIndex, while the first setup, a pull to refresh or a ChargingEndEvent starts again from page
 * 1. Swipe refresh is enabled only while the list sits at its very top.
 */
package com.welvotra.charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.data.event.ChargingEndEvent;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.RecordList;
import com.welvotra.charge.data.network.model.RecordListModel;
import com.welvotra.charge.ui.adapter.ChargeRecordAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.AdapterEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ValueAnnotation(R.layout.activity_my_record)
@Route(path = "/com/welvotra/chargeRecorder")
public class ChargeRecordActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, LoadMoreListView.OnLoadMoreListener, LoaderListener {
    @BindView(R.id.lv_useVoucher)
    LoadMoreListView listView;
    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefresh;

    private ChargeRecordAdapter adapter;
    private RecordList recordList;
    /**
     * Next page to request. It starts at 1, is reset by reloadRecords and is incremented by
     * showRecords only after a page of 10 items, so a short page leaves it unchanged.
     */
    private int pageIndex = 1;

    @Override
    public void onLoadEnd(int pageflag, Object result) {
        showRecords(pageflag, (RecordListModel) result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the manual register in initViewsAndEvents, since isEventBusEnabled returns
        // false here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("充电订单");
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        // Registered here so that chargingEnd receives ChargingEndEvent until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        adapter = new ChargeRecordAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);
        listView.setOnScrollListener(this);
        emptyView.setTip(getString(R.string.order_empty_tip));
        emptyView.setIcon(R.drawable.record_empty);
        listView.setEmptyView(emptyView);

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color18));
        swipeRefresh.setOnRefreshListener(this);

        reloadRecords();
    }

    @OnItemClick(R.id.lv_useVoucher)
    public void onItemClick(AdapterView<?> parent, int position) {
        RecordListModel.ListsBean info = (RecordListModel.ListsBean) parent.getAdapter()
                .getItem(position);
        if (info != null) {
            // The record id is passed as a string, together with a fixed mode value of 2.
            RecordPayConfirmActivity.start(this, info.getId() + "", 2);
        }
    }

    private void reloadRecords() {
        pageIndex = 1;

        adapter.clear();
        // The loader is created once and reused by onLoadMore, which therefore relies on
        // reloadRecords having run first.
        if (recordList == null) {
            recordList = new RecordList();
        }
        recordList.setRequestParams(pageIndex, 10);
        recordList.setLoadListener(this);
        recordList.reload();
    }

    public void showRecords(int pageFlag, RecordListModel result) {
        boolean hasMore = true;
        swipeRefresh.setRefreshing(false);
        // A page flag of 3, a null result or an empty list adds nothing, and hasMore stays true.
        if (pageFlag != 3
                && result != null
                && result.getLists() != null
                && result.getLists().size() > 0) {
            adapter.addItems(result.getLists());
            // Example: 10 items fill the page, so pageIndex goes from 1 to 2 and the next
            // load-more asks for page 2. With 7 items, the list is marked as having no more.
            if (result.getLists().size() < 10) {
                hasMore = false;
                listView.setEnabled(false);
            } else {
                pageIndex++;
            }
        }
        listView.setHasMore(hasMore);
        listView.setEnabled(true);
    }

    @Override
    public void onLoadError(int pageFlag, int errCode, String errMsg) {
        swipeRefresh.setRefreshing(false);
        // An error leaves load-more available so the user can try again.
        boolean hasMore = true;
        listView.setHasMore(hasMore);
    }

    @Override
    public void onLoadMore() {
        recordList.setRequestParams(pageIndex, 10);
        recordList.reload();
    }

    public static void openFavorites(FragmentActivity context) {
        Intent intent = new Intent(context, MyFavorActivity.class);
        ActivityNavigator.startActivitySlide(context, intent);
    }

    @Subscribe
    public void chargingEnd(ChargingEndEvent event) {
        reloadRecords();
    }

    @Override
    public void onRefresh() {
        reloadRecords();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View firstView = view.getChildAt(firstVisibleItem);
        // When item 0 is showing, getChildAt(0) is that item's view. Refresh is allowed only when
        // that view is absent or its top is flush with the list.
        if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {
            swipeRefresh.setEnabled(true);
        } else {
            swipeRefresh.setEnabled(false);
        }
    }
}
