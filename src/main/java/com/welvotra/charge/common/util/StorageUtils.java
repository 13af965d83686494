package com.welvotra.charge.common.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * 存储空间
 */
public class StorageUtils {

    /**
     * Free bytes on the external storage, which holds the app's download directory.
     */
    public static long getFreeSize() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
    }
}
