// A plain stand-in for the Baidu location SDK (the device position), which is not rebuilt here.
package com.baidu.location;

/**
 * Hears each position fix, on the main thread.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
