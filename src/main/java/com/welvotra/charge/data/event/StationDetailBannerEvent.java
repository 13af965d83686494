/*
 * Wraps one GetBanner.ListsBean reference passed to the constructor. The getter returns that same
 * object, and the setter swaps it for another.
 */
package com.welvotra.charge.data.event;

import com.welvotra.charge.data.network.model.GetBanner;

/**
 * Banner5
 */
public class StationDetailBannerEvent {
    private GetBanner.ListsBean banner5Bean;

    public StationDetailBannerEvent(GetBanner.ListsBean banner5Bean) {
        this.banner5Bean = banner5Bean;
    }

    public GetBanner.ListsBean getBanner5Bean() {
        return banner5Bean;
    }

    public void setBanner5Bean(GetBanner.ListsBean banner5Bean) {
        this.banner5Bean = banner5Bean;
    }
}
