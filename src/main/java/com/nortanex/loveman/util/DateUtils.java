/*
 * Formats millisecond values as date or date-time text, parses such text back, and uses both to
 * count down to an end time on the server's clock. Each call creates its own SimpleDateFormat,
 * because that class keeps mutable state.
 */
package com.nortanex.loveman.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：服务器时间为"yyyy-MM-dd HH:mm:ss"文本或毫秒数
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date(millis));
    }

    /** 毫秒数文本按日期格式化，其他文本原样返回 */
    public static String formatDate(String date) {
        if (date != null && date.matches("\\d+")) {
            // Digit-only text is read as milliseconds; a digit string beyond the long range throws
            // NumberFormatException.
            return formatDate(Long.parseLong(date));
        }
        return date;
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm:ss"（或"yyyy-MM-dd"、毫秒数）文本的毫秒数，无法解析时为0 */
    public static long toMillis(String time) {
        if (time == null) {
            return 0;
        }
        if (time.matches("\\d+")) {
            return Long.parseLong(time);
        }
        try {
            // Text longer than 10 characters uses the date-time pattern, shorter text the date
            // pattern.
            return new SimpleDateFormat(time.length() > 10 ? TIME : DATE, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static int getHoursLeft(String serverTime, String endTime, long serverTimeReceivedAt) {
        // Whole hours in total, not modulo 24, so 50 hours left gives 50; minutes and seconds are
        // the remainders.
        return (int) (millisLeft(serverTime, endTime, serverTimeReceivedAt) / 3600000L);
    }

    public static int getMinutesLeft(String serverTime, String endTime, long serverTimeReceivedAt) {
        return (int) (millisLeft(serverTime, endTime, serverTimeReceivedAt) / 60000L % 60);
    }

    public static int getSecondsLeft(String serverTime, String endTime, long serverTimeReceivedAt) {
        return (int) (millisLeft(serverTime, endTime, serverTimeReceivedAt) / 1000L % 60);
    }

    /** 距结束的毫秒数：服务器时间加上收到它之后经过的时间；没有服务器时间时用本机时间 */
    private static long millisLeft(String serverTime, String endTime, long serverTimeReceivedAt) {
        // Example: server time 1,000,000 received at device time 5,000 with the device now at
        // 8,000 gives now 1,003,000. An end of 4,603,000 then leaves 3,600,000 ms, which is 1 h 0
        // min 0 s. Ends already passed clamp to 0.
        long now = serverTime == null ? System.currentTimeMillis()
                : toMillis(serverTime) + System.currentTimeMillis() - serverTimeReceivedAt;
        return Math.max(0, toMillis(endTime) - now);
    }
}
