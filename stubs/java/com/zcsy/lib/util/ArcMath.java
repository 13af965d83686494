// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.lib.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic (through BigDecimal) for money and drawing angles.
 */
public class ArcMath {

    public static double round(double value, int scale) {
        return NumberUtil.round(value, scale);
    }

    public static double roundDistance(double km) {
        return NumberUtil.roundDistance(km);
    }

    /**
     * Cuts to two decimals without rounding, e.g. 2.359 gives 2.35.
     */
    public static double truncate(double value) {
        return decimal(value).setScale(2, RoundingMode.DOWN).doubleValue();
    }

    /**
     * Divides and rounds half up to a whole number, e.g. 1250 / 100 gives 13.
     */
    public static int divideToInt(double dividend, int divisor) {
        return decimal(dividend).divide(BigDecimal.valueOf(divisor), 0, RoundingMode.HALF_UP).intValue();
    }

    public static double divide(double dividend, double divisor, int scale) {
        return decimal(dividend).divide(decimal(divisor), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static float divide(float dividend, float divisor, int scale) {
        return decimal(dividend).divide(decimal(divisor), scale, RoundingMode.HALF_UP).floatValue();
    }

    public static float multiply(float a, float b) {
        return decimal(a).multiply(decimal(b)).floatValue();
    }

    public static float subtract(float a, float b) {
        return decimal(a).subtract(decimal(b)).floatValue();
    }

    private static BigDecimal decimal(double value) {
        return new BigDecimal(Double.toString(value));
    }

    private static BigDecimal decimal(float value) {
        return new BigDecimal(Float.toString(value));
    }
}
