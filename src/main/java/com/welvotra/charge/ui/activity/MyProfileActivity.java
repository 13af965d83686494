/*
 * Profile settings screen for the signed-in user. On every onStart, and on each
 * UpdateUserInfoEvent, it fetches the user, merges it into UserCache and shows the nickname and
 * the binding state. Tapping the head row opens a sheet for the camera (behind a permission
 * prompt) or the gallery. The picked image is previewed and uploaded by UploadPhotosLoader, and
 * the returned url is then saved by Updateuserinfo, written to the cache and announced with
 * UpdateUserInfoEvent. Logout goes through a second action sheet whose choice arrives in
 * onItemSelected, and either outcome of the logout request clears the session and opens the login
 * screen.
 */
package com.welvotra.charge.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.constant.Constants;
import com.welvotra.charge.common.util.ActivityNavigator;
import com.welvotra.charge.common.widget.dialog.ActionSheetDialog;
import com.welvotra.charge.common.widget.dialog.DialogClickListener;
import com.welvotra.charge.common.widget.dialog.PermissionTipDialog;
import com.welvotra.charge.common.widget.dialog.PermissionType;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.event.UpdateUserInfoEvent;
import com.welvotra.charge.data.helper.UserHelper;
import com.welvotra.charge.data.network.base.BaseProtocol;
import com.welvotra.charge.data.network.loader.GetUserInfoLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.Updateuserinfo;
import com.welvotra.charge.data.network.loader.UploadPhotosLoader;
import com.welvotra.charge.data.network.loader.UserLogout;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.data.network.model.UpdateimageModel;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.ui.navigation.ActivityStackManager;
import com.welvotra.charge.ui.view.CircleImageView;
import com.welvotra.charge.util.ImageLoader;
import com.welvotra.charge.util.Routes;
import com.zcsy.lib.util.Logger;
import com.zcsy.widget.SuperTextView;
import com.zcsy.widget.imagepicker.ImagePicker;
import com.zcsy.widget.imagepicker.cropper.CropImage;
import com.zcsy.widget.imagepicker.cropper.CropImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ValueAnnotation(R.layout.activity_my_profile)
@Route(path = "/com/welvotra/MyProfileActivity")
public class MyProfileActivity extends BaseActivity implements DialogClickListener {

    @BindView(R.id.head_image)
    CircleImageView headImageView;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    /**
     * Holds the sheet shown last; the avatar sheet and the logout sheet are both stored in this
     * one field.
     */
    private ActionSheetDialog actionSheet;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_name)
    SuperTextView tvName;
    @BindView(R.id.tv_psw)
    SuperTextView tvPsw;
    @BindView(R.id.tv_binding)
    SuperTextView tvBinding;
    /**
     * Read back from UserCache after a load returns a model. It is null until then, and
     * updateUserInfo reads it again.
     */
    private User.UserInfo userInfo;
    private ImagePicker imagePicker;

    /**
     * Filled from the stored operate config in initViewsAndEvents. If no config is stored it stays
     * null and is passed to the browser route that way.
     */
    private String userAgreementUrl;
    /**
     * Shared by the camera and gallery paths, so both end in onImageCropped and the same upload.
     */
    private ImagePicker.ImagePickerListener imagePickerListener = new ImagePicker.ImagePickerListener() {

        @Override
        public void onImageSelected(Uri imageUri) {
        }

        @Override
        public void onImageCropped(Uri imageUri) {
            // The local image is shown at once, before any upload. If uploading or saving fails, it
            // is reset to the default avatar.
            headImageView.setImageURI(imageUri);
            // UploadPhotosLoader takes a list of paths; here the list holds one entry, the picked
            // file's path.
            List<String> images = new ArrayList<String>();
            images.add(imageUri.getPath());
            uploadAvatar(images);
        }

        @Override
        public void configureCrop(CropImage.CropOptionsBuilder builder) {
            // Crop settings for the picker: oval shape, 300 by 300 output and a 1:1 ratio.
            // Cropping itself is set off here, and again before each pick in
            // showAvatarActionSheet.
            builder.setCropEnabled(false)
                    .setGuidelines(CropImageView.CropGuidelines.OFF)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setOutputSize(300, 300)
                    .setAspectRatio(1, 1);
        }
    };

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText("设置");
    }

    /**
     * Returning true is what lets updateUserInfo receive UpdateUserInfoEvent, including the event
     * this screen posts after saving an avatar.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Created here because both the click handlers and onActivityResult call into it.
        imagePicker = new ImagePicker();
        OperateConfigModel operateConfigModel = UserHelper.getOperateConfig(OperateConfigModel.class);
        // When no operate config is stored, the agreement url is left null.
        if (operateConfigModel != null) {
            this.userAgreementUrl = operateConfigModel.configDetail.getUserAgreement();
        }

        // The version label is a fixed string, not read from the installed package.
        tvVersion.setText("V1.2.7");
    }
    @Override
    protected void onStart() {
        // Reloading on each onStart refreshes the labels when the user comes back from the name or
        // binding screens.
        super.onStart();
        loadUserInfo();
    }

    private void loadUserInfo() {
        //获取用户信息
        GetUserInfoLoader mLoader = new GetUserInfoLoader();
        mLoader.setLoadListener(new LoaderListener<User>() {
            @Override
            public void onLoadEnd(int pageflag, User model) {
                onUserInfoLoaded(pageflag, model);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }

            public void onUserInfoLoaded(int pageflag, User model) {
                if (model != null) {
                    // The model is merged into the cache first and userInfo is read back from the
                    // cache, so the labels show the merged state rather than the raw model.
                    UserCache.getInstance().updateUserInfo(model);
                    userInfo = UserCache.getInstance().getUser().userInfo;
                    if (userInfo != null) {
                        // A null or empty nickname clears the label rather than leaving an older
                        // name in place.
                        if (userInfo.nickname != null && userInfo.nickname.length() > 0) {
                            tvName.setRightString(userInfo.nickname);
                        } else {
                            tvName.setRightString("");
                        }

                        if (!TextUtils.isEmpty(userInfo.headImg)) {
                        }
                        // Only wxBind == 0 counts as unbound; every other value is shown as bound.
                        if (userInfo.wxBind == 0) {
                            tvBinding.setRightString("未绑定");
                        } else {
                            tvBinding.setRightString("已绑定");
                        }
                    }
                }
            }
        });
        mLoader.reload();
    }

    private void showAvatarActionSheet() {
        // Item positions matter: position 0 is the camera and position 1 the gallery, as checked
        // in onItemSelected below.
        actionSheet = new ActionSheetDialog(null, null, "取消",
                new String[]{"拍照", "手机相册"}, null,
                activity, ActionSheetDialog.ActionSheetStyle.ActionSheet, new DialogClickListener() {
            @Override
            public void onItemSelected(Object o, int pos) {
                // The title and the disabled crop are applied again on every choice, before the
                // picker opens.
                imagePicker.setTitle("设置头像");
                imagePicker.setCropEnabled(false);
                if (pos == 0) {
                    //相机拍摄
                    openCamera();
                } else if (pos == 1) {
                    openGallery();
                }
            }
        });
        actionSheet.show();
    }

    private void openCamera() {
        // The camera is opened from the callback handed to requestPermission, not directly.
        PermissionTipDialog.requestPermission(this, getSupportFragmentManager(), PermissionType.CAMERA, () -> {
            imagePicker.takePhoto(MyProfileActivity.this, imagePickerListener);
        });
    }

    private void openGallery() {
        imagePicker.pickFromGallery(this, imagePickerListener);
    }

    private void uploadAvatar(List<String> mSelectImagePaths) {
        // Not cancelable. It is dismissed by an upload error here, or when saveAvatar's request
        // ends either way.
        showLoadingDialog("正在上传...", false, null);
        UploadPhotosLoader loader = new UploadPhotosLoader(mSelectImagePaths, 1);
        loader.load(new BaseProtocol.LoadImageListener<UpdateimageModel>() {
            @Override
            public void onProgress(long progress, long contentLength) {
                Logger.debug("Upload avatar progress :" + progress);
            }

            @Override
            public void onLoadEnd(int pageflag, UpdateimageModel model) {
                onAvatarUploaded(pageflag, model);
            }

            // On success the loading dialog stays up; only saveAvatar's callbacks dismiss it.
            public void onAvatarUploaded(int pageflag, UpdateimageModel model) {
                Logger.debug("Upload avatar successfully.");
                saveAvatar(model);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.debug("Upload avatar failed. errCode:" + errCode + ", errMsg:");
                Logger.error(errMsg);
                // The picked preview is already showing, so a failure puts the default avatar
                // back.
                headImageView.setImageResource(R.drawable.ic_def_user);
                showToast("上传头像失败");
                dismissDialog();
            }
        });
    }

    /**
     * Second step of the avatar change: it sends the url returned by the upload to the profile
     * update, and on success makes that url the cached head image.
     */
    public void saveAvatar(final UpdateimageModel uploadPhotosModel) {
        Updateuserinfo loader = new Updateuserinfo(uploadPhotosModel.url);
        loader.load(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageflag, BaseData model) {
                onAvatarSaved(pageflag, model);
            }

            public void onAvatarSaved(int pageflag, BaseData model) {
                showToast("成功设置头像");
                dismissDialog();
                // The cached user gets the new url and is stored back. The view then reloads from
                // that url, which replaces the local preview.
                User user = UserCache.getInstance().getUser();
                user.head = uploadPhotosModel.url;
                UserCache.getInstance().setUser(user);

                ImageLoader.load(headImageView, user.head);
                dismissDialog();
                // This event also reaches this activity's own updateUserInfo, so the user info is
                // fetched again.
                EventBus.getDefault().post(new UpdateUserInfoEvent());
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // A failed save also restores the default avatar, even though the upload itself
                // succeeded.
                headImageView.setImageResource(R.drawable.ic_def_user);
                showToast("上传失败");
                dismissDialog();
            }
        });
    }

    /**
     * One handler for all the tappable rows; each case opens its screen or dialog by view id.
     */
    @OnClick({R.id.ll_head, R.id.tv_cancel_account,R.id.tv_name, R.id.tv_psw, R.id.tv_binding, R.id.btn_logout, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                showAvatarActionSheet();
                break;
            case R.id.tv_cancel_account:
                Routes.openPath(activity,"/com/welvotra/AccountCancelActivity");
                break;
            case R.id.tv_name:
                ARouter.getInstance()
                        .build("/com/welvotra/SetUserNameActivity")
                        .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                        .navigation(this);
                break;
            case R.id.tv_psw:
                Intent pswActivity = new Intent(activity, RestorationPswActivity.class);
                pswActivity.putExtra("setting_psw_type", 2);
                ActivityNavigator.startActivitySlide(activity, pswActivity);
                break;
            case R.id.tv_binding:
                Intent bindingActivity = new Intent(activity, BindingActivity.class);
                ActivityNavigator.startActivitySlide(activity, bindingActivity);
                break;
            case R.id.btn_logout:
                // This activity is passed as the listener, so the choice arrives in
                // onItemSelected. The only item sits at position 0.
                actionSheet = new ActionSheetDialog(null, null, "取消",
                        new String[]{"退出登录"}, null,
                        activity, ActionSheetDialog.ActionSheetStyle.ActionSheet, this);
                actionSheet.setCancelable(true);
                actionSheet.show();
                break;
            case R.id.tv_user_agreement:
                Routes.openBrowser(activity, "用户协议", userAgreementUrl);
                break;
            case R.id.tv_privacy_policy:
                Routes.openBrowser(activity, "隐私政策", Constants.PRIVACY_AGREEMENT_URL);
                break;
        }
    }

    /**
     * Starts a fresh load, then applies the nickname again from whatever userInfo is held at this
     * point. The load's own callback sets the labels again from its result.
     */
    @Subscribe
    public void updateUserInfo(UpdateUserInfoEvent event) {
        loadUserInfo();
        if (userInfo != null) {
            if (userInfo.nickname != null && userInfo.nickname.length() > 0) {
                tvName.setRightString(userInfo.nickname);
            } else {
                tvName.setRightString("");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the picker, so it can finish a camera or gallery request and
        // call imagePickerListener.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onItemSelected(Object o, int pos) {
        // Position 0 is the single logout item of the sheet built in onViewClicked.
        if (pos == 0) {
            //退出登录
            UserLogout loader = new UserLogout();
            loader.setLoadListener(new LoaderListener<BaseData>() {
                @Override
                public void onLoadEnd(int pageflag, BaseData model) {
                    onLogoutSuccess(pageflag, model);
                }

                public void onLogoutSuccess(int pageflag, BaseData model) {
                    logoutAndOpenLogin();
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    // A failed logout request still clears the local session and opens the login
                    // screen; the server's message is shown afterwards.
                    logoutAndOpenLogin();//退出到登陆页面
                    Toast.makeText(MyProfileActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                }
            });
            loader.reload();
        }
    }

    private void logoutAndOpenLogin() {
        // Steps run in order: clear the cached user, mark the user logged out, open the login
        // screen, then have the stack manager finish the other activities, keeping LoginActivity.
        UserCache.getInstance().clear();
        UserHelper.saveLoginStatus(false);
        ARouter.getInstance()
                .build("/com/welvotra/LoginActivity")
                .withTransition(R.anim.from_left_in, R.anim.to_right_out)
                .navigation(this);
        ActivityStackManager.getInstance().finishOtherActivities(LoginActivity.class);
    }

}
