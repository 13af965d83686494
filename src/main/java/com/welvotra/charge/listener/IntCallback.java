/*
 * Single-method callback that returns one int result to its caller.
 */
package com.welvotra.charge.listener;

public interface IntCallback {
    void onIntResult(int result);
}
