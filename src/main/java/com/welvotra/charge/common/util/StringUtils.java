package com.welvotra.charge.common.util;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义字符串工具类
 */
public class StringUtils {
    public static final String EMPTY = "";

    public static final int INDEX_NOT_FOUND = -1;


    public static String toLowerFirst(String str){
        Character firstChar = str.charAt(0);
        String tail = str.substring(1);
        return Character.toLowerCase(firstChar)+tail;
    }


    public static String toUpperFirst(String str){
        Character firstChar = str.charAt(0);
        String tail = str.substring(1);
        return Character.toUpperCase(firstChar)+tail;
    }


    /**
     * <p>Checks if a String is whitespace, empty ("") or null.</p>
     * <p/>
     * <pre>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if the String is null, empty or whitespace
     */
    public static boolean isBlank(String str) {
        return str == null || "".equals(str.trim());
    }


    /**
     * Checks if a String is not empty (""), not null and not whitespace only.
     * <p/>
     * <pre>
     * StringUtils.isNotBlank(null)      = false
     * StringUtils.isNotBlank("")        = false
     * StringUtils.isNotBlank(" ")       = false
     * StringUtils.isNotBlank("bob")     = true
     * StringUtils.isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param str the String to check, may be null
     * @return {@code true} if the String is
     * not empty and not null and not whitespace
     */
    public static boolean isNotBlank(String str) {
        return str != null && !"".equals(str.trim());
    }

    /**
     * 判断多个字符串变量是否非空
     *
     * @param strings 需要校验的字符串变量
     * @return true 全部非空, false 至少有一个变量为空
     */
    public static boolean allNotBlank(String... strings) {
        if (strings != null) {
            for (String str : strings) {
                if (str == null
                        || "".equals(str.trim())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * 判断多个Object变量是否非空
     *
     * @param paras 需要校验的Object变量
     * @return true 全部非空, false 至少有一个变量为空
     */
    public static boolean allNotNull(Object... paras) {
        if (paras != null) {
            for (Object para : paras) {
                if (para == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Checks if a CharSequence is empty ("") or null.
     * <pre>
     * StringUtils.isEmpty(null)      = true
     * StringUtils.isEmpty("")        = true
     * StringUtils.isEmpty(" ")       = false
     * StringUtils.isEmpty("bob")     = false
     * StringUtils.isEmpty("  bob  ") = false
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is empty or null
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Checks if a CharSequence is not empty ("") and not null.
     * <pre>
     * StringUtils.isNotEmpty(null)      = false
     * StringUtils.isNotEmpty("")        = false
     * StringUtils.isNotEmpty(" ")       = true
     * StringUtils.isNotEmpty("bob")     = true
     * StringUtils.isNotEmpty("  bob  ") = true
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is
     * not empty and not null
     */
    public static boolean isNotEmpty(final CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * <p>Checks if the CharSequence contains only whitespace or not.</p>
     * <p/>
     * <p>Whitespace is defined by {@link Character#isWhitespace(char)}.</p>
     * <p/>
     * <pre>
     * StringUtils.isBlankChars(null)   = true
     * StringUtils.isBlankChars("")     = true
     * StringUtils.isBlankChars(" ")    = true
     * StringUtils.isBlankChars("abc")  = false
     * StringUtils.isBlankChars("ab2c") = false
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if only whitespace
     */
    public static boolean isBlankChars(final CharSequence cs) {
        if (cs == null) {
            return true;
        }
        int strLen = cs.length();
        if (strLen == 0 || cs.equals("null")) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * <p>Checks if the CharSequence contains non-whitespace characters.</p>
     * <p/>
     * <p>Whitespace is defined by {@link Character#isWhitespace(char)}.</p>
     * <p/>
     * <pre>
     * StringUtils.isNotBlankChars(null)   = false
     * StringUtils.isNotBlankChars("")     = false
     * StringUtils.isNotBlankChars(" ")    = false
     * StringUtils.isNotBlankChars("abc")  = true
     * StringUtils.isNotBlankChars("ab2c") = true
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if not only whitespace
     */
    public static boolean isNotBlankChars(final CharSequence cs) {
        return !isBlankChars(cs);
    }

    //-----------------------------------------------------------------------
    /**
     * <p>Removes control characters (char &lt;= 32) from both
     * ends of this String, handling {@code null} by returning
     * {@code null}.</p>
     * <p/>
     * <p>The String is trimmed using {@link String#trim()}.
     * Trim removes start and end characters &lt;= 32.</p>
     * <p/>
     * <pre>
     * StringUtils.trimOrNull(null)          = null
     * StringUtils.trimOrNull("")            = ""
     * StringUtils.trimOrNull("     ")       = ""
     * StringUtils.trimOrNull("abc")         = "abc"
     * StringUtils.trimOrNull("    abc    ") = "abc"
     * </pre>
     *
     * @param str the String to be trimmed, may be null
     * @return the trimmed string, {@code null} if null String input
     */
    public static String trimOrNull(final String str) {
        return str == null ? null : str.trim();
    }

    /**
     * <p>Removes control characters (char &lt;= 32) from both
     * ends of this String returning {@code null} if the String is
     * empty ("") after the trim or if it is {@code null}.
     * <p/>
     * <p>The String is trimmed using {@link String#trim()}.
     * Trim removes start and end characters &lt;= 32.</p>
     * <p/>
     * <pre>
     * StringUtils.trimToNull(null)          = null
     * StringUtils.trimToNull("")            = null
     * StringUtils.trimToNull("     ")       = null
     * StringUtils.trimToNull("abc")         = "abc"
     * StringUtils.trimToNull("    abc    ") = "abc"
     * </pre>
     *
     * @param str the String to be trimmed, may be null
     * @return the trimmed String,
     * {@code null} if only chars &lt;= 32, empty or null String input
     */
    public static String trimToNull(String str) {
        str = trimOrNull(str);
        return isEmpty(str) ? null : str;
    }

    /**
     * <p>Removes control characters (char &lt;= 32) from both
     * ends of this String returning an empty String ("") if the String
     * is empty ("") after the trim or if it is {@code null}.
     * <p/>
     * <p>The String is trimmed using {@link String#trim()}.
     * Trim removes start and end characters &lt;= 32.</p>
     * <p/>
     * <pre>
     * StringUtils.trimToEmpty(null)          = ""
     * StringUtils.trimToEmpty("")            = ""
     * StringUtils.trimToEmpty("     ")       = ""
     * StringUtils.trimToEmpty("abc")         = "abc"
     * StringUtils.trimToEmpty("    abc    ") = "abc"
     * </pre>
     *
     * @param str the String to be trimmed, may be null
     * @return the trimmed String, or an empty String if {@code null} input
     */
    public static String trimToEmpty(final String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Compares two CharSequences, returning {@code true} if they are equal.
     * <p/>
     * nulls are handled without exceptions. Two {@code null}
     * references are considered to be equal. The comparison is case sensitive.
     * <p/>
     * <pre>
     * StringUtils.isEqual(null, null)   = true
     * StringUtils.isEqual(null, "abc")  = false
     * StringUtils.isEqual("abc", null)  = false
     * StringUtils.isEqual("abc", "abc") = true
     * StringUtils.isEqual("abc", "ABC") = false
     * </pre>
     *
     * @param cs1 the first CharSequence, may be null
     * @param cs2 the second CharSequence, may be null
     * @return {@code true} if the CharSequences are equal (case-sensitive), or both null
     * @see Object#equals(Object)
     */
    public static boolean isEqual(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == null) {
            return cs2 == null;
        }
        return cs1.equals(cs2);
    }

    /**
     * 判断给定的字符串是否只有数字组成
     *
     * @param str
     * @return
     */
    public static boolean isDigitsOnly(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 装换手机号码
     *
     * @param phoneNum
     * @return
     */
    public static String maskPhoneNumber(String phoneNum) {
        return phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length());
    }

    public static String randomUuid() {
        final UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * 获取文字宽度 按像素算(px)
     */
    public static float measureTextWidth(String content, TextView tView) {
        if (tView == null || TextUtils.isEmpty(content)) {
            return 0f;
        }
        return measureText(content, tView.getTextSize())
                * tView.getTextScaleX();
    }

    private static float measureText(String content, float textSize) {
        Paint tPaint = new Paint();
        tPaint.setTextSize(textSize);
        return tPaint.measureText(content);
    }



}
