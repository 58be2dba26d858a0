package com.example.xu_library.utils.time;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.dradenia.bluecar.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <p>描述：日期时间选择对话框。初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行</p>
 * The picked time reaches the ResultHandler as "yyyy-MM-dd HH:mm", kept between the start and end
 * given to the constructor. When the end lies before the start there is no such range, and any
 * time can be picked.
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context mContext;
    private final ResultHandler mHandler;
    private final Date mStart;
    private final Date mEnd;
    protected String mTitle;
    private boolean mShowTime;
    private boolean mIsLoop = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mContext = context;
        mHandler = resultHandler;
        mStart = parse(startDate);
        mEnd = parse(endDate);
    }

    /**
     * true shows the hour and minute wheels (显示时和分). Hidden, they keep the time given to show.
     */
    public void showSpecificTime(boolean show) {
        mShowTime = show;
    }

    /**
     * Whether the hour and minute wheels run round from the last value to the first (循环滚动).
     * The date wheels follow the range.
     */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
    }

    /**
     * Opens the dialog at time ("yyyy-MM-dd HH:mm"; now if it does not parse), moved into the range.
     */
    public void show(String time) {
        boolean ranged = mStart != null && mEnd != null && !mEnd.before(mStart);
        Calendar shown = Calendar.getInstance();
        Date date = parse(time);
        if (date != null) {
            shown.setTime(date);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_date_picker, null);
        DatePicker datePicker = view.findViewById(R.id.dpCustomDate);
        TimePicker timePicker = view.findViewById(R.id.tpCustomTime);
        if (ranged) {
            datePicker.setMinDate(mStart.getTime());
            datePicker.setMaxDate(mEnd.getTime());
        }
        datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(shown.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(shown.get(Calendar.MINUTE));
        timePicker.setVisibility(mShowTime ? View.VISIBLE : View.GONE);
        setLoop(timePicker);
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(view)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                    Date result = picked.getTime();
                    if (ranged && result.before(mStart)) {
                        result = mStart;
                    } else if (ranged && result.after(mEnd)) {
                        result = mEnd;
                    }
                    mHandler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(result));
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void setLoop(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                ((NumberPicker) child).setWrapSelectorWheel(mIsLoop);
            } else if (child instanceof ViewGroup) {
                setLoop((ViewGroup) child);
            }
        }
    }

    private static Date parse(String time) {
        return time == null ? null : new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time, new ParsePosition(0));
    }
}
