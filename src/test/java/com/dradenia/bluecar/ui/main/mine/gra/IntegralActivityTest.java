/*
 * Checks the points screen: the balance shown in tv_apply and one history row per delivery, each
 * worth 20 points in the seed. Ten copies of delivery 1 followed by a refresh must give 20 + 10 ×
 * 20 = 220 and 11 rows, and scrolling to the end must not add repeated rows.
 */
package com.dradenia.bluecar.ui.main.mine.gra;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.mine.MineTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class IntegralActivityTest extends MineTestCase {

    @Test
    public void pointsBalanceAndHistoryWithoutRepeats() {
        MainActivity main = openMine("13800000002");
        click(mineView(main).findViewById(R.id.rl_integral));
        IntegralActivity points = follow(main);
        // The balance sits outside the list, so it is looked up under the activity's content view.
        assertEquals("20", text(points.findViewById(android.R.id.content), R.id.tv_apply));
        RecyclerView list = points.findViewById(R.id.recyclerView);
        List<View> rows = rows(list);
        assertEquals(1, rows.size());
        assertEquals("宝马5系", text(rows.get(0), R.id.tvCompleteOrder));
        assertEquals("+20", text(rows.get(0), R.id.tvNumber));

        for (int i = 0; i < 10; i++) {
            // deepCopy keeps the inserted row from being the same JsonObject as stored row 1.
            JsonObject delivery = server.store.find("incars", "id", "1").deepCopy();
            server.store.insert("incars", delivery);
        }
        points.onRefresh();
        settle();
        assertEquals("220", text(points.findViewById(android.R.id.content), R.id.tv_apply));
        assertEquals(11, list.getAdapter().getItemCount());
        // All 11 items are already loaded, so a scroll that asks for another page must leave the
        // count unchanged.
        scrollToEnd(list);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
