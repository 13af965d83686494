package com.welvotra.charge.common.widget.dialog;

/**
 * 对话框按钮点击回调
 */
public interface OnItemClickListener {
    /**
     * @param sender   the dialog that was clicked
     * @param position -1 for the cancel button, otherwise the index of the button in the list
     */
    void onItemClick(Object sender, int position);
}
