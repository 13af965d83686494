package com.welvotra.charge.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化. An int argument is epoch seconds or a duration in seconds, as the *TimeInt fields
 * carry; a long argument is epoch milliseconds.
 */
public class DateUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * e.g. "14:05"
     */
    public static String formatTime(long millis) {
        return format("HH:mm", millis);
    }

    /**
     * e.g. "2024-03-01 14:05"
     */
    public static String formatTime(int seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    /**
     * e.g. "2024-03-01 14:05:09"
     */
    public static String formatDateTime(int seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds * 1000L);
    }

    /**
     * e.g. "2024-03-01"
     */
    public static String formatTimestamp(int seconds) {
        return format("yyyy-MM-dd", seconds * 1000L);
    }

    /**
     * e.g. 3725 gives "1小时2分钟", 125 gives "2分钟", 45 gives "45秒".
     */
    public static String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        } else if (minutes > 0) {
            return minutes + "分钟";
        }
        return seconds + "秒";
    }
}
