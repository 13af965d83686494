/*
 * Binds notification messages in a multi-type list, taking the row layout from each MessageItem's
 * item type: one layout for simple messages and one for complex. Both types fill the same four
 * views from the wrapped message.
 */
package com.welvotra.charge.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvotra.charge.R;

import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<MessageItem, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageItem> data) {
        super(data);
        // Each type registered here must match a value that MessageItem.getItemType returns, which
        // is how BaseMultiItemQuickAdapter picks the layout.
        addItemType(MessageItem.TYPE_SIMPLE, R.layout.item_message_simple);
        addItemType(MessageItem.TYPE_COMPLEX, R.layout.item_message_complex);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MessageItem item) {
        // Both branches set identical ids, so the complex layout must contain tv_title,
        // tv_publish_time, tv_type_str and tv_body, just as the simple one does.
        switch (helper.getItemViewType()) {
            case MessageItem.TYPE_SIMPLE:
                helper.setText(R.id.tv_title, item.getMessage().getTitle());
                helper.setText(R.id.tv_publish_time, item.getMessage().getPublishTime());
                helper.setText(R.id.tv_type_str, item.getMessage().getTypeStr());
                helper.setText(R.id.tv_body, item.getMessage().getContent());
                break;
            case MessageItem.TYPE_COMPLEX:
                helper.setText(R.id.tv_title, item.getMessage().getTitle());
                helper.setText(R.id.tv_publish_time, item.getMessage().getPublishTime());
                helper.setText(R.id.tv_type_str, item.getMessage().getTypeStr());
                helper.setText(R.id.tv_body, item.getMessage().getContent());
                break;
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }
}
