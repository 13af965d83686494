/*
 * Single-method callback that returns one string result to its caller.
 */
package com.welvotra.charge.listener;

public interface StringCallback {
    void  onStringResult(String result);
}
