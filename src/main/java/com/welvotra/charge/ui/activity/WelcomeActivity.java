/*
 * Shows three guide images in a banner and clears UserHelper's welcome flag as soon as the screen
 * initialises. Tapping the banner's enter button opens the login screen and closes this one.
 */
package com.welvotra.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.ui.base.BaseActivity;
import com.zcsy.widget.banner.Banner;

@Route(path = "/com/welvotra/WelcomeActivity")
@ValueAnnotation(R.layout.activity_welcome)
public class WelcomeActivity extends BaseActivity {
    /**
     * Starts this screen with a plain explicit intent and no extras.
     */
    public static void launch(Context context) {
        Intent starter = new Intent(context, WelcomeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Swipe-back is off, so the screen closes only through the enter button or the system back
        // action.
        return false;
    }

    @BindView(R.id.banner1)
    Banner banner;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The flag is cleared on entry, even if the user leaves before tapping enter.
        UserHelper.setWelcomeAvailable(false);

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        banner.setData(R.drawable.bg_guide_1, R.drawable.bg_guide_2, R.drawable.bg_guide_3);
        banner.setEnterButton(R.id.tv_guide_enter, 0, () ->
        {
            LoginActivity.start(this);
            // Finishing here keeps back navigation from the login screen from returning to the
            // guide.
            finish();
        });


    }


}
