/*
 * Web page screen opened from a tapped push notification. It reads the URL, title and notification
 * extras from the Intent extras that MyJPushMessageReceiver writes, and gives the URL and a
 * container view to BaseWebActivity to load. The title bar shows the passed title or, when that is
 * empty, follows the page's own title.
 */
package com.welvotra.charge.jpush;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.jpush.ads.AdItem;
import com.welvotra.charge.ui.base.BaseWebActivity;

@ValueAnnotation(R.layout.activity_jpush_web)
@Route(path = "/com/welvotra/JPushWebActivity")
public class JPushWebActivity extends BaseWebActivity {

    public static final String TITLE_EXTRA = "title";
    public static final String JUMP_URL_EXTRA = "jumpUrl";
    public static final String NOTIFICATION_EXTRAS_KEY = "notificationExtras";

    private static final String TAG = "JPushWebActivity";

    @BindView(R.id.container)
    LinearLayout mContainer;

    /**
     * Marked for ARouter injection, but initData overwrites both fields from the Intent bundle
     * whenever one exists, leaving null if a key is absent.
     */
    @Autowired
    String jumpUrl;
    @Autowired
    String title;

    private AdItem notificationExtras;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(title).setTitleVisible(true);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jumpUrl = bundle.getString(JUMP_URL_EXTRA);
            title = bundle.getString(TITLE_EXTRA);
            // The AdItem arrives as a Serializable; the cast throws if another type is stored
            // under this key.
            notificationExtras = (AdItem) bundle.getSerializable(NOTIFICATION_EXTRAS_KEY);
            Log.d(TAG, "传入JPushWebActivity的jumpUrl = " + jumpUrl);
            Log.d(TAG, "传入JPushWebActivity的Title = " + title);
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // An empty or null title makes the bar follow the loaded page's title through the base
        // class listener.
        if (TextUtils.isEmpty(title)) {
            setWebTitleListener(webTitle -> titleBar.setTitle(webTitle));
        } else {
            titleBar.setTitle(title);
        }
        titleBar.setRightImage(R.drawable.shaixuan);
        titleBar.setRightPadding(0, 0, 20, 0);
        titleBar.setRightClickListener(v -> {
            showShareToast();
        });
    }

    @NonNull
    @Override
    protected ViewGroup getWebParent() {
        return mContainer;
    }

    @Override
    protected int getWebLayoutHeight() {
        // Supplies the layout_page_err layout resource to the base class.
        return R.layout.layout_page_err;
    }

    @Nullable
    @Override
    protected String getUrl() {
        return jumpUrl;
    }


    private void showShareToast() {
        Toast.makeText(this, "点击了分享按钮...", Toast.LENGTH_SHORT).show();
    }
}
