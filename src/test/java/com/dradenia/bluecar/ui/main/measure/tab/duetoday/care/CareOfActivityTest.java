package com.dradenia.bluecar.ui.main.measure.tab.duetoday.care;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.FollowupsTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Store;

import static org.junit.Assert.assertEquals;

/**
 * Checks handing a client to another advisor. Picking an advisor row and confirming moves the
 * client and its records to that advisor and writes a message. Confirming with no advisor picked
 * is refused and changes nothing.
 */
public class CareOfActivityTest extends FollowupsTestCase {

    /**
     * Opens the screen for that client id through the activity's own createIntent.
     */
    private CareOfActivity open(String clientId) {
        return open(CareOfActivity.class, CareOfActivity.createIntent(RuntimeEnvironment.getApplication(), clientId));
    }

    /**
     * Returns a field of the stored row with that id in that table.
     */
    private String field(String table, String id, String field) {
        return Store.str(server.store.find(table, "id", id), field);
    }

    @Test
    public void careOfHandsTheClientToTheChosenAdvisor() {
        loginAs("13800000001");
        CareOfActivity activity = open("1");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("张顾问", text(row(list, 1, R.id.tv_item_name)));

        click(row(list, 1, R.id.list_item));
        // Picking a row shows the mark on that row.
        assertEquals(View.VISIBLE, row(list, 1, R.id.iv_consultant).getVisibility());
        click(activity.findViewById(R.id.bt_care_of));
        assertEquals("ok", toast());
        // Client 1, follow-up 2 and appointment 1 now belong to user 3, while follow-up 1 stays
        // with user 2.
        assertEquals("3", field("clients", "1", "uid"));
        assertEquals("3", field("followups", "2", "f_uid"));
        assertEquals("2", field("followups", "1", "f_uid"));
        assertEquals("3", field("appointments", "1", "uid"));
        // Message 9 tells the new advisor who handed over which client.
        assertEquals("王主管 将客户 周杰 转交给您", Store.str(server.store.find("messages", "id", "9"), "content"));
    }

    @Test
    public void careOfNeedsAnAdvisor() {
        loginAs("13800000001");
        click(open("1").findViewById(R.id.bt_care_of));
        assertEquals("请选择顾问", toast());
        // With no advisor chosen, the client stays with user 2.
        assertEquals("2", field("clients", "1", "uid"));
    }
}
