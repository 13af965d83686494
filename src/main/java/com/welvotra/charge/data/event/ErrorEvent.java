/*
 * Holds two 0/1 int flags, each readable and writable through its own getter and setter.
 */
package com.welvotra.charge.data.event;

/**
 * 底部纠错弹框
 */
public class ErrorEvent {
    //用来判断是否可以点击
    private int isWhite;//微信是否是白名单用户  0否  1 是
    private int isRoprt;//是否已经报修了  0否  1 是

    public int getIsWhite() {
        return isWhite;
    }

    public void setIsWhite(int isWhite) {
        this.isWhite = isWhite;
    }

    public int getIsRoprt() {
        return isRoprt;
    }

    public void setIsRoprt(int isRoprt) {
        this.isRoprt = isRoprt;
    }

    /**
     * Only isWhite is set here. isRoprt stays at 0, which its field comment reads as not yet
     * reported, until setIsRoprt is called.
     */
    public ErrorEvent(int isWhite) {
        this.isWhite = isWhite;
    }
}
