/*
 * Intro screen of the novice guide. It sets the title, and when the next image is tapped it opens
 * the image guide through its route path.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.view.widget.TitleBarView;
import com.welvotra.charge.util.Routes;

@ValueAnnotation(R.layout.activity_novice_guidance)
@Route(path = "/com/welvotra/NoviceGuidanceActivity")
public class NoviceGuidanceActivity extends BaseActivity {

    @BindView(R.id.iv_next)
    ImageView ivNext;
    /**
     * Declared here, this field hides the inherited titleBar, so onTitleBarReady in this class
     * sets the title on the view ButterKnife binds to R.id.titleBar.
     */
    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText("新手指引");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
    }

    /**
     * Starts this screen with an explicit intent, as an alternative to its route path.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, NoviceGuidanceActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_next)
    public void onViewClicked(View view) {
        // Only iv_next is bound, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_next:
                Routes.openPath(this,"/com/welvotra/NoviceGuidanceImageActivity");
                break;
        }
    }
}
