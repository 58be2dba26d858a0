/*
 * Exercises SearchActivity for one login at a time. open builds the activity, searchFor types a
 * keyword and fires the keyboard's search action, filter picks an option from the popup that tvAll
 * opens, and row finds a result row by its name text. Ticked rows are collected into a
 * comma-separated client_id extra when btnZhuanJiao starts CareOfActivity. The test then drives
 * that activity and checks the new uid in the store.
 */
package com.dradenia.bluecar.ui.main.course.tab.search;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.care.CareOfActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The customers tab's search: keyword, filter, ticking clients and handing them over. */
public class SearchActivityTest extends AppTestCase {
    /**
     * Set by open; every helper below reads it, so open must run first in each test.
     */
    private SearchActivity search;

    private void open(String phone) {
        loginAs(phone);
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        settle();
    }

    /**
     * Assumes every row has a TextView with the id tv_item_name; a row without one throws
     * NullPointerException.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (View row : rows(search.findViewById(R.id.recyclerView))) {
            names.add(name(row));
        }
        return names;
    }

    /**
     * Setting the text alone does not search. The search runs on the IME_ACTION_SEARCH editor
     * action, as here, or on a click of ivSearch, and settle follows before names reads the rows.
     */
    private void searchFor(String text) {
        ((EditText) search.findViewById(R.id.etSearch)).setText(text);
        search.<EditText>findViewById(R.id.etSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /**
     * Relies on the popup opened by tvAll being the application's latest popup window, and looks
     * the option id up inside that popup's content view.
     */
    private void filter(int option) {
        click(search.findViewById(R.id.tvAll));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option));
    }

    /**
     * Matches the exact name text and returns the first matching row from the top; a duplicate
     * name would always resolve to the upper row.
     */
    private View row(String name) {
        for (View row : rows(search.findViewById(R.id.recyclerView))) {
            if (name.equals(name(row))) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Ticking 冯涛 twice leaves it unticked, so only 陈静 and 褚伟 are handed over and the extra reads
     * 6,7. After the first row in CareOfActivity is picked and confirmed, both clients carry uid 2
     * in the store. Clicking a row itself, rather than its checkbox, starts an intent with that
     * client's id, 9.
     */
    @Test
    public void searchFilterTickAndHandOver() {
        open("13800000001");
        searchFor("周");
        assertEquals(List.of("周杰"), names());

        searchFor("139");
        filter(R.id.tvZhanBai);
        assertEquals(List.of("孙丽"), names());
        filter(R.id.tvIntention);
        assertEquals(List.of("冯涛", "沈燕", "陈静", "卫芳", "蒋磊", "吴敏", "周杰", "褚伟"), names());

        click(row("陈静").findViewById(R.id.checkbox));
        click(row("褚伟").findViewById(R.id.checkbox));
        click(row("冯涛").findViewById(R.id.checkbox));
        // The second click on the same checkbox clears the tick set by the click before it.
        click(row("冯涛").findViewById(R.id.checkbox));
        click(search.findViewById(R.id.btnZhuanJiao));
        Intent handOver = nextStarted(search);
        assertEquals(CareOfActivity.class.getName(), handOver.getComponent().getClassName());
        assertEquals("6,7", handOver.getStringExtra("client_id"));
        CareOfActivity careOf = Robolectric.buildActivity(CareOfActivity.class, handOver).setup().get();
        settle();
        click(rows(careOf.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.list_item));
        click(careOf.findViewById(R.id.bt_care_of));
        assertEquals("ok", toast());
        assertEquals("2", Store.str(server.store.find("clients", "id", "6"), "uid"));
        assertEquals("2", Store.str(server.store.find("clients", "id", "7"), "uid"));

        click(row("蒋磊"));
        assertEquals("9", nextStarted(search).getStringExtra("client_id"));
    }

    @Test
    public void aNewSearchDropsTheTicksOfTheOldRows() {
        open("13800000001");
        searchFor("139");
        click(row("陈静").findViewById(R.id.checkbox));
        searchFor("周");
        click(search.findViewById(R.id.btnZhuanJiao));
        assertEquals("", nextStarted(search).getStringExtra("client_id"));
    }

    /**
     * After server.stop the refresh cannot get an answer. The spinner is set refreshing by hand
     * first, so the assert shows that the failure path turns it off; any toast text is accepted.
     */
    @Test
    public void aSearchThatFailsIsToldAndStopsLoading() {
        open("13800000001");
        server.stop();
        SwipeRefreshLayout spinner = search.findViewById(R.id.mSwipeRefreshLayout);
        spinner.setRefreshing(true);
        search.onRefresh();
        settle();
        assertFalse(spinner.isRefreshing());
        assertNotNull(toast());
    }

    /**
     * For the second login, five clients are listed before any search, and clicking a row starts
     * nothing. An empty keyword sent through the editor action shows no toast, while ivSearch with
     * an empty field toasts a prompt; with text in the field, ivSearch searches just as the editor
     * action does.
     */
    @Test
    public void anAdvisorFindsOwnClientsAndAnEmptySearchAsksForText() {
        open("13800000002");
        assertEquals(List.of("冯涛", "吴敏", "周杰", "孙丽", "郑强"), names());
        click(row("周杰"));
        assertNull(nextStarted(search));

        searchFor("");
        assertNull(toast());
        click(search.findViewById(R.id.ivSearch));
        assertEquals("请填写搜索内容", toast());
        ((EditText) search.findViewById(R.id.etSearch)).setText("吴");
        click(search.findViewById(R.id.ivSearch));
        assertEquals(List.of("吴敏"), names());
    }
}
