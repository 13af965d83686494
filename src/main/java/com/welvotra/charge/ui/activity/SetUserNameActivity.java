/*
 * Lets the user edit their nickname. The field is prefilled from the cached user, and the submit
 * button is enabled only while the field holds text. The button moves to the bottom of the screen
 * when the soft keyboard shows and back to the vertical centre when it hides. Submitting checks
 * the trimmed text and sends it as the "nickname" request parameter. On success it writes the name
 * into the cached user, posts UpdateUserInfoEvent and closes the screen; on error it only shows a
 * toast.
 */
package com.welvotra.charge.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.EmailUtils;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.event.UpdateUserInfoEvent;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.Updateuserinfo;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.listener.SimpleTextWatcher;
import com.welvotra.charge.listener.SoftKeyBoardHelper;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.util.SoftKeyboardHelper;

import org.greenrobot.eventbus.EventBus;

@ValueAnnotation(R.layout.activity_set_user_name)
@Route(path = "/com/welvotra/SetUserNameActivity")
public class SetUserNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("设置昵称");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Prefill runs before the text watcher is attached, so setting the text does not toggle
        // the button; prefillNickname enables the button itself.
        prefillNickname();
        bindListeners();
    }

    private void bindListeners() {
        etName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The untrimmed text decides the button state, so a field holding only spaces
                // still enables it; the trimmed check happens later in submitNickname.
                String phoneNum = etName.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setEnabled(true);
                }
            }
        });
        SoftKeyboardHelper.attach(this);
        SoftKeyBoardHelper.attach(this, new SoftKeyBoardHelper.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeightInPx) {
                // Building from the old params copies only the width and height, not the layout
                // rules or margins. That drops the CENTER_VERTICAL rule from the hidden state, and
                // it is why the 60 px side margins are set again each time.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(btnSubmit.getLayoutParams());
                lp.setMargins(60, 0, 60, 0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                btnSubmit.setLayoutParams(lp);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeightInpx) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(btnSubmit.getLayoutParams());
                lp.setMargins(60, 0, 60, 0);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                btnSubmit.setLayoutParams(lp);
            }
        });
    }

    private void prefillNickname() {
        User.UserInfo user = UserCache.getInstance().getUser().userInfo;
        if (user != null && !TextUtils.isEmpty(user.nickname)) {
            etName.setText(user.nickname);
            // Places the cursor after the last character of the prefilled name.
            etName.setSelection(user.nickname.length());
            btnSubmit.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        submitNickname();
    }

    private void submitNickname() {
        // The same trimmed text is validated here and sent below. Invalid input stops with a toast
        // before any loading dialog or request starts.
        if (!EmailUtils.isValidNickname(etName.getText().toString().trim())) {
            Toast.makeText(activity, "昵称格式不对或长度超出12个汉字和24个英文", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog("正在提交...", false, null);
        Updateuserinfo updateuser = new Updateuserinfo();
        updateuser.addRequestParams("nickname",etName.getText().toString().trim());
        updateuser.load(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object obj) {
                // Any load result is cast to BaseData and handled as a successful update.
                onUpdateSuccess(pageflag, (BaseData) obj);
            }

            public void onUpdateSuccess(int pageflag, BaseData model) {
                dismissDialog();
                Toast.makeText(SetUserNameActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // The cached user is changed in place with the trimmed field text and stored back
                // with setUser, so later reads of UserCache return the new nickname. If userInfo
                // is null, the user is stored unchanged.
                User resultModel = UserCache.getInstance().getUser();
                if (resultModel.userInfo != null) {
                    resultModel.userInfo.nickname = etName.getText().toString().trim();
                }
                UserCache.getInstance().setUser(resultModel);
                EventBus.getDefault().post(new UpdateUserInfoEvent());
                finish();
            }

            @Override
            public void onLoadError(int pageflag, int errorCode, String errorMessage) {
                dismissDialog();
                // The server's error message is appended directly after the failure text, with no
                // separator.
                Toast.makeText(SetUserNameActivity.this, "提交失败" + errorMessage, Toast.LENGTH_SHORT).show();
            }


        });
    }
}
