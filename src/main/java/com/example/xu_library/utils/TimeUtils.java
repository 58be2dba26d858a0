package com.example.xu_library.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>描述：时间格式化（本机时区）</p>
 */
public class TimeUtils {
    /**
     * Epoch seconds, as a decimal string, to "yyyy-MM-dd HH:mm"; for example "1546300800" gives
     * "2019-01-01 08:00" in China time.
     */
    public static String timedate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return sdf.format(new Date(Long.valueOf(time) * 1000L));
    }

    /**
     * Seconds as minutes and seconds; for example 125 gives "2分5秒".
     */
    public static String formatSeconds(int seconds) {
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to epoch seconds. Text that does not parse, such as "" or null,
     * gives 0.
     */
    public static long getSecondsFromDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date d = date == null ? null : sdf.parse(date, new ParsePosition(0));
        return d == null ? 0 : d.getTime() / 1000;
    }
}
