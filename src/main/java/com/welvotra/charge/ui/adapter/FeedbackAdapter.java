/*
 * Binds each feedback entry to its row: the content, a status label and the prefixed submission
 * time.
 */
package com.welvotra.charge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.FeedbackListBean;

public class FeedbackAdapter extends BaseQuickAdapter<FeedbackListBean.PageBean.ResultBean, BaseViewHolder> {


    public FeedbackAdapter() {
        super(R.layout.item_feedback_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackListBean.PageBean.ResultBean item) {
        helper.setText(R.id.tv_feedback_content, item.getContent());
        // Status 0 shows the awaiting-reply label; every other value, not only 1, shows the
        // replied label.
        helper.setText(R.id.tv_state, item.getStatus()==0?"待回复":"已回复");
        helper.setText(R.id.tv_submit_time, "提交时间："+item.getCreateTimeStr());
    }

}
