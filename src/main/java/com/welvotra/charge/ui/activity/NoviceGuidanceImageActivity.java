/*
 * Shows the novice guide as a banner of pages: eight guide layouts are inflated in order and
 * handed to GuideBanner as views.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.ui.base.BaseActivity;
import com.zcsy.widget.banner.GuideBanner;

import java.util.ArrayList;

@ValueAnnotation(R.layout.activity_novice_guidance_image)
@Route(path = "/com/welvotra/NoviceGuidanceImageActivity")
public class NoviceGuidanceImageActivity extends BaseActivity {
    @BindView(R.id.banner_guide)
    GuideBanner guideBanner;


    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText("新手指引");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Array order is page order; adding a page means adding its layout here.
        int[] layout = {R.layout.guide_1, R.layout.guide_2, R.layout.guide_3, R.layout.guide_4,
                R.layout.guide_5, R.layout.guide_6, R.layout.guide_7, R.layout.guide_8};
        ArrayList<View> viewArrayList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = null;
        for (int i = 0; i < layout.length; i++) {
            // Inflated with a null parent, so the layout_* attributes on each guide's root view
            // are ignored during inflation.
            view = inflater.inflate(layout[i], null);
            viewArrayList.add(view);
        }
        // The banner gets all eight views in one call, after every layout has been inflated.
        guideBanner.setData(viewArrayList);
    }
}
