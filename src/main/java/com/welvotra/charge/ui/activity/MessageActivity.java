/*
 * Shows a paged list of client messages with pull-to-refresh and load-more, with this activity
 * acting as the loader's listener. loadMessages restarts at page 1 and shows a blocking progress
 * dialog only on the first load; loadNextPage asks for the following page. Both kinds of result
 * return through onLoadEnd or onLoadError. Page 1 replaces the adapter data, later pages append,
 * and an empty page ends load-more. Tapping certain messages opens a detail or payment screen, and
 * leaving the screen posts a RefreshMinDataEvent.
 */
package com.welvotra.charge.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.event.RefreshMinDataEvent;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.MessageListLoader;
import com.welvotra.charge.data.network.model.ClientMessage;
import com.welvotra.charge.ui.adapter.MessageAdapter;
import com.welvotra.charge.ui.adapter.MessageItem;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.MyEmptyView;

import java.util.Collection;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/com/welvotra/messageList")
@ValueAnnotation(R.layout.activity_message)
public class MessageActivity extends BaseActivity implements LoaderListener {
    private MessageListLoader listLoader;
    /**
     * Pages are 1-based. loadMessages resets this to 1, and loadNextPage advances it.
     */
    private int pageIndex = 1;
    private ProgressDialog progressDialog;
    private MessageAdapter adapter;
    /**
     * True when the current page-1 load came from pull-to-refresh; only then does showMessages
     * show the success toast.
     */
    private boolean isRefreshing;
    @BindView(R.id.rv_message)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    public void onLoadEnd(int pageFlag, Object data) {
        onMessagesLoaded(pageFlag, (ClientMessage) data);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText("消息通知");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        initViews();
        // loadMessages needs the adapter created in initViews, so the order here matters.
        loadMessages(false);
        initListeners();
    }

    private void initViews() {
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.color18));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(null);
        adapter.setEmptyView(new MyEmptyView(this).setTip("暂无消息").setIcon(R.drawable.comment_empty));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Load-more is disabled while page 1 is fetched, so scrolling can't request page 2 at the same
     * time. The loader is created once and reused.
     */
    private void loadMessages(boolean isRefresh) {
        isRefreshing = isRefresh;
        if (!isRefresh) {
            progressDialog = ProgressDialog.show(this, null, "正在获取消息数据...");
        }
        adapter.setEnableLoadMore(false);
        pageIndex = 1;
        if (listLoader == null) {
            listLoader = new MessageListLoader();
        }
        listLoader.setRequestParams(String.valueOf(pageIndex));
        listLoader.setLoadListener(this);
        listLoader.reload();
    }

    private void initListeners() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages(true);
            }
        });
        // This callback calls loadNextPage, which requests the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageItem item = (MessageItem) adapter.getData().get(position);
                switch (adapter.getItemViewType(position)) {
                    // Only view type 2 reacts to clicks. Message type "0" opens
                    // /com/welvotra/OrdinaryMsgDetailsActivity with the message under
                    // "ordinaryMsgDetails"; type "3" opens RecordPayConfirmActivity with the link
                    // id as a string and 2. Other types do nothing.
                    case 2:

                        if ("0".equals(item.getMessage().getType())) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/com/welvotra/OrdinaryMsgDetailsActivity").
                                    withSerializable("ordinaryMsgDetails", item.getMessage()).
                                    withTransition(R.anim.slide_in_right, R.anim.slide_out_right).
                                    navigation(MessageActivity.this);
                        } else if ("3".equals(item.getMessage().getType())) {

                            RecordPayConfirmActivity.start(MessageActivity.this, "" + item.getMessage().getLinkId(), 2);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Load-more is re-enabled after every result. A null model, page or result list is treated as
     * the end of the data.
     */
    public void onMessagesLoaded(int pageflag, ClientMessage model) {
        progressDialog.dismiss();
        swipeLayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        if (model == null || model.getPage() == null || model.getPage().getResult() == null) {
            adapter.loadMoreEnd();
            return;
        }
        showMessages(model);
    }

    private void showMessages(ClientMessage data) {
        // pageIndex 1 means a fresh load or a refresh, so the whole list is replaced. For example,
        // after pages 1 and 2 are loaded, a refresh resets to 1 and setNewData drops page 2's
        // rows.
        if (pageIndex == 1) {
            adapter.setNewData(data.getPage().getAdapterFormatData());
            if (isRefreshing) {
                Toast.makeText(this, "刷新成功!", Toast.LENGTH_SHORT).show();
            }
        } else {
            adapter.addData((Collection<MessageItem>) data.getPage().getAdapterFormatData());
        }
        adapter.loadMoreComplete();
        // Only an empty result marks the end; a short but non-empty page keeps load-more on and
        // leads to one more request.
        if (data.getPage().getResult().size() == 0) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // pageIndex is rolled back so a retried load-more asks for the same page again. A failure
        // on page 3 sets it back to 2, and the next loadNextPage requests page 3. Page 1 is never
        // decremented.
        progressDialog.dismiss();
        swipeLayout.setRefreshing(false);
        adapter.loadMoreFail();
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * Relies on listLoader already having been created by loadMessages.
     */
    private void loadNextPage() {
        pageIndex++;
        listLoader.setRequestParams(String.valueOf(pageIndex));
        listLoader.reload();
    }

    @Override
    protected void onDestroy() {
        // A RefreshMinDataEvent is posted every time this screen is destroyed; its subscribers are
        // elsewhere.
        super.onDestroy();
        EventBus.getDefault().post(new RefreshMinDataEvent());
    }
}
