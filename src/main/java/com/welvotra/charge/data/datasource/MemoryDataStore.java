/*
 * Holds process-wide in-memory state shared across the app: the last BDLocation, a banner and a
 * selection flag, all lost when the process ends. The fields are plain, unsynchronized references
 * set and read through the singleton.
 */
package com.welvotra.charge.data.datasource;

import com.baidu.location.BDLocation;
import com.welvotra.charge.data.network.model.BannerModel;

//保存app内存数据信息
public final class MemoryDataStore {

    private boolean mSelectType;

    private BDLocation mDbLocation;

    private BannerModel.Banner mBanner;

    public static MemoryDataStore getInstance() {
        return SingletonInstance.mInstance;
    }

    private MemoryDataStore(){

    }

    public void setDbLocation(BDLocation location) {
        mDbLocation = location;
    }

    public BDLocation getDbLocation(){
        return mDbLocation;
    }

    public void setBannerData(BannerModel.Banner banner) {
        mBanner = banner;
    }

    public BannerModel.Banner getBanner() {
        return mBanner;
    }

    public boolean isSelectType() {
        return mSelectType;
    }

    public void setSelectType(boolean mSelectType) {
        this.mSelectType = mSelectType;
    }

    /**
     * The holder class defers creation until getInstance first runs, and class initialization
     * makes that happen only once.
     */
    private static class SingletonInstance {
        private static final MemoryDataStore mInstance = new MemoryDataStore();
    }

}
