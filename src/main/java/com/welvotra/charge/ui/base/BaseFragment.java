/*
 * Base for the app's fragments: onCreateView calls initData, inflates the layout named by
 * ValueAnnotation or getLayoutResId with the inflater made in onCreate, then initViews binds it
 * with ButterKnife, and onDestroyView unbinds. It keeps one reusable plain Toast and one centred
 * custom Toast, offers login prompts that route to the login screen, and keeps nothing in
 * onSaveInstanceState.
 */
package com.welvotra.charge.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.widget.dialog.ActionSheetDialog;
import com.welvotra.charge.common.widget.dialog.DialogClickListener;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.util.Routes;
import com.zcsy.lib.log.Logger;

/**
 * Fragment基类
 */

public class BaseFragment extends Fragment {


    /**
     * Text view inside the custom toast layout, captured once when customToast is built and reused
     * for each message.
     */
    private TextView toastTextView;
    private Toast customToast;
    private View contentView;

    /**
     * Created in onCreate from getContext; onCreateView inflates with this instead of the inflater
     * it is passed.
     */
    private LayoutInflater layoutInflater;
    /**
     * Set by bindViews; onDestroyView unbinds it, so subclasses overriding bindViews or initViews
     * must call super.
     */
    private Unbinder unbinder;


    private Toast toast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutInflater = LayoutInflater.from(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initData(savedInstanceState);

        ValueAnnotation va = getClass().getAnnotation(ValueAnnotation.class);
        if (va != null) {
            contentView = layoutInflater.inflate(va.value(), container, false);
        } else {
            // Without a ValueAnnotation the subclass must override getLayoutResId, whose default
            // is 0.
            contentView = layoutInflater.inflate(getLayoutResId(), container, false);
        }

        initViews(savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不调用super，不保存Fragment状态
    }

    /**
     * These hooks only log; subclasses override them to react to login state changes.
     */
    public void onLogin() {
        Logger.logObject((Object) "User login.");
    }

    public void onLogout() {
        Logger.logObject((Object) "User logout.");
    }


    /**
     * 获取layoutResId
     */
    protected int getLayoutResId() {
        return 0;
    }

    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    protected void initViews(@Nullable Bundle savedInstanceState) {
        bindViews();
    }

    /**
     * 查找view
     */
    protected void bindViews() {
        unbinder = ButterKnife.bind(this, contentView);
    }

    /**
     * 显示短暂的Toast通知
     */
    protected void showToast(String content) {
        showToastMessage(content, Gravity.BOTTOM);
    }

    /**
     * 显示短暂的Toast通知（引用资源ID）
     */
    protected void showToastRes(@StringRes int id) {
        showToastResWithGravity(id, Gravity.BOTTOM);
    }


    protected void showToastMessage(String content, int gravity) {
        // One toast is created lazily and reused; each call sets gravity and text, so a new
        // message replaces the one on screen.
        if (toast == null) {
            toast = Toast.makeText(getContext(), "", Toast.LENGTH_LONG);
        }
        toast.setGravity(gravity, 0, 0);
        toast.setText(content);
        toast.show();
    }

    protected void showToastResWithGravity(@StringRes int id, int gravity) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), "", Toast.LENGTH_LONG);
        }
        // The passed gravity is applied on every call, whichever method created the toast.
        toast.setGravity(gravity, 0, 0);
        toast.setText(id);
        toast.show();
    }

    /**
     * 显示自定义Toast提示(来自res/layout/custom_toast.xml)
     */
    protected void showCustomToast(String message) {
        // Built once from custom_toast as a short centred toast; later calls only swap the text.
        if (customToast == null) {
            View toastRoot = View.inflate(getContext(), R.layout.custom_toast, null);
            toastTextView = (TextView) toastRoot.findViewById(R.id.tv_content);
            customToast = new Toast(getContext());
            customToast.setDuration(Toast.LENGTH_SHORT);
            customToast.setGravity(Gravity.CENTER, 0, 0);
            customToast.setView(toastRoot);
        }
        toastTextView.setText(message);
        customToast.show();
    }

    public void showLoginExpiredDialog() {
        new ActionSheetDialog("登录已失效，请重新登录", null,
                "我知道了", null, null,
                getContext(), ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
            @Override
            public void onClick(Object o, int which) {
                Routes.openLogin(getActivity());
            }
        }).setCancelable(false).show();
    }

    public void showLoginRequiredDialog() {
        new ActionSheetDialog("请您先进行登录", null,
                "我知道了", null, null,
                getContext(), ActionSheetDialog.ActionSheetStyle.Alert, new DialogClickListener() {
            @Override
            public void onClick(Object o, int which) {
                Routes.openLogin(getActivity());
            }
        }).show();
    }

    /**
     * 判断用户是否已登录
     */
    protected boolean checkLogin() {
        // Returns false and shows the login prompt when the user is not logged in, so callers can
        // simply stop on false.
        if (!UserCache.getInstance().isLogined()) {
            showLoginRequiredDialog();
            return false;
        } else {
            return true;
        }
    }
}
