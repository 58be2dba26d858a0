/*
 * Tests the history tab's paged list of old clients. Extra clients are copied from stored client 3
 * and backdated, then the fragment is shown. Scrolling to the end, refreshing and the level sort
 * posted through RxManager are each checked by item counts and by names at given positions.
 */
package com.dradenia.bluecar.ui.main.measure.tab.history;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.FollowupsTestCase;
import com.example.peng_mvp_library.base.RxManager;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDateTime;

import server.Store;

import static org.junit.Assert.assertEquals;

public class HistoryFragmentTest extends FollowupsTestCase {

    private void addOldClient(String name, String level, int daysAgo) {
        // deepCopy leaves client 3 as it was, while the copy gets its own name, level and an
        // addtime daysAgo in the past, in the store's minute format.
        JsonObject client = server.store.find("clients", "id", "3").deepCopy();
        client.addProperty("name", name);
        client.addProperty("level", level);
        client.addProperty("addtime", LocalDateTime.now().minusDays(daysAgo).format(Store.MINUTE));
        server.store.insert("clients", client);
    }

    @Test
    public void historyPagesRefreshesAndSortsTheOldClients() {
        loginAs("13800000002");
        // Ten copies aged 41 to 50 days are added. With the clients already stored, this gives 10
        // rows on the first page and 12 after one scroll.
        for (int i = 1; i <= 10; i++) {
            addOldClient("旧客" + i, "D", 40 + i);
        }
        HistoryFragment fragment = HistoryFragment.newInstance();
        AppCompatActivity activity = show(fragment);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("孙丽", text(row(list, 0, R.id.tv_item_name)));

        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("旧客10", text(row(list, 11, R.id.tv_item_name)));
        assertEquals("合计12 人", text(activity.findViewById(R.id.measurement_head_people)));

        // Refresh starts again at page 1, which now holds a client that became old.
        addOldClient("新旧客", "5", 31);
        fragment.onRefresh();
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("新旧客", text(row(list, 0, R.id.tv_item_name)));
        scrollToEnd(list);
        assertEquals(13, list.getAdapter().getItemCount());

        // Sorted by level (as the sort menu posts it), the next page keeps that order.
        new RxManager().post("按等级排序", null);
        settle();
        assertEquals("郑强", text(row(list, 0, R.id.tv_item_name)));
        scrollToEnd(list);
        assertEquals("新旧客", text(row(list, 11, R.id.tv_item_name)));
        assertEquals("孙丽", text(row(list, 12, R.id.tv_item_name)));
    }
}
