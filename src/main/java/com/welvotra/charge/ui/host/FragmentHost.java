package com.welvotra.charge.ui.host;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

/**
 * 描述 包含的所有fragment必须实现该类
 *
 * @ClassName: FragmentHost</p>
 * @Description: = 对fragment的封装
 */
public interface FragmentHost {
    /**
     * 提供宿主的创建接口*
     */
    void onCreate2(Bundle savedInstanceState);

    /**
     * 提供宿主的销毁接口*
     */
    void release();

    /**
     * 返回宿主对应的 Fragment*
     */
    Fragment getFragment();

    /**
     * 回退事件*
     */
    boolean onBackPressed();

    /**
     * 按键事件*
     */
    boolean onKeyEvent(int keyCode, KeyEvent event);

    /** Called when an already-added plugin is shown again. */
    default void startCharging() {
    }
}
