/*
 * Callback that hands the chosen recently-charging user entry to its receiver.
 */
package com.welvotra.charge.listener;

import com.welvotra.charge.data.network.model.GetRecentlyChargingUser;

public interface RecentUserListener {
    void  onRecentUserSelected (GetRecentlyChargingUser.ListsBean data);
}
