package com.welvotra.charge.data.network.base;

import com.welvotra.charge.data.network.loader.LoaderListener;

/**
 * Listener types that HttpLoader knows beyond the plain LoaderListener.
 */
public interface BaseProtocol {

    /**
     * A LoaderListener that also hears the upload progress, in bytes, on the main thread.
     */
    interface LoadImageListener<T> extends LoaderListener<T> {
        void onProgress(long progress, long contentLength);
    }
}
