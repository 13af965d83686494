/*
 * Wraps one StationDetailModel reference in a public field, stored exactly as passed.
 */
package com.welvotra.charge.data.event;

import com.welvotra.charge.data.network.model.StationDetailModel;

public class FavorChangeEvent {

    public StationDetailModel model;

    public FavorChangeEvent(StationDetailModel model) {
        this.model = model;
    }
}
