/*
 * Wraps one client message with a fixed item type, 1 or 2, which MessageAdapter uses to pick the
 * simple or complex row layout.
 */
package com.welvotra.charge.ui.adapter;

import com.welvotra.charge.data.network.model.ClientMessage;

public class MessageItem implements com.chad.library.adapter.base.entity.MultiItemEntity {

    public final static int TYPE_SIMPLE = 1;

    public final static int TYPE_COMPLEX = 2;

    private int itemType;

    private ClientMessage.PageBean.ResultBean message;

    public MessageItem(int itemType, ClientMessage.PageBean.ResultBean message) {
        this.itemType = itemType;
        this.message = message;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ClientMessage.PageBean.ResultBean getMessage() {
        return message;
    }

    /**
     * Only the constructor sets the type; the message alone can be swapped later.
     */
    public void setMessage(ClientMessage.PageBean.ResultBean message) {
        this.message = message;
    }
}
