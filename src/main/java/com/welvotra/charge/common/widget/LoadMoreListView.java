package com.welvotra.charge.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 分页列表：用户把列表滑到最后一行时回调 OnLoadMoreListener.onLoadMore，加载期间底部显示
 * "正在加载..."。一次加载结束后调用 setHasMore / onLoadComplete / onLoadMoreComplete，
 * 参数为是否还有下一页；没有下一页时不再回调。
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private OnScrollListener outerScrollListener;
    private TextView footerView;
    private boolean loading;
    private boolean hasMore = true;
    private boolean loadMoreEnabled = true;
    private int scrollState = SCROLL_STATE_IDLE;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new TextView(context);
        footerView.setText("正在加载...");
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footerView.setTextColor(Color.parseColor("#999999"));
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setVisibility(GONE);
        // A hidden footer row still takes its height, so the text sits in a wrapper that
        // collapses to nothing when the text is gone. Not selectable, so a tap on the footer is
        // no item click.
        LinearLayout footer = new LinearLayout(context);
        footer.addView(footerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnloadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * The list keeps its own scroll listener for paging; a listener set here is called as well.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.outerScrollListener = listener;
    }

    /**
     * 结束一次加载，hasMore 表示是否还有下一页
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        loading = false;
        footerView.setVisibility(GONE);
    }

    public void onLoadComplete(boolean hasMore) {
        setHasMore(hasMore);
    }

    public void onLoadMoreComplete(boolean hasMore) {
        setHasMore(hasMore);
    }

    /**
     * false 关闭分页，列表不再回调 onLoadMore
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            loading = false;
            footerView.setVisibility(GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Only a scroll by the user reaching the last row starts a load, so a short first page or a
     * relayout after a failed load does not start one by itself.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (scrollState != SCROLL_STATE_IDLE && totalItemCount > getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        if (!loadMoreEnabled || !hasMore || loading || onLoadMoreListener == null) {
            return;
        }
        loading = true;
        footerView.setVisibility(VISIBLE);
        onLoadMoreListener.onLoadMore();
    }
}
