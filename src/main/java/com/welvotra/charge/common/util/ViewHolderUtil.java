/*
 * get builds one SparseArray per row view on first use and then fills it id by id as lookups
 * arrive.
 */
package com.welvotra.charge.common.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行的子视图缓存：第一次查找后存在行视图的 tag 里，复用的行不再 findViewById。
 * 行视图的 tag 因此不能再另作他用。
 */
public class ViewHolderUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // A tag of any other type makes this cast throw ClassCastException.
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        // An id that is not found stores null, so it is searched again on every call.
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
