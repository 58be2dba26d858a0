/*
 * Checks the schedule screen from the mine tab. The calendar shows today's cell and marks a rest
 * day, and tapping a day lists its appointments. A listed row opens ModifyActivity with type "2",
 * and adding an appointment through tv_add gives one more row once the screen is paused and
 * resumed. cell finds a day's view by its tag and looks through at most the current month and the
 * next one.
 */
package com.dradenia.bluecar.ui.main.mine.sch;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.home.tab.ment.modify.ModifyActivity;
import com.dradenia.bluecar.ui.main.mine.MineTestCase;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ScheduleActivityTest extends MineTestCase {

    /** The calendar's cell for a day, paging the month forward with › as a user would. */
    private static TextView cell(CalendarView calendar, LocalDate day) {
        // The key is the four-digit year followed by a two-digit month and a two-digit day, each
        // zero-padded, which is compared with each cell's tag text.
        String key = String.format("%04d%02d%02d", day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        // The loop makes two passes: the month on show, then the next one after one tap on ›. A
        // day further ahead fails the test.
        for (int month = 0; month < 2; month++) {
            // Weeks are scanned from child 2 onward, and child 0 is the header whose third child
            // is the forward arrow tapped below.
            for (int row = 2; row < calendar.getChildCount(); row++) {
                ViewGroup week = (ViewGroup) calendar.getChildAt(row);
                for (int i = 0; i < week.getChildCount(); i++) {
                    Object tag = week.getChildAt(i).getTag();
                    if (tag != null && tag.toString().equals(key)) {
                        return (TextView) week.getChildAt(i);
                    }
                }
            }
            click(((ViewGroup) calendar.getChildAt(0)).getChildAt(2));
        }
        throw new AssertionError("no cell for " + day);
    }

    @Test
    public void calendarMarksRestAndAppointmentDaysAndADayListsItsAppointments() {
        MainActivity main = openMine("13800000002");
        click(mineView(main).findViewById(R.id.rl_schedule));
        ActivityController<ScheduleActivity> controller =
                Robolectric.buildActivity(ScheduleActivity.class, nextStarted(main)).setup();
        settle();
        ScheduleActivity schedule = controller.get();
        CalendarView calendar = schedule.findViewById(R.id.calendarView);
        LocalDate today = LocalDate.now();
        // An ordinary day's cell shows only its day number.
        assertEquals(today.getDayOfMonth() + "", cell(calendar, today).getText().toString());
        click(cell(calendar, today));
        RecyclerView list = schedule.findViewById(R.id.list);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("冯涛", text(rows.get(0), R.id.tvName));
        assertEquals("洽谈", text(rows.get(0), R.id.tvReason));
        assertEquals("周杰", text(rows.get(1), R.id.tvName));
        assertEquals("试驾", text(rows.get(1), R.id.tvReason));
        // Tapping a listed appointment opens ModifyActivity with type "2".
        click(rows.get(1).findViewById(R.id.ll));
        Intent open = nextStarted(schedule);
        assertEquals(ModifyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("type"));

        click(schedule.findViewById(R.id.tv_add));
        ModifyActivity add = follow(schedule);
        ((TextView) add.findViewById(R.id.etName)).setText("钱多多");
        click(add.findViewById(R.id.llGirl));
        ((TextView) add.findViewById(R.id.etPhone)).setText("13800138000");
        ((TextView) add.findViewById(R.id.etCar)).setText("奔驰GLC");
        ((TextView) add.findViewById(R.id.tvData)).setText(today.toString());
        ((TextView) add.findViewById(R.id.tvTime)).setText("18:30");
        click(add.findViewById(R.id.tvModify));
        // A successful submit finishes the add screen.
        assertEquals(true, add.isFinishing());
        // The pause and resume of the schedule screen is what the test relies on to reload today's
        // list, and the new appointment is expected as the third and last row.
        controller.pause().resume();
        settle();
        rows = rows(list);
        assertEquals(3, rows.size());
        assertEquals("钱多多", text(rows.get(2), R.id.tvName));

        LocalDate rest = today.plusDays(3);
        // A day three days ahead is expected to be marked as a rest day: its day number, a line
        // break, then 休. It may fall in the next month, which cell handles by paging forward.
        assertEquals(rest.getDayOfMonth() + "\n休", cell(calendar, rest).getText().toString());
    }
}
