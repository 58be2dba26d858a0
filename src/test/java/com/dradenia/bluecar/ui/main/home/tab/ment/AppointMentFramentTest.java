/*
 * Tests for the home tab's appointment list, run against the in-memory server's store. Each test
 * hosts HomeFragment for a logged-in phone number and reads the header counters and list rows. It
 * then taps the swipe-menu items of a row and checks the toast, the intent started on the host and
 * the appointments table. In both tests, menu item 0 is reception: it either starts SalesActivity
 * or is refused with a toast. Menu item 1 is cancel.
 */
package com.dradenia.bluecar.ui.main.home.tab.ment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.HomeFragment;
import com.dradenia.bluecar.ui.main.home.HomeTestCase;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.SalesActivity;
import com.lfq.pulltorefresh.library.PullToRefreshSwipeRecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AppointMentFramentTest extends HomeTestCase {

    /**
     * The list id belongs to the pull-to-refresh wrapper, so rows and their menus are read from
     * the RecyclerView it holds.
     */
    private static RecyclerView list(View home) {
        return ((PullToRefreshSwipeRecyclerView) home.findViewById(R.id.recyclerView)).getRefreshableView();
    }

    @Test
    public void theDaysAppointmentsAreReceivedOrCancelled() {
        View home = host("13800000002", HomeFragment.newInstance());
        assertEquals("2", text(home, R.id.tvTotal));
        assertEquals("1", text(home, R.id.tvArrive));
        assertEquals("1", text(home, R.id.tvNoArrive));
        RecyclerView list = list(home);
        assertEquals("冯涛", rowText(list, 0, R.id.tvName));
        assertEquals("周杰", rowText(list, 1, R.id.tvName));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tvNoArrive).getVisibility());

        click(menuItem(list, 1, 0));
        // Reception of an appointment starts page 1 as type 2 and passes the appointment's client
        // and its own id as rid.
        Intent sales = nextStarted(host);
        assertEquals(SalesActivity.class.getName(), sales.getComponent().getClassName());
        assertEquals("2", sales.getStringExtra("type"));
        assertEquals("1", sales.getStringExtra("client_id"));
        assertEquals("1", sales.getStringExtra("rid"));

        click(menuItem(list, 1, 1));
        assertEquals("取消成功", toast());
        // Cancelling deletes the row from the store, and the counters drop with it: the total goes
        // from 2 to 1 and not-arrived from 1 to 0.
        assertNull(server.store.find("appointments", "id", "1"));
        assertEquals("1", text(home, R.id.tvTotal));
        assertEquals("0", text(home, R.id.tvNoArrive));
    }

    @Test
    public void arrivedOnesStayAndSupervisorsDoNotReceive() {
        View home = host("13800000002", HomeFragment.newInstance());
        click(menuItem(list(home), 0, 1));
        assertEquals("已到达，不可取消", toast());
        click(menuItem(list(home), 0, 0));
        assertEquals("已接待", toast());
        // Neither refused action touches the store, so all seven seeded appointments remain.
        assertEquals(7, server.store.rows("appointments").size());

        View shop = host("13800000001", HomeFragment.newInstance());
        assertEquals("4", text(shop, R.id.tvTotal));
        // Row 3 of the supervisor's four is refused with a toast, and no activity is started.
        click(menuItem(list(shop), 3, 0));
        assertEquals("主管不可接待", toast());
        assertNull(nextStarted(host));
    }
}
