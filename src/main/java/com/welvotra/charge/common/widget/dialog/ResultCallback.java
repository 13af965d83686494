/*
 * Callback with a single method that receives a result as an untyped Object.
 */
package com.welvotra.charge.common.widget.dialog;

/**
 * 结果回调
 */

public interface ResultCallback {
    public abstract void onResult(Object data);
}
