/*
 * Shows the signed-in user's profile summary and sends taps on it to other screens. User data goes
 * from GetUserInfoLoader into UserCache, and refreshUserViews paints only from that cache, never
 * from a loader result, so login, logout, EventBus events and car-list reloads all end in that one
 * method. The fragment is registered with EventBus from onActivityCreated until onDestroyView. The
 * service phone number read from OperateConfigCache during a refresh is the number the call dialog
 * later passes to PhoneUtil.
 */
package com.welvotra.charge.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.PhoneUtil;
import com.welvotra.charge.common.widget.dialog.PermissionTipDialog;
import com.welvotra.charge.common.widget.dialog.PermissionType;
import com.welvotra.charge.data.cache.OperateConfigCache;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.event.AddCarModelEvent;
import com.welvotra.charge.data.event.RefreshMinDataEvent;
import com.welvotra.charge.data.event.UpdateUserInfoEvent;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.data.network.loader.GetMyCarLoader;
import com.welvotra.charge.data.network.loader.GetUserInfoLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.model.MyCarListModel;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.ui.base.BaseFragment;
import com.welvotra.charge.ui.host.FragmentHost;
import com.welvotra.charge.ui.view.CircleImageView;
import com.welvotra.charge.util.ImageLoader;
import com.welvotra.charge.util.Routes;
import com.zcsy.lib.log.LogUtils;
import com.zcsy.widget.SuperTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inflated from the layout named in ValueAnnotation. As a FragmentHost it returns itself from
 * getFragment and consumes no back or key events.
 */
@ValueAnnotation(R.layout.fragment_mine)
public class MineFragment extends BaseFragment implements FragmentHost {

    @BindView(R.id.img_user_avatar)
    CircleImageView mUserAvatarImg;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_chongdianliang)
    TextView tvChongdianliang;
    @BindView(R.id.tv_tanjianliang)
    TextView tvTanjianliang;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_xiaoxitongzhi)
    SuperTextView tvXiaoxitongzhi;
    @BindView(R.id.tv_xinshouzhiyin)
    SuperTextView tvXinshouzhiyin;
    @BindView(R.id.tv_kefubangzhu)
    SuperTextView tvKefubangzhu;
    @BindView(R.id.tv_feedback)
    SuperTextView tvFeedback;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.ll_mine_car)
    LinearLayout llMineCar;

    /**
     * Set by refreshUserViews from the cached operate config. It stays null until a refresh runs
     * while a config is cached, and callServiceHotline passes whatever it holds to
     * PhoneUtil.callPhone.
     */
    private String serviceTel;
    /**
     * The last user info read from UserCache by refreshUserViews; it is null when the cache holds
     * none.
     */
    private User.UserInfo userInfo;
    private MyCarListModel.MyCarModel myCar;

    /**
     * Created on the first AddCarModelEvent and reused for every later one.
     */
    private GetMyCarLoader myCarLoader;
    /**
     * Filled from the "isCarUser" key of the config's authJson in initViews; it stays 0 when no
     * config is cached.
     */
    private int carUserFlag = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView gives one registration per view
        // lifetime. EventBus rejects a second register of the same subscriber, so the two calls
        // must stay paired.
        super.onActivityCreated(savedInstanceState);
        //注册EventBus服务
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除注册EventBus服务
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The flag is read from the cache only; with no config cached, carUserFlag keeps its
        // default of 0.
        OperateConfigModel.ConfigDetailBean operateConfig = OperateConfigCache.getInstance().getOperateConfig();
        if (operateConfig!=null) {
            String authJson = operateConfig.getAuthJson();
            // authJson is parsed as a JSON object, and fastjson's getIntValue returns 0 when the
            // key is absent.
            carUserFlag= com.alibaba.fastjson.JSON.parseObject(authJson).getIntValue("isCarUser");
        }
        // Fresh user info is fetched on each view creation and reaches the screen through
        // UserCache.
        loadUserInfo();
    }

    private void loadUserInfo() {
        GetUserInfoLoader loader = new GetUserInfoLoader();
        // The untyped result is cast to User. Errors are ignored, so a failed load leaves the
        // views as they were.
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageFlag, Object model) {
                onUserInfoLoaded(pageFlag, (User) model);
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {

            }
        });
        loader.reload();
    }

    private void onUserInfoLoaded(int pageFlag, User model) {
        if (model != null) {
            // The cache is updated before the refresh because refreshUserViews reads from
            // UserCache and not from this model. A null model changes nothing.
            UserCache.getInstance().updateUserInfo(model);
            refreshUserViews();
        }
    }

    private void refreshUserViews() {
        userInfo = UserCache.getInstance().getUser().userInfo;

        // The view checks make this step do nothing when the views are not bound. With no user
        // info, only the default avatar is restored.
        if (userInfo != null && tvNickName != null && mUserAvatarImg != null) {
            /*设置昵称*/
            if (userInfo.nickname != null && userInfo.nickname.length() > 0) {
                // An empty nickname, phone or avatar URL leaves the earlier text or image in place
                // instead of clearing it.
                tvNickName.setText(userInfo.nickname);
            }
            /*设置手机号*/
            if (!TextUtils.isEmpty(userInfo.mobile)) {
                tvPhoneNumber.setText(userInfo.mobile);
            }
            /*设置头像*/
            if (!TextUtils.isEmpty(userInfo.headImg)) {
                ImageLoader.loadRounded(mUserAvatarImg, userInfo.headImg, R.drawable.ic_def_user);
            }
            /*设置充电度*/
            tvChongdianliang.setText(String.valueOf(userInfo.totalEnergy));
            /*设置碳减排*/
            tvTanjianliang.setText(String.valueOf(userInfo.gigatonThrowdown));
            /*设置车型*/
            tvCar.setText(userInfo.carInfo);

            // With msgCount 3 the row shows "3条未读"; zero or a negative count clears the right-hand
            // text.
            if (userInfo.msgCount > 0) {
                tvXiaoxitongzhi.setRightText(userInfo.msgCount + "条未读");
            } else {
                tvXiaoxitongzhi.setRightText("");
            }

        } else if (mUserAvatarImg != null) {
            mUserAvatarImg.setImageResource(R.drawable.ic_def_user);
        }

        // This runs even when userInfo is null, and it skips the service phone while
        // OperateConfigCache holds no config. serviceTel is kept for the dialer in callServiceHotline.
        OperateConfigModel.ConfigDetailBean operateConfig = OperateConfigCache.getInstance().getOperateConfig();
        if (operateConfig != null) {
            serviceTel = operateConfig.getServiceTel();
            if (tvKefubangzhu != null) {
                tvKefubangzhu.setRightText(operateConfig.getServiceTel());
            }
        }

        if (userInfo!=null && ivLevel != null) {
            // Only userType 3 shows the level image and any other type hides it. With no user
            // info, its visibility is left unchanged.
            if (userInfo.userType==3) {
                ivLevel.setVisibility(View.VISIBLE);
            } else {
                ivLevel.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe
    public void updateAvatar(UpdateUserInfoEvent event) {
        // Repaints from the cache only; no network request is made.
        refreshUserViews();
    }

    @Subscribe
    public void addCarEvent(AddCarModelEvent event) {
        // One loader is kept and reused, but its listener is set again before each reload.
        if (myCarLoader == null) {
            myCarLoader = new GetMyCarLoader();
        }
        myCarLoader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageFlag, Object model) {
                onMyCarLoaded(pageFlag, (MyCarListModel) model);
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                // A failure is only logged with its code and message; the views are not touched.
                LogUtils.error("添加车型失败, errCode:" + errCode + ", errMsg:" + errMsg);
            }
        });
        myCarLoader.reload();
    }

    private void onMyCarLoaded(int pageFlag, MyCarListModel model) {
        if (model != null) {
            // Only a non-empty list replaces the cached cars. A null model, a null list or an
            // empty list keeps the earlier cars and skips the refresh.
            if (model.lists != null && model.lists.size() > 0) {
                User user = UserCache.getInstance().getUser();
                user.mycar = model.lists;
                // The user is written back through setUser so the cache holds the new car list
                // before the views are repainted.
                UserCache.getInstance().setUser(user);
                refreshUserViews();
            }
        }
    }

    @Override
    public void onLogin() {
        super.onLogin();
        // After login the cache holds the new user, and the views are repainted from it.
        refreshUserViews();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onLogout() {
        LogUtils.debug((Object) "用户退出登陆...");
        // Repaints from the cache; when there is no user info, the avatar falls back to the
        // default image.
        refreshUserViews();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {

    }

    @Override
    public void release() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }



    @OnClick({R.id.iv_setting, R.id.tv_xiaoxitongzhi, R.id.tv_xinshouzhiyin, R.id.tv_feedback, R.id.tv_kefubangzhu,R.id.ll_mine_car, 2131298104})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                /*个人资料设置*/
                Routes.openPath(getActivity(), "/com/welvotra/MyProfileActivity");
                break;
            case R.id.ll_mine_car:
                /*车辆档案*/
                Routes.openPath(getActivity(), "/com/welvotra/ChargingCarActivity");
                break;
            case R.id.tv_xiaoxitongzhi:
                /*消息通知*/
                Routes.openPath(getActivity(), "/com/welvotra/messageList");
                break;
            case R.id.tv_xinshouzhiyin:
                /*新手指引*/
                Routes.openPath(getActivity(), "/com/welvotra/NoviceGuidanceActivity");
                break;
            case R.id.tv_feedback:
                /*意见反馈*/
                Routes.openPath(getActivity(), "/com/welvotra/feedbackList");
                break;
            case R.id.tv_kefubangzhu:
                //弹出对话框，确认后拨打客服电话
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
                alertBuilder.setTitle("确定拨打客服电话?");

                // The work-time text becomes the dialog message unless it is exactly "-".
                OperateConfigModel operateConfig = UserHelper.getOperateConfig(OperateConfigModel.class);
                if (!operateConfig.configDetail.getWorkTime().equals("-")) {
                    alertBuilder.setMessage(operateConfig.configDetail.getWorkTime());
                }
                alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callServiceHotline();
                    }
                });
                alertBuilder.setNegativeButton("取消", null);
                AlertDialog dialog = alertBuilder.create();
                dialog.show();

                // AlertDialog creates its buttons only once it is shown, so the button colours and
                // the window width are set after show.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);

                //配置dialog 的 window 参数
                Window dialogWindow = dialog.getWindow();
                // 获取当前Activity所在的窗体
                WindowManager wm = getActivity().getWindowManager();
                // 获取屏幕宽、高用
                Display d = wm.getDefaultDisplay();
                Point size = new Point();
                d.getSize(size);// size.x为屏幕宽；size.y为屏幕高
                WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                // Widens the dialog to 95% of the screen width; a 1080-pixel screen gives a
                // 1026-pixel dialog.
                attributes.width = (int) (size.x * 0.95);
                dialogWindow.setAttributes(attributes);

                break;
        }
    }

    // 申请拨打电话权限后拨打客服电话
    private void callServiceHotline() {
        // The dial happens inside the lambda given to requestPermission for the CALL type. It uses
        // serviceTel as set by the last refresh, not a fresh read of the config.
        PermissionTipDialog.requestPermission(getActivity(), getFragmentManager(), PermissionType.CALL, () -> {

            PhoneUtil.callPhone(getContext(), serviceTel);
        });
    }

    /**
     * POSTING delivers the event on the poster's thread. The handler only starts a network reload,
     * and the reload's result comes back through the loader listener.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiveMessageEvent(RefreshMinDataEvent mRefreshDataEvent) {
        loadUserInfo();
    }

}
