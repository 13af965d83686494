/*
 * Displays the notice text passed as the "remark" intent extra under a fixed title, and returns
 * true from isImmersiveEnabled.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.ui.base.BaseActivity;

/**
 * 站内公告
 **/

@ValueAnnotation(R.layout.activity_site_notice)
@Route(path = "/com/welvotra/SiteNoticeActivity")
public class SiteNoticeActivity extends BaseActivity {
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        String remark = getIntent().getStringExtra("remark");
        // A missing extra leaves tv_remark with whatever text the layout gives it.
        if (remark != null) {
            tvRemark.setText(remark);
        }
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("站内公告");
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }
}
