/*
 * Wraps the list of selected voucher ids behind a getter and setter.
 */
package com.welvotra.charge.data.event;

import java.util.List;

/**
 * 选择的代金券
 */
public class VoucherEvent {
    private List<Integer> selectedList;//当前选择代金券ID,如果为null  或者 长度为0，表示没有使用代金券

    /**
     * No copy is made, so changes the caller makes to this list later are visible through
     * getSelectedList.
     */
    public VoucherEvent(List<Integer> selectedList){
        this.selectedList =selectedList;
    }

    public List<Integer> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<Integer> selectedList) {
        this.selectedList = selectedList;
    }


}
