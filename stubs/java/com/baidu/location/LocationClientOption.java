// A plain stand-in for the Baidu location SDK (the device position), which is not rebuilt here.
package com.baidu.location;

/**
 * Settings for {@link LocationClient}.
 */
public class LocationClientOption {

    int scanSpan;
    boolean needAddress;

    /**
     * The stand-in device reports its position in whatever system is asked for, so the type is
     * not kept.
     */
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** The stand-in device always has a fix, so GPS on or off changes nothing. */
    public void setOpenGps(boolean openGps) {
    }

    /**
     * @param scanSpan milliseconds between fixes; below 1000 only one fix is reported per start
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
