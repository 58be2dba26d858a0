package com.dradenia.bluecar.widget;

import android.app.Application;
import android.widget.EditText;

import com.example.peng_library.utils.RxJustDataManager;
import com.example.peng_library.widget.CountDownView;
import com.example.peng_mvp_library.utils.DataHelper;
import com.example.xu_library.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** The rules of the shared helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void timeFormats() {
        assertEquals("2分5秒", TimeUtils.formatSeconds(125));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("2019-01-01 08:00", TimeUtils.timedate("1546300800"));
            assertEquals(1546300800L, TimeUtils.getSecondsFromDate("2019-01-01 08:00:00"));
            assertEquals(0L, TimeUtils.getSecondsFromDate(""));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void budgetTakesAtMostTwoDecimals() {
        EditText budget = new EditText(RuntimeEnvironment.getApplication());
        budget.setFilters(new android.text.InputFilter[]{new DecimalDigitsInputFilter(2)});
        budget.setText("12.5");
        budget.append("0");
        budget.append("9");
        assertEquals("12.50", budget.getText().toString());
        budget.setText("1234");
        assertEquals("1234", budget.getText().toString());
    }

    @Test
    public void levelCodesPassThroughAndNeverNull() {
        RxJustDataManager codes = RxJustDataManager.getInstance();
        assertEquals("O", codes.justValue("O"));
        assertEquals("3", codes.justValue("3"));
        assertEquals("", codes.justValue(null));
        assertEquals(Integer.valueOf(2), new RxJustDataManager().just(2));
    }

    @Test
    public void storedValuesRoundTrip() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("none", DataHelper.getStringValue(app, "data_time", "none"));
        DataHelper.setStringValue(app, "data_time", "2026-12-17");
        assertEquals("2026-12-17", DataHelper.getStringValue(app, "data_time", "none"));
    }

    @Test
    public void countDownFinishesOnceAtZeroAndIsCappedAtSixty() {
        CountDownView view = new CountDownView(RuntimeEnvironment.getApplication(), null);
        int[] finished = {0};
        view.setLoadingTime(100);
        view.setOnLoadingFinishListener(() -> finished[0]++);
        view.start();
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(0, finished[0]);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, finished[0]);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(1, finished[0]);
    }
}
