/*
 * Shows one feedback entry and its reply, fetched by id. initViewsAndEvents first builds a
 * three-column picture grid and links picture clicks to a full-screen preview. It then starts a
 * FeedbackDetailLoader with the id from the launching intent, with this activity as its listener.
 * onLoadEnd hands the result to showDetail, which fills the text views and replaces the pics list
 * that both the grid and the preview read; onLoadError only shows the error message. The adapter
 * must exist before reload is called, because showDetail writes into picAdapter.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.network.loader.FeedbackDetailLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.FeedbackDetailBean;
import com.welvotra.charge.ui.adapter.FeedbackDetailPicAdapter;
import com.welvotra.charge.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ValueAnnotation(R.layout.activity_feedback_detail)
@Route(path = "/com/welvotra/feedbackDetail")
public class FeedbackDetailActivity extends BaseActivity implements
        LoaderListener{

    /**
     * Intent key for the feedback id; if the extra is missing, the id is read as 0 and still sent
     * to the loader.
     */
    public static final String EXTRA_ID = "id";
    @BindView(R.id.tv_feedback_content)
    TextView tvFeedbackContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_feedback_time)
    TextView tvFeedbackTime;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    private FeedbackDetailPicAdapter picAdapter;
    private FeedbackDetailLoader loader;
    /**
     * Replaced as a whole by showDetail. The preview reads this field at click time, so it shows
     * the list from the most recent load.
     */
    private List<String> pics = new ArrayList<>();

    @Override
    protected void onTitleBarReady() {
        super.onTitleBarReady();
        titleBar.setTitle("我的反馈");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Three columns with vertical scrolling turned off, so the grid itself never scrolls
        // vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        picAdapter = new FeedbackDetailPicAdapter(this);
        mRecyclerView.setAdapter(picAdapter);
        bindPicClickListener();

        loader = new FeedbackDetailLoader();
        // The request parameters and listener are set before reload, so the result reaches
        // onLoadEnd on this activity.
        loader.setRequestParams(getIntent().getIntExtra(EXTRA_ID, 0));
        loader.setLoadListener(this);
        loader.reload();
    }

    private void bindPicClickListener(){

        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the preview on the tapped picture. position indexes pics, which is the
                // same list showDetail gave the adapter, so the indexes line up. The preview
                // closes on a tap or a drag in either direction and shows no download button.
                ImagePreview.getInstance().setContext(FeedbackDetailActivity.this)
                        .setImageList(pics)
                        .setIndex(position)
                        .setEnableClickClose(true)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setShowDownButton(false)
                        .start();
            }
        });
    }


    /**
     * pageflag is not used here. Status 0 hides the reply block and any other status shows it. The
     * pics string is comma-separated, so "a.jpg,b.jpg" yields two entries, while an empty string
     * yields one empty entry [""]. The equals("") check stops that single blank entry from
     * reaching the grid.
     */
    public void showDetail(int pageflag, FeedbackDetailBean model) {
            tvFeedbackContent.setText(model.getClientFeedback().getContent());
            tvFeedbackTime.setText(model.getClientFeedback().getCreateTimeStr());
            tvReplyContent.setText(model.getClientFeedback().getRemarks());
            tvReplyTime.setText(model.getClientFeedback().getResolveTimeStr());
            llReply.setVisibility(model.getClientFeedback().getStatus() == 0 ? View.GONE : View.VISIBLE);
            pics = Arrays.asList(model.getClientFeedback().getPics().split(","));
            if (!model.getClientFeedback().getPics().equals("") && pics.size() > 0) {
                picAdapter.setNewData(pics);
            }

    }

    @Override
    public void onLoadEnd(int pageflag, Object model) {
        // The cast assumes the loader delivers a FeedbackDetailBean; any other type throws
        // ClassCastException here.
        showDetail(pageflag, (FeedbackDetailBean) model);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

}
