/*
 * Wraps one boolean transparency flag, set in the constructor and exposed through isTransparent
 * and setTransparent.
 */
package com.welvotra.charge.data.event;

public class ScrollEvent {
    private boolean isTransparent;//是否透明

    public boolean isTransparent() {
        return isTransparent;
    }

    public void setTransparent(boolean transparent) {
        isTransparent = transparent;
    }

    public ScrollEvent(boolean isTransparent) {
        this.isTransparent = isTransparent;
    }
}
