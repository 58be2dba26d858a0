package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the haibin CalendarView library's month view, which no registry here serves. Shows
 * one month (weeks from Sunday) with ‹ › to change month, today in blue, marked days (see
 * {@link #setSchemeDate}) filled with their colour and text, and the tapped day ringed; a tap on a
 * day reports it to the OnCalendarSelectListener, a change of year to the OnYearChangeListener.
 */
public class CalendarView extends LinearLayout {
    private final TextView mTitle;
    private final TextView[] mCells = new TextView[42];
    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mYear;
    private int mMonth;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemeDates = new HashMap<>();
    private OnCalendarSelectListener mOnCalendarSelectListener;
    private OnYearChangeListener mOnYearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mYear = mCurYear;
        mMonth = mCurMonth;

        LinearLayout header = addRow();
        // The month changes only through these two buttons; the library's view has no such header
        // and changes month by swiping.
        addCell(header, "‹", 1).setOnClickListener(v -> showMonth(-1));
        mTitle = addCell(header, "", 5);
        addCell(header, "›", 1).setOnClickListener(v -> showMonth(1));
        LinearLayout week = addRow();
        for (char day : "日一二三四五六".toCharArray()) {
            addCell(week, String.valueOf(day), 1).setTextColor(Color.GRAY);
        }
        for (int i = 0; i < mCells.length; i++) {
            LinearLayout row = i % 7 == 0 ? addRow() : (LinearLayout) getChildAt(getChildCount() - 1);
            mCells[i] = addCell(row, "", 1);
            mCells[i].setOnClickListener(v -> select((Calendar) v.getTag()));
        }
        update();
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * getResources().getDisplayMetrics().density)));
        return row;
    }

    private TextView addCell(LinearLayout row, String text, int weight) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(13);
        cell.setText(text);
        row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, weight));
        return cell;
    }

    private void showMonth(int step) {
        int year = mYear;
        mMonth += step;
        if (mMonth < 1) {
            mMonth = 12;
            mYear--;
        } else if (mMonth > 12) {
            mMonth = 1;
            mYear++;
        }
        update();
        if (mYear != year && mOnYearChangeListener != null) {
            mOnYearChangeListener.onYearChange(mYear);
        }
    }

    private void select(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        mSelected = calendar;
        update();
        // Only a tap reports a day here, always with isClick true; the library also calls
        // onCalendarSelect with false when the shown month changes.
        if (mOnCalendarSelectListener != null) {
            mOnCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    private void update() {
        mTitle.setText(mYear + "年" + mMonth + "月");
        java.util.Calendar first = new GregorianCalendar(mYear, mMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < mCells.length; i++) {
            TextView cell = mCells[i];
            int day = i - offset + 1;
            // Cells before the 1st and after the month's last day stay blank and cannot be tapped;
            // the library's month view, by default, fills them with the neighbouring months' days.
            if (day < 1 || day > days) {
                cell.setTag(null);
                cell.setText("");
                cell.setBackgroundDrawable(null);
                continue;
            }
            Calendar calendar = new Calendar();
            calendar.setYear(mYear);
            calendar.setMonth(mMonth);
            calendar.setDay(day);
            cell.setTag(calendar);
            Calendar scheme = mSchemeDates.get(calendar.toString());
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(scheme == null ? Color.TRANSPARENT : scheme.mSchemeColor);
            if (mSelected != null && mSelected.toString().equals(calendar.toString())) {
                mark.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.DKGRAY);
            }
            cell.setBackgroundDrawable(mark);
            boolean today = mYear == mCurYear && mMonth == mCurMonth && day == mCurDay;
            cell.setTextColor(scheme != null ? Color.WHITE : today ? 0xFF0078D7 : Color.BLACK);
            cell.setText(scheme == null || scheme.mScheme == null || scheme.mScheme.isEmpty()
                    ? String.valueOf(day) : day + "\n" + scheme.mScheme);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mOnCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mOnYearChangeListener = listener;
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /** Marks the days whose key (Calendar.toString()) is in the map, with that Calendar's colour and text. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates;
        update();
    }

    /** onCalendarOutOfRange is for days outside a range; this view has none: only onCalendarSelect comes. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
