/*
 * Drives the customers tab inside a fully set-up MainActivity under Robolectric, after logging in
 * with a given phone number. It reads the tab's header, its list pages and the intents that their
 * clicks start. open builds the activity and finds the tab among the activity's fragments, page
 * finds a list page among the tab's child fragments, and list reaches that page's recycler view.
 * Each test must call open before reading any intent, because main is set there and nextStarted
 * reads from it. addClient seeds rows into the server's store, so it must run before open, or
 * before a refresh, for the rows to be fetched.
 */
package com.dradenia.bluecar.ui.main.course;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.course.tab.baoke.BaoKeFragment;
import com.dradenia.bluecar.ui.main.course.tab.baoke.customer.CustomerDataActivity;
import com.dradenia.bluecar.ui.main.course.tab.defeat.DefeatFragment;
import com.dradenia.bluecar.ui.main.course.tab.lowInterest.LowInterestFragment;
import com.dradenia.bluecar.ui.main.course.tab.search.SearchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The customers tab, page 2 of the main screen: header and the three client lists. */
public class CourseWareFragmentTest extends AppTestCase {
    /**
     * Stays null until open has run; the tests pass it to nextStarted to read the intent that a
     * click started.
     */
    private MainActivity main;

    /**
     * Searches only the activity's own fragment manager, not any child manager. It throws an
     * AssertionError rather than returning null, so a missing tab fails the test at the point of
     * lookup.
     */
    private CourseWareFragment open(String phone) {
        loginAs(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseWareFragment) {
                return (CourseWareFragment) f;
            }
        }
        throw new AssertionError("no customers tab");
    }

    /**
     * Returns the first attached child fragment that is an instance of type, so a subclass would
     * also match. It throws if no such fragment is attached.
     */
    private static <T extends Fragment> T page(CourseWareFragment tab, Class<T> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Assumes the page's view has been created; before that, getView returns null and this line
     * throws NullPointerException.
     */
    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Copies the stored client with id 4 so that every other field keeps a usable value, then
     * overrides the name, uid, level, result and a fixed addtime before inserting. The deepCopy is
     * needed because setting properties on the found object itself would change client 4 in the
     * store.
     */
    private void addClient(String name, String uid, String level, String result) {
        JsonObject c = server.store.find("clients", "id", "4").deepCopy();
        c.addProperty("name", name);
        c.addProperty("uid", uid);
        c.addProperty("level", level);
        c.addProperty("result", result);
        c.addProperty("addtime", "2000-01-01 10:00");
        server.store.insert("clients", c);
    }

    /**
     * Checks the header's title, number and status texts for this login, then that tapping
     * iv_title starts SearchActivity.
     */
    @Test
    public void headerShowsTheShopTheStationAndTheStatusFromTheHomeTab() {
        View header = open("13800000003").getView();
        assertEquals("蓝车汽车城东店", text(header, R.id.tv_toolbar_title));
        assertEquals("2号", text(header, R.id.tv_tool_bal_num));
        assertEquals("接待", text(header, R.id.tv_title));
        click(header.findViewById(R.id.iv_title));
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * Eleven extra clients with uid 3, level F and result 4 are filed before the tab opens, so the
     * defeat list holds more than one page. The defeat header reads 10 before rows lays the list
     * out and 12 afterwards, so these asserts must stay in this order.
     */
    @Test
    public void clientListsArePagedRefreshedAndOpenTheProfileOfTheirKind() {
        // Runs for i from 1 to 11 inclusive, which gives eleven names with suffixes 1 through 11.
        for (int i = 1; i <= 11; i++) {
            addClient("战败客户" + i, "3", "F", "4");
        }
        CourseWareFragment tab = open("13800000001");
        assertEquals("蓝车汽车城东店", text(tab.getView(), R.id.tv_toolbar_title));
        // For this login the status text in the header is GONE, unlike the login in the first
        // test.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.tv_title).getVisibility());

        BaoKeFragment baoKe = page(tab, BaoKeFragment.class);
        List<View> rows = rows(list(baoKe));
        assertEquals(2, rows.size());
        assertEquals("合计2 人", text(baoKe.getView(), R.id.measurement_head_people));
        assertEquals("韩梅", text(rows.get(0), R.id.tv_item_name));
        assertEquals("张顾问", text(rows.get(0), R.id.tvGuWenName));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tvGuWenName).getVisibility());
        assertEquals("宝马X3", text(rows.get(0), R.id.tv_item_car));
        // Clicking the second row's list view opens the profile with that row's client id and with
        // this list's kind as the type extra.
        click(rows.get(1).findViewById(R.id.list));
        Intent profile = nextStarted(main);
        assertEquals(CustomerDataActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("client_id"));
        assertEquals("保客", profile.getStringExtra("type"));

        DefeatFragment defeat = page(tab, DefeatFragment.class);
        assertEquals("合计10 人", text(defeat.getView(), R.id.measurement_head_people));
        assertEquals(12, rows(list(defeat)).size());
        assertEquals("合计12 人", text(defeat.getView(), R.id.measurement_head_people));
        click(rows(list(defeat)).get(0).findViewById(R.id.list));
        assertEquals("战败", nextStarted(main).getStringExtra("type"));

        LowInterestFragment low = page(tab, LowInterestFragment.class);
        assertEquals("合计2 人", text(low.getView(), R.id.measurement_head_people));
        // A client added after the first load does not appear until onRefresh runs and settle has
        // been called; the header then goes from 2 to 3.
        addClient("新低意向", "2", "5", "1");
        low.onRefresh();
        settle();
        assertEquals("合计3 人", text(low.getView(), R.id.measurement_head_people));
        click(rows(list(low)).get(0).findViewById(R.id.list));
        assertEquals("低意向", nextStarted(main).getStringExtra("type"));
    }

    /**
     * With the second phone, the list holds a single row. The advisor name is INVISIBLE there, so
     * it keeps its space, whereas for the first login it was VISIBLE.
     */
    @Test
    public void anAdvisorSeesOnlyOwnClientsWithoutTheAdvisorName() {
        BaoKeFragment baoKe = page(open("13800000002"), BaoKeFragment.class);
        List<View> rows = rows(list(baoKe));
        assertEquals(1, rows.size());
        assertEquals("郑强", text(rows.get(0), R.id.tv_item_name));
        assertEquals(View.INVISIBLE, rows.get(0).findViewById(R.id.tvGuWenName).getVisibility());
        assertEquals("合计1 人", text(baoKe.getView(), R.id.measurement_head_people));
    }
}
