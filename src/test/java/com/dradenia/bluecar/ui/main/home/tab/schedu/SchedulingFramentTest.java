package com.dradenia.bluecar.ui.main.home.tab.schedu;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.HomeFragment;
import com.dradenia.bluecar.ui.main.home.HomeTestCase;
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.SchedulingDateilsActivity;

import org.junit.Test;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Checks the home screen's rota tab for two roles. A supervisor can change a member's status and
 * open any member's day; an advisor's menu and row taps work only on their own row. Each test
 * calls rota first, which fills the shared rota field, and every status change is checked against
 * both the list and the server's users table.
 */
public class SchedulingFramentTest extends HomeTestCase {
    private RecyclerView rota;

    /**
     * Hosts a fresh home fragment for that login, switches to the rota tab, and keeps its list in
     * the rota field. The list is taken from inside the swipe-refresh layout.
     */
    private View rota(String phone) {
        View home = host(phone, HomeFragment.newInstance());
        click(home.findViewById(R.id.rbPaiBan));
        rota = host.findViewById(R.id.mSwipeRefreshLayout).findViewById(R.id.recyclerView);
        return home;
    }

    @Test
    public void supervisorChangesAStatusAndOpensAMembersDay() {
        View home = rota("13800000001");
        // The header totals 5 receptions, split into 1 kept on file and 4 not.
        assertEquals("5", text(home, R.id.tvAllJieDaiNumber));
        assertEquals("1", text(home, R.id.tvLiuDangNumber));
        assertEquals("4", text(home, R.id.tvWeiLiuDangNumber));
        assertEquals(3, rota.getAdapter().getItemCount());
        assertEquals("张顾问", rowText(rota, 1, R.id.tvName));
        assertEquals("接待", rowText(rota, 1, R.id.tvDaiGang));
        // Row 0's menu stays hidden even for the supervisor, while row 1 offers a status button.
        assertEquals(View.GONE, row(rota, 0).findViewById(R.id.menu).getVisibility());
        assertEquals("交车", rowText(rota, 1, R.id.btnUnRead));

        // The button names the status it will switch to. Pressing it sets user 3's working value
        // from 3 to 7, the row's status takes the button's old label, and the button then offers
        // 待岗. A second press sets the value back to 3.
        click(row(rota, 1).findViewById(R.id.btnUnRead));
        assertEquals("修改成功", toast());
        assertEquals("7", Store.str(server.store.find("users", "id", "3"), "working"));
        assertEquals("交车", rowText(rota, 1, R.id.tvDaiGang));
        assertEquals("待岗", rowText(rota, 1, R.id.btnUnRead));
        click(row(rota, 1).findViewById(R.id.btnUnRead));
        assertEquals("3", Store.str(server.store.find("users", "id", "3"), "working"));
        assertEquals("待岗", rowText(rota, 1, R.id.tvDaiGang));

        // Tapping row 0 opens that member's day, passing id 2.
        click(row(rota, 0).findViewById(R.id.slidingMenu));
        Intent day = nextStarted(host);
        assertEquals(SchedulingDateilsActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("2", day.getStringExtra("id"));
    }

    @Test
    public void anAdvisorWorksOnlyOnTheirOwnRow() {
        rota("13800000003");
        assertEquals(View.GONE, row(rota, 0).findViewById(R.id.menu).getVisibility());
        assertEquals(View.VISIBLE, row(rota, 1).findViewById(R.id.menu).getVisibility());
        click(row(rota, 0).findViewById(R.id.slidingMenu));
        // Tapping another member's row starts nothing, so nextStarted returns null.
        assertNull(nextStarted(host));
        // btnTop on the advisor's own row also sets working to 7, and the button then offers 接待.
        click(row(rota, 1).findViewById(R.id.btnTop));
        assertEquals("7", Store.str(server.store.find("users", "id", "3"), "working"));
        assertEquals("接待", rowText(rota, 1, R.id.btnTop));
        click(row(rota, 1).findViewById(R.id.slidingMenu));
        assertEquals("3", nextStarted(host).getStringExtra("id"));
    }
}
