// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.lib.util;

import java.util.regex.Pattern;

/**
 * Input format checks for account screens.
 */
public class ValidateUtils {
    /** 6 to 18 characters, letters and digits only, with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,18}$");

    public static boolean isMobile(String text) {
        return Validator.isMobileNumber(text);
    }

    public static boolean isValidPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }
}
