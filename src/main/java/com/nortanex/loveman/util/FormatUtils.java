/*
 * Static helpers that format counts and past times as short Chinese-language display strings, and
 * that test strings for emptiness.
 */
package com.nortanex.loveman.util;

import java.util.Date;

public final class FormatUtils {

    private static long SECONDS_PER_MINUTE = 60;
    private static long SECONDS_PER_HOUR = 60 * 60;
    private static long SECONDS_PER_DAY = 24 * 60 * 60;
    /**
     * Months are counted as 30 days and years as 12 such months, 360 days, so relative ages drift
     * from calendar values.
     */
    private static long SECONDS_PER_MONTH = 30 * 24 * 60 * 60;
    private static long SECONDS_PER_YEAR = 12 * 30 * 24 * 60 * 60;

    public static String formatCount(int param) {
        // Only values strictly above 10000 are shortened: 10000 stays "10000", while 25000 becomes
        // "2.5万"; the decimal separator follows the default locale.
        if (param > 10000) {
            return String.format("%.1f万", param / 10000.0);
        } else {
            return String.valueOf(param);
        }
    }

    public static boolean isEmpty(String s) {
        // The literal text "null" also counts as empty.
        return s == null || "".equals(s) || "null".equals(s);
    }

    public static String formatCount(String param) {
        if (param == null)
            return "";
        // A non-numeric string throws NumberFormatException.
        int count = Integer.parseInt(param);
        if (count > 10000) {
            return String.format("%.1f万", count / 10000.0);
        } else {
            return count + "";
        }
    }

    public static String getDefaultTimeText(Date publishTime) {
        return "5分钟";
    }

    public static String formatRelativeTime(long time) {
        long now = System.currentTimeMillis() / 1000;
        // The argument is in milliseconds; both values are cut to whole seconds before they are
        // compared.
        time = time / 1000;
        if (time >= now) {
            return "刚刚";
        }
        //60秒内
        if (time + SECONDS_PER_MINUTE > now) {
            return "刚刚";
        }
        //60分钟内
        if (time + SECONDS_PER_HOUR >= now) {
            // Division truncates: exactly 60 seconds ago already lands here and gives 1 minute,
            // and exactly 3600 seconds gives 60 minutes.
            return (now - time) / SECONDS_PER_MINUTE + "分钟前";
        }
        //24小时内
        if (time + SECONDS_PER_DAY >= now) {
            // Example: 5400 seconds ago fails the hour check, passes this one and yields 5400 /
            // 3600 = 1 hour.
            return (now - time) / SECONDS_PER_HOUR + "小时前";
        }
        //30天内
        if (time + SECONDS_PER_MONTH >= now) {
            return (now - time) / SECONDS_PER_DAY + "天前";
        }
        //1年内
        if (time + SECONDS_PER_YEAR >= now) {
            return (now - time) / SECONDS_PER_MONTH + "月前";
        }
        return (now - time) / SECONDS_PER_YEAR + "年前";
    }

}
