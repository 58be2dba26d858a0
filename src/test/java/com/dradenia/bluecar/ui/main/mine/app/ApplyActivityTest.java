/*
 * Checks the apply screen reached from the mine tab. It lists the logged-in advisor's transfer
 * applications with a state icon on each row, and it lets the advisor search the client list and
 * apply for one client. The test keeps the ActivityController, not just the activity, so it can
 * later drive the apply screen through pause, stop, restart and resume by hand. After that it
 * expects the list to have grown. Row order and counts rest on the seeded store, so the assertions
 * change if the seed does.
 */
package com.dradenia.bluecar.ui.main.mine.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.mine.MineTestCase;
import com.dradenia.bluecar.ui.main.mine.client.ClientListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ApplyActivityTest extends MineTestCase {

    /**
     * The drawable's resource id comes from the Robolectric shadow, which records the id it was
     * created from, so rows can be compared against R.drawable constants instead of bitmaps.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ivApproval)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void applicationsWithTheirStateAndApplyingForAClient() {
        MainActivity main = openMine("13800000002");
        click(mineView(main).findViewById(R.id.rl_apply));
        ActivityController<ApplyActivity> controller = Robolectric.buildActivity(ApplyActivity.class, nextStarted(main)).setup();
        settle();
        ApplyActivity apply = controller.get();
        List<View> rows = rows((RecyclerView) apply.findViewById(R.id.recyclerView));
        assertEquals(2, rows.size());
        // The first row is expected to show the shen_pi icon and the second the approval icon,
        // which are the two states this screen draws.
        assertEquals("蒋磊", text(rows.get(0), R.id.tvName));
        assertEquals(R.drawable.shen_pi, icon(rows.get(0)));
        assertEquals("孙丽", text(rows.get(1), R.id.tvName));
        assertEquals(R.drawable.approval, icon(rows.get(1)));

        click(apply.findViewById(R.id.tv_apply));
        // follow builds whatever tv_apply started from its intent, and the assignment casts it to
        // ClientListActivity.
        ClientListActivity clients = follow(apply);
        EditText search = clients.findViewById(R.id.etSearch);
        search.setText("褚伟");
        click(clients.findViewById(R.id.ivSearch));
        List<View> found = rows((RecyclerView) clients.findViewById(R.id.recyclerView));
        assertEquals(1, found.size());
        // Tapping a found row's list view raises a confirm dialog. Confirming files a transfer,
        // and the test finds it in the store by client_id 7 with uid 2 and type 1.
        click(found.get(0).findViewById(R.id.list));
        clickInDialog("确认");
        assertEquals("ok", toast());
        JsonObject transfer = server.store.find("transfers", "client_id", "7");
        assertEquals("2", Store.str(transfer, "uid"));
        assertEquals("1", Store.str(transfer, "type"));

        // The full lifecycle round trip after the application is filed is what the test relies on
        // to reload the list: three rows, with the new client first and the shen_pi icon.
        controller.pause().stop().restart().start().resume();
        settle();
        rows = rows((RecyclerView) apply.findViewById(R.id.recyclerView));
        assertEquals(3, rows.size());
        assertEquals("褚伟", text(rows.get(0), R.id.tvName));
        assertEquals(R.drawable.shen_pi, icon(rows.get(0)));
    }
}
