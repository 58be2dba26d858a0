package com.dradenia.bluecar.ui.main.measure;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dradenia.bluecar.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import host.Settle;
import server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exercises voice notes on a follow-up: holding the record button for a set number of seconds,
 * playing the recording back, and posting it. Time moves only through Settle.pass, so the seconds
 * passed in decide the recording length, the short-recording refusal and the end of playback.
 * Posting is checked by reading the uploaded file back from the server's upload directory and
 * comparing its bytes with what was written.
 */
public class ZhuGuanActivityTest extends FollowupsTestCase {

    /** Holds the record button for that many seconds. */
    private static void hold(View button, int seconds) {
        // The down and up events have zero times and coordinates. Only the clock advanced by
        // Settle.pass between them gives the recording its length.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Settle.pass(Duration.ofSeconds(seconds));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
    }

    private static int image(ZhuGuanActivity activity) {
        // Reads the resource id the record image's drawable was created from, so the frame being
        // shown can be compared with drawable ids.
        return shadowOf(((ImageView) activity.findViewById(R.id.ivLuYin)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void supervisorRecordsPlaysAndSendsAVoiceNoteOnAFollowUp() throws Exception {
        loginAs("13800000001");
        // As the phone follow-up screen opens it for its record (fr_id, no type).
        ZhuGuanActivity activity = open(ZhuGuanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhuGuanActivity.class).putExtra("fr_id", "5"));
        View record = activity.findViewById(R.id.ivYuYin);
        // A one-second hold is refused as too short and leaves the recording panel hidden.
        hold(record, 1);
        assertEquals("录音时间太短", toast());
        assertEquals(View.GONE, activity.findViewById(R.id.flLuYin).getVisibility());

        hold(record, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flLuYin).getVisibility());
        // What the microphone gave (the emulated recorder writes no sound).
        File file = activity.getRecordManager().getFile();
        byte[] sound = {1, 2, 3, 4};
        Files.write(file.toPath(), sound);

        // Registers a 3000 ms duration for the file, so the emulated player can play it and
        // finishes on its own.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(activity.findViewById(R.id.ivLuYin));
        // During playback the image shows the first record frame. Four seconds later, past the
        // 3-second length, it is back to the still image.
        assertEquals(R.drawable.record_1, image(activity));
        Settle.pass(Duration.ofSeconds(4));
        assertEquals(R.drawable.shouji, image(activity));

        click(activity.findViewById(R.id.tvPost));
        assertEquals("批注成功", toast());
        assertTrue(activity.isFinishing());
        JsonObject followUp = server.store.find("followups", "id", "5");
        // The stored length is 3, the number of seconds held.
        assertEquals("3", Store.str(followUp, "fr_postil_time"));
        // fr_postil is a path under /uploads/. Stripping that prefix leaves the file name within
        // the store's upload directory.
        String kept = Store.str(followUp, "fr_postil").substring("/uploads/".length());
        assertArrayEquals(sound, Files.readAllBytes(server.store.uploadDir().resolve(kept)));
    }

    @Test
    public void aTooShortRecordingStopsOnRelease() {
        loginAs("13800000001");
        ZhuGuanActivity activity = open(ZhuGuanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhuGuanActivity.class).putExtra("fr_id", "5"));
        hold(activity.findViewById(R.id.ivYuYin), 1);
        assertEquals("录音时间太短", toast());
        Settle.pass(Duration.ofSeconds(3));
        // Three more seconds leave the recorder's time at 1, so recording stopped on release and
        // did not keep counting.
        assertEquals(1, activity.getRecordManager().getCurrenttime());
    }
}
