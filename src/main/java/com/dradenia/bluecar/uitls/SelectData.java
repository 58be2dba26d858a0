/*
 * Opens a date picker or a time picker and writes the chosen value into the given TextView. Both
 * dialogs start at the current moment. Both format the text with Locale.CHINA and zero padding, so
 * the text always has a fixed width.
 */
package com.dradenia.bluecar.uitls;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <p>描述：日期、时间选择对话框，选中的值写入传入的 TextView</p>
 */
public class SelectData {
    /**
     * Writes the picked day into tv as "yyyy-MM-dd". A non-empty date ("yyyy-MM-dd") is the
     * earliest day that can be picked.
     */
    public static void dataDialog(Context context, TextView tv, String date) {
        Calendar c = Calendar.getInstance();
        // DatePickerDialog reports months from 0, so the listener adds 1; month 0 and day 7 become
        // "-01-07".
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) ->
                tv.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (!TextUtils.isEmpty(date)) {
            // Parsing with a ParsePosition returns null instead of throwing when the text does not
            // match, so a malformed date only skips the minimum.
            Date min = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date, new ParsePosition(0));
            if (min != null) {
                // Days before min are disabled; the starting selection is still today, even if
                // today is earlier than min.
                dialog.getDatePicker().setMinDate(min.getTime());
            }
        }
        dialog.show();
    }

    /**
     * Writes the picked time into tv as "HH:mm".
     */
    public static void timeDialog(Context context, TextView tv) {
        Calendar c = Calendar.getInstance();
        // The final true selects 24-hour mode; 9 and 5 are written as "09:05", and 21:30 as
        // "21:30".
        new TimePickerDialog(context, (view, hourOfDay, minute) ->
                tv.setText(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute)),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }
}
