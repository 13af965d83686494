/*
 * Screen titled "开票说明" (invoice explanation) that displays a text supplied by its caller. It is
 * reachable through the ARouter path below, uses the layout named in ValueAnnotation, and after
 * the base class sets up the views it copies the intent extra stored under EXTRA_EXPLAIN into
 * tvContent.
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
 * @ValueAnnotation方法内为此activity布局文件
 **/
@Route(path = "/com/welvotra/InvoiceExplainActivity")
@ValueAnnotation(R.layout.activity_invoice_explain)
public class InvoiceExplainActivity extends BaseActivity{

    /**
     * Callers must put the explanation text into the starting intent under this key.
     */
    public static final String EXTRA_EXPLAIN = "explain";

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override protected void onTitleBarReady() {
        titleBar.setTitle("开票说明");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // If the extra is absent, getStringExtra returns null and the TextView shows empty text.
        tvContent.setText(getIntent().getStringExtra(EXTRA_EXPLAIN));
    }
}
