// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.sdk.util;

import android.content.Context;

/**
 * dp and px conversion.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
