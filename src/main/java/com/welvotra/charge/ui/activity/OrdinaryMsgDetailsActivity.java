/*
 * Shows a single ordinary message: the ResultBean passed as the ordinaryMsgDetails extra fills the
 * title, content and publish-time views.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.network.model.ClientMessage;
import com.welvotra.charge.ui.base.BaseActivity;

/**
 * 普通消息详情
 */
@ValueAnnotation(R.layout.activity_ordinary_msg_details)
@Route(path = "/com/welvotra/OrdinaryMsgDetailsActivity")
public class OrdinaryMsgDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // The extra must be a ClientMessage.PageBean.ResultBean; any other Serializable under this
        // key makes the cast throw ClassCastException.
        ClientMessage.PageBean.ResultBean msgDetailsBean = (ClientMessage.PageBean.ResultBean) getIntent().getSerializableExtra("ordinaryMsgDetails");
        // Without the extra, getSerializableExtra returns null and the three views keep their
        // layout text.
        if (msgDetailsBean != null){
            tvTitle.setText(msgDetailsBean.getTitle());
            tvContent.setText(msgDetailsBean.getContent());
            tvPublishTime.setText(msgDetailsBean.getPublishTime());
        }
    }

    /**
     * The title bar text is fixed; the message's own title goes into tvTitle.
     */
    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText("消息详情");
    }
}
