/*
 * Callback that hands the brand model a user selected to its receiver.
 */
package com.welvotra.charge.listener;

import com.welvotra.charge.data.network.model.BrandNameDialogModel;

public interface BrandNameListener {
    void  onBrandSelected (BrandNameDialogModel model);
}
