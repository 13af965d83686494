/*
 * Declares the operations a loader exposes: getUp, getNext, reload, setting a LoaderListener and
 * reading its RequestParams.
 */
package com.welvotra.charge.data.network.loader;

import com.loopj.android.http.RequestParams;

public interface LoaderAction<T> {
    void getUp();
    void getNext();
    void setLoadListener(LoaderListener<T> loadListener);
    void reload();
    RequestParams getParams();

}
