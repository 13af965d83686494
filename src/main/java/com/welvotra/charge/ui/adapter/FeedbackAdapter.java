package com.welvotra.charge.ui.adapter;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.welvotra.charge.R;
import com.welvotra.charge.data.network.model.FeedbackListBean;

public class FeedbackAdapter extends c_2<FeedbackListBean.PageBean.ResultBean, e_2> {


    public FeedbackAdapter() {
        super(R.layout.item_feedback_list);
    }

    @Override
    protected void a(e_2 helper, FeedbackListBean.PageBean.ResultBean item) {
        helper.a(R.id.tv_feedback_content, item.getContent());
        // Status 0 shows the awaiting-reply label. Any other value shows the replied label.
        helper.a(R.id.tv_state, item.getStatus()==0?"待回复":"已回复");
        helper.a(R.id.tv_submit_time, "提交时间："+item.getCreateTimeStr());
    }

}
