/*
 * Wraps a single connection flag given at construction; isNetwork() returns it and setNetwork can
 * change it later.
 */
package com.welvotra.charge.data.event;

/**
 * 广播通知网络连接   true 为已连接
 */
public class NetworkEvent {

    private boolean isNetwork;

    public boolean isNetwork() {
        return isNetwork;
    }

    public void setNetwork(boolean network) {
        isNetwork = network;
    }

    public NetworkEvent(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }
}
