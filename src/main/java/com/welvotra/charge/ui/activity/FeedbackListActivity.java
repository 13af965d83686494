/*
 * Lists the user's feedback entries ten per page, with pull-to-refresh, load-more paging and a
 * button to submit new feedback. The page field is the shared state: refresh and a matching
 * activity result reset it to 1, load-more increments it, and loadFeedbackList requests whatever
 * page it holds. Results flow from onLoadEnd to onDataLoaded to renderList, which replaces the
 * list for page 1 and appends for later pages. A failed load-more rolls page back. Tapping an
 * entry opens the detail screen with that entry's id.
 */
package com.welvotra.charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.network.loader.FeedbackListLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.FeedbackListBean;
import com.welvotra.charge.ui.adapter.FeedbackAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.MyEmptyView;
import com.welvotra.charge.util.Routes;

import java.util.Collection;

@ValueAnnotation(R.layout.activity_feedback_list)
@Route(path = "/com/welvotra/feedbackList")
public class FeedbackListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, LoaderListener {

    /**
     * Used as the request code for both the submit screen and the detail screen, and compared with
     * the returned result code in onActivityResult.
     */
    public static final int REQUEST_CODE_FEEDBACK = 0x01;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private int page = 1;
    private boolean showRefreshTip;
    private FeedbackAdapter adapter;
    private FeedbackListLoader listLoader;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("意见反馈");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Order matters: initRecyclerView creates the adapter that bindRefreshListeners registers on,
        // and loading starts only once the listeners are set.
        initRecyclerView();
        bindRefreshListeners();
        loadFeedbackList();

    }

    @OnClick(R.id.btn_feedback)
    void onCLick(View view) {
        switch (view.getId()) {
            case R.id.btn_feedback:
                // Opened for a result so that returning can trigger a reload in onActivityResult.
                Routes.openPathForResult(this, "/com/welvotra/feedback", REQUEST_CODE_FEEDBACK);
                break;
        }
    }

    private void initRecyclerView() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color18));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        adapter = new FeedbackAdapter();
        adapter.setEmptyView(new MyEmptyView(this).setTip("暂无反馈信息~").setIcon(R.drawable.record_empty));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance()
                        .build("/com/welvotra/feedbackDetail")
                        .withInt(FeedbackDetailActivity.EXTRA_ID, FeedbackListActivity.this.adapter.getData().get(position).getId())
                        .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                        .navigation(FeedbackListActivity.this, REQUEST_CODE_FEEDBACK);
            }
        });
    }

    private void loadFeedbackList() {
        // The loader is created once and reused; each call only updates its page, size and
        // listener before reload.
        if (null == listLoader){
            listLoader = new FeedbackListLoader();
        }
        listLoader.setRequestParams(page, 10);
        listLoader.setLoadListener(this);
        listLoader.reload();
    }

    public void onDataLoaded(int pageflag, FeedbackListBean model) {

        swipeRefresh.setRefreshing(false);
        // A null model or a null result list ends paging through loadMoreEnd and renders nothing.
        if (null != model && null != model.getPage().getResult()) {
            renderList(model);
        }else {
            adapter.loadMoreEnd();

        }
    }

    private void bindRefreshListeners() {
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadFeedbackList();
    }

    private void renderList(FeedbackListBean model) {
        // Page 1, whether from the first load, a refresh or a return, replaces the data. The toast
        // appears only while showRefreshTip is set.
        if (page == 1) {
            adapter.setNewData(model.getPage().getResult());
            if (showRefreshTip) {
                Toast.makeText(this, "刷新成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            adapter.addData((Collection) model.getPage().getResult());
        }
        // Resets the load-more footer so that later scrolling can request the next page.
        adapter.loadMoreComplete();
        // An empty page ends in the same loadMoreEnd() call as a null result.
        if (model.getPage().getResult().size() == 0) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request, so the load asks for the next page; onLoadError undoes
        // this on failure.
        page++;
        loadFeedbackList();
    }

    @Override
    public void onLoadEnd(int pageflag, Object model) {
        onDataLoaded(pageflag, (FeedbackListBean) model);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        swipeRefresh.setRefreshing(false);
        // Rolls back a failed load-more. If page 3 fails, page returns to 2, so the next load-more
        // asks for 3 again. A failed page-1 load leaves page at 1 and only shows the message.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode rather than requestCode. A returning screen whose result code
        // equals REQUEST_CODE_FEEDBACK (1) shows the spinner and reloads from page 1; any other
        // result code does nothing.
        switch (resultCode) {
            case REQUEST_CODE_FEEDBACK:
                swipeRefresh.setRefreshing(true);
                page = 1;
                loadFeedbackList();
                break;
            default:
                break;
        }
    }

}
