package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;
import android.os.Build;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Stand-in for the day class of the haibin CalendarView library, which no registry here serves: a
 * date (month 1-12) and, for a marked day, the mark's colour and text. {@link #toString} is the
 * date's key (yyyyMMdd), which the map given to {@link CalendarView#setSchemeDate} uses.
 */
public class Calendar {
    private int mYear;
    private int mMonth;
    private int mDay;
    int mSchemeColor;
    String mScheme;
    private final List<Scheme> mSchemes = new ArrayList<>();

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        mYear = year;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        mMonth = month;
    }

    public int getDay() {
        return mDay;
    }

    public void setDay(int day) {
        mDay = day;
    }

    public void setSchemeColor(int schemeColor) {
        mSchemeColor = schemeColor;
    }

    /** The text shown under the day number of a marked day. */
    public void setScheme(String scheme) {
        mScheme = scheme;
    }

    public void addScheme(Scheme scheme) {
        mSchemes.add(scheme);
    }

    /**
     * The Chinese lunar date, e.g. 初五; the first day of a lunar month gives the month, e.g. 三月.
     * Computed by Android's ChineseCalendar, which exists from Android 7.0; before, it is "".
     */
    public String getLunar() {
        if (Build.VERSION.SDK_INT < 24) {
            return "";
        }
        ChineseCalendar lunar = new ChineseCalendar(new GregorianCalendar(mYear, mMonth - 1, mDay).getTime());
        String[] digits = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (day == 1) {
            String[] months = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
            return (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + months[lunar.get(ChineseCalendar.MONTH)] + "月";
        }
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return new String[]{"初", "十", "廿"}[(day - 1) / 10] + digits[(day - 1) % 10];
    }

    @Override
    public String toString() {
        return String.valueOf(mYear * 10000 + mMonth * 100 + mDay);
    }

    /** One mark of a day. */
    public static class Scheme {
    }
}
