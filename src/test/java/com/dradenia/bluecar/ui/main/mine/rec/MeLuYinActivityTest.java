/*
 * Tests the recordings screen opened from the mine tab, once for each role. For an advisor it
 * checks the two tabs, then plays, pauses, seeks and stops a recording through Robolectric's
 * ShadowMediaPlayer. A create listener collects each player built, so the test can inspect the
 * newest one. For a supervisor it checks the toast shown when a recording cannot be loaded, and
 * the filter popup with its advisor spinner and start and end dates. It then long-presses rows to
 * grade or delete recordings and checks f_sound in the followups store. Tabs are found by fragment
 * class and the play button by its drawable id.
 */
package com.dradenia.bluecar.ui.main.mine.rec;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.mine.MineTestCase;
import com.dradenia.bluecar.ui.main.mine.rec.zg.zgr.ZgRecordFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeLuYinActivityTest extends MineTestCase {

    /**
     * Returns the first attached fragment of the given class and fails the test if none is
     * attached, so it only works once the activity has been set up.
     */
    private static <T extends Fragment> T tab(MeLuYinActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * The play button's image resource id is expected to be zanting while playing and bofang while
     * paused.
     */
    private static int icon(View tab) {
        return shadowOf(((ImageView) tab.findViewById(R.id.pause1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void advisorPlaysPausesSeeksAndStopsARecording() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is appended to the list, so its last entry is the
        // player the screen built most recently.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Registering media info for the seeded file's URL lets the shadow player prepare it with
        // a 480000 ms duration. That is 8 minutes, which the screen shows as 08:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(server.fileUrl("seed/rec03.mp3"))), new ShadowMediaPlayer.MediaInfo(480000, 0));
        MainActivity main = openMine("13800000002");
        click(mineView(main).findViewById(R.id.rl_record));
        MeLuYinActivity recordings = follow(main);
        // The filter bar stays hidden for an advisor login.
        assertEquals(View.GONE, recordings.findViewById(R.id.llScreen).getVisibility());
        View calls = tab(recordings, MeLuYinFragment.class).getView();
        List<View> rows = rows((RecyclerView) calls.findViewById(R.id.recyclerView));
        assertEquals(2, rows.size());
        assertEquals("吴敏", text(rows.get(0), R.id.tvBuy));
        assertEquals("孙丽", text(rows.get(1), R.id.tvBuy));
        assertEquals(1, rows((RecyclerView) tab(recordings, RecordFragment.class).getView().findViewById(R.id.recyclerView)).size());

        click(rows.get(0).findViewById(R.id.list));
        assertEquals(View.VISIBLE, calls.findViewById(R.id.ll_mp3).getVisibility());
        // The player panel's time is expected to equal f_addtime of follow-up 3, the row that was
        // tapped.
        assertEquals(Store.str(server.store.find("followups", "id", "3"), "f_addtime"), text(calls, R.id.tv_time));
        click(calls.findViewById(R.id.pause1));
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        assertEquals("08:00", text(calls, R.id.m_total));
        assertEquals(R.drawable.zanting, icon(calls));

        click(calls.findViewById(R.id.pause1));
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.bofang, icon(calls));
        SeekBar progress = calls.findViewById(R.id.progress);
        // Setting the progress alone does not seek. The fragment's stop-tracking callback is
        // called directly, as releasing the bar would, and that seeks the player to 60000 ms,
        // shown as 01:00.
        progress.setProgress(60000);
        // The user lets go of the seek bar at one minute.
        tab(recordings, MeLuYinFragment.class).onStopTrackingTouch(progress);
        settle();
        assertEquals(60000, player.getCurrentPosition());
        assertEquals("01:00", text(calls, R.id.m_current));

        // Stop pauses playback and resets the bar to 0. The next play is checked on the newest
        // player in the list, so the check holds whether or not stop released the old player.
        click(calls.findViewById(R.id.iv_stop));
        assertFalse(player.isPlaying());
        assertEquals(0, progress.getProgress());
        click(calls.findViewById(R.id.pause1));
        assertTrue(players.get(players.size() - 1).isPlaying());
        // Playback is stopped again before the test ends.
        click(calls.findViewById(R.id.iv_stop));
    }

    @Test
    public void supervisorPlayingARecordingThatCannotBeLoadedIsTold() {
        MainActivity main = openMine("13800000001");
        click(mineView(main).findViewById(R.id.rl_record));
        MeLuYinActivity recordings = follow(main);
        View all = tab(recordings, ZgRecordFragment.class).getView();
        click(rows((RecyclerView) all.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.list));
        click(all.findViewById(R.id.pause1));
        assertEquals("路径错误", toast());
    }

    /** Opens the filter and picks 张顾问, second on the rota. */
    private static View openFilter(MeLuYinActivity recordings) {
        click(recordings.findViewById(R.id.llScreen));
        // The filter is a PopupWindow, so its views are reached through the application shadow's
        // latest popup instead of the activity.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Spinner spinner = filter.findViewById(R.id.spinner);
        assertEquals("张顾问", spinner.getAdapter().getItem(1));
        // The selection listener is called directly with position 1, as a real selection would
        // report it.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        return filter;
    }

    /**
     * DatePickerDialog months count from zero, hence the minus one, and the positive button
     * applies the picked date to the field.
     */
    private static void pickDate(View field, LocalDate day) {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void supervisorFiltersByAdvisorAndDatesThenHighlightsAndDeletes() {
        MainActivity main = openMine("13800000001");
        click(mineView(main).findViewById(R.id.rl_record));
        MeLuYinActivity recordings = follow(main);
        View all = tab(recordings, ZgRecordFragment.class).getView();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // Without a filter the supervisor's tab lists five recordings.
        assertEquals(5, rows(list).size());

        // Each time the filter opens, its spinner shows (and reports) the first advisor.
        View filter = openFilter(recordings);
        // A search with no start date picked is refused with a toast. The filter is then reopened
        // before each later attempt, and the start date is picked again.
        click(filter.findViewById(R.id.tvSearch));
        assertEquals("请选择开始时间", toast());
        filter = openFilter(recordings);
        pickDate(filter.findViewById(R.id.tvStartTime), LocalDate.now().minusDays(5));
        click(filter.findViewById(R.id.tvSearch));
        assertEquals("请选择结束时间", toast());
        filter = openFilter(recordings);
        pickDate(filter.findViewById(R.id.tvStartTime), LocalDate.now().minusDays(5));
        // The range runs from five days ago to today, and with the second advisor chosen it is
        // expected to leave two of the five rows.
        pickDate(filter.findViewById(R.id.tvEndTime), LocalDate.now());
        click(filter.findViewById(R.id.tvSearch));
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("陈静", text(rows.get(0), R.id.tvBuy));
        assertEquals("卫芳", text(rows.get(1), R.id.tvBuy));

        // A long press opens a dialog of actions. 优秀 sets f_sound of follow-up 7 to "2", and 删除
        // below sets f_sound of follow-up 10 to "0" without removing the store row.
        rows.get(0).findViewById(R.id.list).performLongClick();
        clickInDialog("优秀");
        assertEquals("修改成功", toast());
        assertEquals("2", Store.str(server.store.find("followups", "id", "7"), "f_sound"));
        rows.get(1).findViewById(R.id.list).performLongClick();
        clickInDialog("删除");
        assertEquals("删除成功", toast());
        assertEquals("0", Store.str(server.store.find("followups", "id", "10"), "f_sound"));
    }
}
