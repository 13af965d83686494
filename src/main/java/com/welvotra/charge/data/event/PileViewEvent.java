/*
 * Holds a visibility flag, an int collect value and a pri_id string. Each of the two constructors
 * sets only part of them.
 */
package com.welvotra.charge.data.event;

public class PileViewEvent {
    private boolean isVisibile;
    private int collectVal;
    private String pri_id;

    public boolean isVisibile() {
        return isVisibile;
    }

    public void setVisibile(boolean visibile) {
        isVisibile = visibile;
    }

    public int getCollectVal() {
        return collectVal;
    }

    public void setCollectVal(int collectVal) {
        this.collectVal = collectVal;
    }

    public String getPri_id() {
        return pri_id;
    }

    public void setPri_id(String pri_id) {
        this.pri_id = pri_id;
    }

    /**
     * Leaves collectVal at 0, which the other constructor's comment reads as not collected, and
     * pri_id null.
     */
    public PileViewEvent(boolean isVisibile){
        this.isVisibile = isVisibile;
    }

    /**
     * Leaves isVisibile false, so an event built this way reads as not visible.
     */
    public PileViewEvent(String pri_id,int collectVal){
        this.collectVal = collectVal; //0 表示未收藏, 1为收藏。
        this.pri_id =pri_id;
    }
}
