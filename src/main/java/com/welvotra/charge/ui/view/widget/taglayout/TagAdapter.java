/*
 * Gives AutoFlowLayout.setAdapter a tag count and one view per position; a null list counts as
 * zero tags.
 */
package com.welvotra.charge.ui.view.widget.taglayout;

import android.view.View;

import java.util.List;

/**
 * AutoFlowLayout 的数据适配器：每个标签一个视图。
 */
public abstract class TagAdapter<T> {
    private List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public abstract View getView(int position);
}
