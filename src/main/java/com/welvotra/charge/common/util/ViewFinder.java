package com.welvotra.charge.common.util;

import android.view.View;

/**
 * 查找子视图。也用作列表 ViewHolder 的基类。
 */
public class ViewFinder {

    /**
     * Null when root has no view with this id.
     */
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
