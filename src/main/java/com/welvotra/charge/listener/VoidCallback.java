/*
 * Completion signal with no data; implementers act inside onDone.
 */
package com.welvotra.charge.listener;

/**
 * 无参数，无返回值的回调
 */
public interface VoidCallback {
    void onDone();
}
