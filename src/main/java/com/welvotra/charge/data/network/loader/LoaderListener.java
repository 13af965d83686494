/*
 * Receives a load's outcome: onLoadEnd gets the result, and onLoadError gets a code and message,
 * each with what.
 */
package com.welvotra.charge.data.network.loader;

public interface LoaderListener<T> {
    void onLoadEnd(int what, T t);

    void onLoadError(int what, int errorCode, String message);
}
