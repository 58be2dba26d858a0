package com.dradenia.bluecar.widget;

import com.example.xu_library.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** The rules of the shared helpers that the screens rest on and no screen's test reads. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void timeFormats() {
        assertEquals("2分5秒", TimeUtils.formatSeconds(125));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("2019-01-01 08:00", TimeUtils.timedate("1546300800"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
