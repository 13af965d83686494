// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.lib.util;

/**
 * Input format checks, as in {@link Validator}.
 */
public class ValidateUtil {

    public static boolean isMobileNumber(String text) {
        return Validator.isMobileNumber(text);
    }
}
