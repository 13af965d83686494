package com.welvotra.charge.common.util;

import java.util.regex.Pattern;

/**
 * 邮箱与昵称校验
 */
public class EmailUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * A nickname holds at most 24 units, where a Chinese character counts 2 and any other
     * character 1, so 12 Chinese or 24 English characters fit. An empty name is not valid.
     */
    public static boolean isValidNickname(String nickname) {
        if (nickname == null || nickname.isEmpty()) {
            return false;
        }
        int length = 0;
        for (int i = 0; i < nickname.length(); i++) {
            char c = nickname.charAt(i);
            length += (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
        }
        return length <= 24;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isEmailValid(String email) {
        return isEmail(email);
    }

    public static boolean isValidEmail(String email) {
        return isEmail(email);
    }
}
