/*
 * Shows whether the logged-in user's WeChat account is linked and lets the user bind or unbind it,
 * on a screen with a WeChat row and an Alipay row. Setup paints the WeChat row from the cached
 * user, and a server fetch of user info then repaints it. Tapping the WeChat row opens a bind or
 * unbind confirmation. Confirming a bind starts Umeng OAuth through shareApi; the result returns
 * via onActivityResult to authListener, which extracts the openid and sends it to the server in
 * bindWechat. A successful bind stores the openid in the user cache and posts a BindWxSuccessEvent
 * on the EventBus.
 */
package com.welvotra.charge.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.event.BindWxSuccessEvent;
import com.welvotra.charge.data.network.loader.BindThirdLoader;
import com.welvotra.charge.data.network.loader.GetUserInfoLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.UnBindThirdLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.ui.base.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zcsy.lib.util.StringUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@ValueAnnotation(R.layout.activity_binding)
public class BindingActivity extends BaseActivity {

    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;

    /**
     * Assigned only in initBindingState; refreshUserInfo and a successful bind repaint the views
     * but leave this field as it was read from the cache.
     */
    private User.UserInfo userInfo;

    /**
     * Obtained in initBindingState, then used by startOauth and onActivityResult.
     */
    private UMShareAPI shareApi;
    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("账号绑定");
    }
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        initBindingState();
    }

    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;

    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;

    @BindView(R.id.tv_wx)
    TextView tvWx;

    // Refreshes the user info from the server and shows the cached WeChat binding state.
    private void initBindingState() {
        // The server result comes back through the listener in refreshUserInfo and repaints the
        // same views. The cached state below only covers the time until then.
        refreshUserInfo();
        shareApi = UMShareAPI.get(this);
        userInfo = UserCache.getInstance().getUser().userInfo;
        if (null != userInfo) {
            // A wxBind of 0 means unbound: the row shows the bind label and first background and
            // stays enabled. Any other value shows the bound label and disables the row, so taps
            // on it don't fire its click listener.
            if (userInfo.wxBind == 0) {
                tvWx.setText("绑定");
                rlWeixin.setBackgroundResource(R.drawable.binding_btn1);
                rlWeixin.setEnabled(true);
            } else {
                tvWx.setText("已绑定");
                rlWeixin.setBackgroundResource(R.drawable.binding_btn2);
                rlWeixin.setEnabled(false);
            }
        }
    }


    private void startOauth(SHARE_MEDIA platform) {
        // The outcome of this authorization arrives in authListener, not as a return value.
        shareApi.doOauthVerify(this, platform, authListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to Umeng so the authorization started in startOauth can finish and
        // report to authListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the openid obtained from OAuth to the server; reload starts the request and the
     * listener handles the outcome.
     */
    private void bindWechat(final String openid) {
        BindThirdLoader loader = new BindThirdLoader(openid);
        loader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageFlag, BaseData model) {
                Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
                // Re-fetches user info so the WeChat row repaints from the server state, then
                // records the openid in the cached user and notifies other subscribers through
                // EventBus.
                refreshUserInfo();
                User user = UserCache.getInstance().getUser();
                user.wx_openid = openid;
                UserCache.getInstance().setUser(user);
                EventBus.getDefault().post(new BindWxSuccessEvent());
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                // Error code 105 gets its own message; every other code gets the generic failure
                // toast.
                if (errCode == 105) {
                    Toast.makeText(BindingActivity.this, "该帐号已经绑定其它手机", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BindingActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        loader.reload();
    }
    private void unbindWechat() {
        UnBindThirdLoader loader = new UnBindThirdLoader();
        loader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageFlag, BaseData model) {
                Toast.makeText(activity, "解绑成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                // Shows the server's error text unchanged.
                Toast.makeText(BindingActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        loader.reload();
    }

    @OnClick({R.id.rl_weixin, R.id.rl_zhifubao})
    public void onViewClicked(View view) {
        // For the WeChat row, the dialog depends on the userInfo read in initBindingState. The
        // Alipay row always opens the bind dialog.
        switch (view.getId()) {
            case R.id.rl_weixin:
                // A null userInfo counts as unbound, so the bind dialog is offered.
                if (userInfo == null || userInfo.wxBind == 0) {
                    showBindDialog("微信");
                } else {
                    showUnbindDialog("微信");
                }
                break;
            case R.id.rl_zhifubao:
                showBindDialog("支付宝");
                break;
        }
    }

    /**
     * The type label is inserted into the message and, on confirm, chooses the OAuth platform; the
     * WeChat label maps to SHARE_MEDIA.WEIXIN.
     */
    private void showBindDialog(final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定绑定" + type + "帐号?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (StringUtils.equals(type, "微信")) {
                    startOauth(SHARE_MEDIA.WEIXIN);
                }
            }
        });
        // A null listener makes the negative button just dismiss the dialog.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    private void showUnbindDialog(final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定解绑" + type + "帐号?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming always calls unbindWechat, whatever type was passed.
                unbindWechat();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }


    /**
     * On success, repaints the WeChat row from model.userInfo.wxBind. Errors are ignored, so the
     * current display stays.
     */
    private void refreshUserInfo() {
        GetUserInfoLoader loader = new GetUserInfoLoader();
        loader.setLoadListener(new LoaderListener<User>() {
            @Override
            public void onLoadEnd(int pageFlag, User model) {
                if (model != null) {
                    // Same mapping as in initBindingState.
                    if (model.userInfo.wxBind == 0) {
                        tvWx.setText("绑定");
                        rlWeixin.setBackgroundResource(R.drawable.binding_btn1);
                        rlWeixin.setEnabled(true);
                    } else {
                        tvWx.setText("已绑定");
                        rlWeixin.setBackgroundResource(R.drawable.binding_btn2);
                        rlWeixin.setEnabled(false);
                    }
                }
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {

            }
        });
        loader.reload();
    }

    /**
     * Receives the Umeng OAuth callbacks for the flow started in startOauth.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            if (map != null) {
                // openid stays empty unless the platform is WeChat. For example, any other
                // platform leaves "" here, which leads to the failure toast below rather than a
                // bind request.
                String openid = "";
                String platformName = platform.name();
                if (!TextUtils.isEmpty(platformName)) {
                    if (SHARE_MEDIA.WEIXIN.toString().equals(platformName)) {
                        openid = map.get("openid");
                    }

                    if (!TextUtils.isEmpty(openid)) {
                        bindWechat(openid);
                    } else {
                        Toast.makeText(getApplicationContext(), "绑定失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Only authorization failures show a toast; other actions end silently.
            if (action == UMAuthListener.ACTION_AUTHORIZE) {
                Toast.makeText(getApplicationContext(), R.string.auth_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // As in onError, only a cancelled authorization is reported.
            if (action == UMAuthListener.ACTION_AUTHORIZE) {
                Toast.makeText(getApplicationContext(), R.string.auth_cancel, Toast.LENGTH_SHORT).show();
            }
        }
    };

}
