package com.dradenia.bluecar.ui.main.home;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dradenia.bluecar.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home tab's tests: a fragment hosted alone, texts, popups, pickers and paging. */
public abstract class HomeTestCase extends AppTestCase {
    protected ActivityController<AppCompatActivity> hostController;
    protected AppCompatActivity host;

    /** Logs in and shows the fragment in a plain activity, as MainActivity's page would. */
    protected View host(String phone, Fragment fragment) {
        loginAs(phone);
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostController.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment.getView();
    }

    /** The text of a view in row N of a list. */
    protected static String rowText(RecyclerView list, int row, int id) {
        return text(row(list, row), id);
    }

    /** Row N of a list, laid out even when it lies below the screen. */
    protected static View row(RecyclerView list, int row) {
        layout(list, 8000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** Item N of the swipe menu of row ROW (its content comes first). */
    protected static View menuItem(RecyclerView list, int row, int item) {
        return ((ViewGroup) ((ViewGroup) row(list, row)).getChildAt(0)).getChildAt(1 + item);
    }

    /** Picks the day in the date dialog just opened. */
    protected static void pickDate(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks the time in the time dialog just opened. */
    protected static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
