package com.welvotra.charge.ui.adapter;

import android.support.annotation.ag;
import android.view.View;

import com.a.a.a.a.b_2;
import com.a.a.a.a.e_2;
import com.welvotra.charge.R;

import java.util.List;

/**
 * Message list with simple and complex row layouts.
 */
public class MessageAdapter extends b_2<MessageItem, e_2> {

    public MessageAdapter(@ag List<MessageItem> data) {
        super(data);
        a(MessageItem.TYPE_SIMPLE, R.layout.item_message_simple);
        a(MessageItem.TYPE_COMPLEX, R.layout.item_message_complex);
    }

    @Override
    protected void a(final e_2 helper, MessageItem item) {
        // Both cases fill the same view ids, so each layout must contain tv_title,
        // tv_publish_time, tv_type_str and tv_body.
        switch (helper.getItemViewType()) {
            case MessageItem.TYPE_SIMPLE:
                helper.a(R.id.tv_title, item.getMessage().getTitle());
                helper.a(R.id.tv_publish_time, item.getMessage().getPublishTime());
                helper.a(R.id.tv_type_str, item.getMessage().getTypeStr());
                helper.a(R.id.tv_body, item.getMessage().getContent());
                break;
            case MessageItem.TYPE_COMPLEX:
                helper.a(R.id.tv_title, item.getMessage().getTitle());
                helper.a(R.id.tv_publish_time, item.getMessage().getPublishTime());
                helper.a(R.id.tv_type_str, item.getMessage().getTypeStr());
                helper.a(R.id.tv_body, item.getMessage().getContent());
                break;
        }
    }

    @Override
    protected e_2 a(View view) {
        return super.a(view);
    }
}
