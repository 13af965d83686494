/*
 * Lists exchangeable coupons in a paged LoadMoreListView, with the activity serving as both the
 * load-more listener and the LoaderListener of a single IntergralExchangeLoader.
 * initViewsAndEvents loads the first page, onLoadEnd passes each page to onExchangeListLoaded,
 * which appends it, and onLoadMore requests the page held in pageNum.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.data.network.loader.IntergralExchangeLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.IntergralExchangeModel;
import com.welvotra.charge.ui.adapter.IntergralExchangeAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.AdapterEmptyView;

@ValueAnnotation(R.layout.activity_my_intergral_exchange)
public class MyIntergralExchangeActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener {

    @BindView(R.id.lv_useVoucher)
    LoadMoreListView listView;
    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;
    private IntergralExchangeAdapter adapter;
    private IntergralExchangeLoader action;
    private int pageNum = 1;


    @Override
    public void onLoadEnd(int pageFlag, Object data) {
        onExchangeListLoaded(pageFlag, (IntergralExchangeModel) data);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, MyIntergralExchangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("积分兑换");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        adapter = new IntergralExchangeAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);

        loadExchangeList();

        emptyView.setTip("没有可兑换的优惠券");
        emptyView.setIcon(R.drawable.collect_empty);
        listView.setEmptyView(emptyView);
    }

    private void loadExchangeList() {
        // The loader is created once, and its listener is set here; onLoadMore then reuses it with
        // only a new page number.
        if (action == null) {
            action = new IntergralExchangeLoader();
        }
        action.setRequestParams(pageNum);
        action.setLoadListener(this);
        action.reload();
    }

    public void onExchangeListLoaded(int pageFlag, IntergralExchangeModel exchangeModel) {
        boolean hasMore = true;

        // pageNum advances before the result is checked, so even a null result moves on to the
        // next page; a pageFlag of 3 does not advance it.
        if (pageFlag != 3) {
            pageNum++;
        }
        if ((exchangeModel != null) && (exchangeModel.result != null)) {
            // Every page is appended, never replaced. Example: 10 items followed by 6 gives 16
            // rows, and hasMore turns false after the second page.
            adapter.addItems(exchangeModel.result);
            if (exchangeModel.result.size() < 10) {
                hasMore = false;
            }
        }
        listView.setHasMore(hasMore);
    }

    @Override
    public void onLoadError(int pageFlag, int errCode, String errMsg) {
        // An error leaves pageNum as it was and keeps hasMore true, so the next load-more retries
        // the same page.
        listView.setHasMore(true);
    }


    @Override
    public void onLoadMore() {
        action.setRequestParams(pageNum);
        action.reload();
    }
}
