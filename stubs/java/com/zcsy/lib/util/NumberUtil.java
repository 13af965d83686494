// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.lib.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal rounding for prices and distances.
 */
public class NumberUtil {

    /**
     * Rounds half up to the given number of decimals, e.g. round(1.005, 2) = 1.01.
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A distance in km, rounded half up to two decimals.
     */
    public static double roundDistance(double km) {
        return round(km, 2);
    }
}
