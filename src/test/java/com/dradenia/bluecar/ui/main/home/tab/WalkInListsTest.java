/*
 * Opens the home fragment's visitor lists by clicking its radio buttons and finds each list
 * through the fragment's child fragment manager. A tab must therefore be clicked before its list
 * is looked up. Row clicks are checked through the extras of the intents they start. The invalid
 * list is checked across a change of day, a page load and a pull-to-refresh.
 */
package com.dradenia.bluecar.ui.main.home.tab;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.HomeFragment;
import com.dradenia.bluecar.ui.main.home.HomeTestCase;
import com.dradenia.bluecar.ui.main.home.tab.invalid.InvalidFrament;
import com.dradenia.bluecar.ui.main.home.tab.notpaper.NotPaperFrament;
import com.dradenia.bluecar.ui.main.home.tab.paper.PaperFrament;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;

public class WalkInListsTest extends HomeTestCase {
    /**
     * Each test sets this before calling host, so that list can search the fragment's child
     * fragments.
     */
    private HomeFragment home;

    /** The list of the home tab's child fragment of that class. */
    private RecyclerView list(Class<? extends Fragment> tab) {
        // Searches only the fragments currently in the child manager, so looking up a tab that was
        // never selected throws an AssertionError.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(tab + " not shown");
    }

    /**
     * The rbLiuDang list shows one visitor, and clicking that row passes client_id 5 and vid 6.
     * The rbWeiLiuDang list shows three rows, and its first row, with tvNoName visible, passes
     * type 2, client_id 13 and rid 14.
     */
    @Test
    public void registeredAndNotRegisteredVisitorsOfTheDay() {
        home = new HomeFragment();
        View view = host("13800000002", home);
        click(view.findViewById(R.id.rbLiuDang));
        RecyclerView paper = list(PaperFrament.class);
        assertEquals(1, paper.getAdapter().getItemCount());
        assertEquals("冯涛", rowText(paper, 0, R.id.tvName));
        assertEquals("0 人", rowText(paper, 0, R.id.tvNoArrive));
        click(row(paper, 0).findViewById(R.id.ll));
        Intent sales = nextStarted(host);
        assertEquals("5", sales.getStringExtra("client_id"));
        assertEquals("6", sales.getStringExtra("vid"));

        click(view.findViewById(R.id.rbWeiLiuDang));
        RecyclerView notPaper = list(NotPaperFrament.class);
        assertEquals(3, notPaper.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(notPaper, 0).findViewById(R.id.tvNoName).getVisibility());
        click(row(notPaper, 0).findViewById(R.id.ll));
        sales = nextStarted(host);
        assertEquals("2", sales.getStringExtra("type"));
        assertEquals("13", sales.getStringExtra("client_id"));
        assertEquals("14", sales.getStringExtra("rid"));
    }

    /**
     * Twenty-four copies of capture 15 are stamped at today's 08:00, each one minute earlier than
     * the last, down to 07:37. Yesterday's list holds a single row. Today's list loads 20, reaches
     * 25 after a scroll, and drops back to 20 after a refresh.
     */
    @Test
    public void invalidVisitorsFollowTheChosenDayAndPage() {
        // Epoch seconds of 08:00 today in the system zone; each copy subtracts i times 60, so i =
        // 23 gives 07:37.
        long now = LocalDate.now().atTime(8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        for (int i = 0; i < 24; i++) {
            JsonObject capture = server.store.find("captures", "id", "15").deepCopy();
            capture.addProperty("timestamp", String.valueOf(now - i * 60));
            server.store.insert("captures", capture);
        }
        home = new HomeFragment();
        View view = host("13800000001", home);
        click(view.findViewById(R.id.rlZhuGuanData));
        pickDate(LocalDate.now().minusDays(1));
        click(view.findViewById(R.id.rbWuXiao));
        RecyclerView invalid = list(InvalidFrament.class);
        assertEquals(1, invalid.getAdapter().getItemCount());
        assertEquals("保险理赔", rowText(invalid, 0, R.id.tvName));
        assertEquals("张顾问", rowText(invalid, 0, R.id.tvName2));

        // Clicking another tab and picking today again before returning to rbWuXiao makes the
        // invalid list load for the new day. The RecyclerView reference taken earlier still shows
        // the new rows.
        click(view.findViewById(R.id.rbYuYue));
        click(view.findViewById(R.id.rlZhuGuanData));
        pickDate(LocalDate.now());
        click(view.findViewById(R.id.rbWuXiao));
        assertEquals(20, invalid.getAdapter().getItemCount());
        assertEquals("维修保养", rowText(invalid, 0, R.id.tvName));
        scrollToEnd(invalid);
        assertEquals(25, invalid.getAdapter().getItemCount());
        // The list's parent is the PtrFrameLayout that refresh pulls. After the refresh, the list
        // is back to 20 rows, the size of one page.
        refresh((PtrFrameLayout) invalid.getParent());
        assertEquals(20, invalid.getAdapter().getItemCount());
    }
}
