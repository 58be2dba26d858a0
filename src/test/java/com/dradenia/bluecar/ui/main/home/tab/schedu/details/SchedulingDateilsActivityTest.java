package com.dradenia.bluecar.ui.main.home.tab.schedu.details;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.HomeTestCase;
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.JieDaiDetailsActivity;
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.YuYueDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Walks from a member's day summary into the receptions and appointments detail screens, each
 * built from the intent the day screen starts. Both detail screens hide their tab fragments rather
 * than removing them. shownTab finds the visible tab, and shownList and number read from it. A
 * list held across tab clicks stays valid only when its own tab is shown again. Deleting a row in
 * edit mode is checked both on screen and in the server store.
 */
public class SchedulingDateilsActivityTest extends HomeTestCase {

    /** The tab a details screen shows. */
    private static View shownTab(AppCompatActivity details) {
        // Returns the first fragment that has a view and is not hidden. Fragments without a view
        // are skipped, and if none qualifies the test fails with an AssertionError.
        for (Fragment tab : details.getSupportFragmentManager().getFragments()) {
            if (tab.getView() != null && !tab.isHidden()) {
                return tab.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * Looked up again on each call, since every tab has its own list.
     */
    private static RecyclerView shownList(AppCompatActivity details) {
        return shownTab(details).findViewById(R.id.recyclerView);
    }

    private static String number(AppCompatActivity details) {
        return text(shownTab(details), R.id.tvNumber);
    }

    @Test
    public void aMembersDayWithItsReceptionsAndAppointments() {
        // User 2 opens their own day through creartIntent with id 2.
        loginAs("13800000002");
        SchedulingDateilsActivity day = Robolectric.buildActivity(SchedulingDateilsActivity.class,
                SchedulingDateilsActivity.creartIntent(RuntimeEnvironment.getApplication(), "2")).setup().get();
        settle();
        View screen = day.getWindow().getDecorView();
        assertEquals("李顾问", text(screen, R.id.tvName));
        assertEquals("1", text(screen, R.id.tvXuHao));
        assertEquals("待岗", text(screen, R.id.tvDaiGang));
        // Every count carries a unit suffix: receptions 1, kept on file 1, not on file 0,
        // appointments 2, arrived 1.
        assertEquals("1位", text(screen, R.id.tvJieDaiNumber));
        assertEquals("1位", text(screen, R.id.tvLiuDangNumber));
        assertEquals("0位", text(screen, R.id.tvWeiLiuDangNumber));
        assertEquals("2位", text(screen, R.id.tvYuYueNumber));
        assertEquals("1位", text(screen, R.id.tvDaoDaNumber));

        click(day.findViewById(R.id.llJieDai));
        // The intent started by the reception tile is replayed into a real activity so its screen
        // can be checked.
        JieDaiDetailsActivity receptions = Robolectric.buildActivity(JieDaiDetailsActivity.class, nextStarted(day)).setup().get();
        settle();
        RecyclerView list = shownList(receptions);
        assertEquals("1人", number(receptions));
        assertEquals("冯涛", rowText(list, 0, R.id.tvName));
        assertEquals("45分0秒", rowText(list, 0, R.id.tvStop));
        click(receptions.findViewById(R.id.rbYouXiao));
        // The second tab's count carries no unit, unlike the first tab's 1人.
        assertEquals("2", number(receptions));
        assertEquals("冯涛", rowText(shownList(receptions), 0, R.id.tvName));
        assertEquals("未留档客户", rowText(shownList(receptions), 1, R.id.tvName));
        click(receptions.findViewById(R.id.rbLiuDang));
        // The on-file tab shows a row whose count reads 0人.
        assertEquals("0人", rowText(shownList(receptions), 0, R.id.tvNum));

        // Back on the first tab, the list fetched at the start is the one shown again. The edit
        // icon then reveals each row's delete icon.
        click(receptions.findViewById(R.id.rbJieDai));
        click(receptions.findViewById(R.id.ivBianJi));
        View delete = row(list, 0).findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        assertEquals(0, list.getAdapter().getItemCount());
        // Deleting the reception removes visit 6 and blanks capture 5's vid, but capture 5 itself
        // stays in the store.
        assertNull(server.store.find("visits", "id", "6"));
        assertEquals("", Store.str(server.store.find("captures", "id", "5"), "vid"));

        click(day.findViewById(R.id.llYuYue));
        YuYueDetailsActivity appointments = Robolectric.buildActivity(YuYueDetailsActivity.class, nextStarted(day)).setup().get();
        settle();
        assertEquals("2人", number(appointments));
        click(appointments.findViewById(R.id.rbYouXiao));
        assertEquals("冯涛", rowText(shownList(appointments), 0, R.id.tvName));
        click(appointments.findViewById(R.id.rbLiuDang));
        // The on-file tab has its own list, so it is fetched before the edit and delete steps that
        // remove appointment 1.
        list = shownList(appointments);
        assertEquals("周杰", rowText(list, 0, R.id.tvName));
        click(appointments.findViewById(R.id.ivBianJi));
        click(row(list, 0).findViewById(R.id.ivDelete));
        assertNull(server.store.find("appointments", "id", "1"));
    }
}
