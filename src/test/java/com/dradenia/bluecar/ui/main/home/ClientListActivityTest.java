/*
 * Covers ClientListActivity in two roles: as a picker that ModifyActivity starts for a result, and
 * as the list the supervisor opens from the home fragment's popup menu. Fresco is initialized
 * before each test. Because the picker and ModifyActivity are built separately, the picker's
 * result code and intent are handed back to ModifyActivity with receiveResult.
 */
package com.dradenia.bluecar.ui.main.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.ment.modify.ModifyActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ClientListActivityTest extends HomeTestCase {

    /**
     * Runs before each test, because Fresco.initialize must come before any Fresco drawee view is
     * inflated.
     */
    @Before
    public void initFresco() {
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    /** Files more clients of 李顾问, so that a search fills more than one page. */
    private void fileClients(int count) {
        // Each copy of client 1 gets a distinct name, a phone of 13700000000 plus i, and an
        // addtime minute of 10 plus i. For count 25 the minutes therefore run from 11 to 35, so no
        // two clients share an addtime.
        for (int i = 1; i <= count; i++) {
            JsonObject client = server.store.find("clients", "id", "1").deepCopy();
            client.addProperty("name", "王客户" + i);
            client.addProperty("phone", String.valueOf(13700000000L + i));
            client.addProperty("addtime", "2020-01-01 10:" + (10 + i));
            server.store.insert("clients", client);
        }
    }

    /**
     * The list holds 20 rows per page. The search for the filed name shows 20, the first scroll to
     * the end adds the remaining 5 to make 25, and a second scroll finds nothing more and toasts.
     * A search for one client then leaves a single row, and clicking that row's ll view sets the
     * result that fills ModifyActivity's name, phone and car fields.
     */
    @Test
    public void clientsAreSearchedPagedAndPickedIntoTheAppointment() {
        loginAs("13800000002");
        fileClients(25);
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class,
                ModifyActivity.creartIntent(RuntimeEnvironment.getApplication(), "1", null, null, "")).setup().get();
        settle();
        click(modify.findViewById(R.id.llXuanZePeople));
        // The picker is started for a result, so it is read with getNextStartedActivityForResult.
        // Its intent both builds ClientListActivity and is passed to receiveResult later.
        ShadowActivity.IntentForResult pick = shadowOf(modify).getNextStartedActivityForResult();
        ClientListActivity clients = Robolectric.buildActivity(ClientListActivity.class, pick.intent).setup().get();
        settle();
        RecyclerView list = clients.findViewById(R.id.recyclerView);
        assertEquals(20, list.getAdapter().getItemCount());

        ((EditText) clients.findViewById(R.id.etSearch)).setText("王客户");
        click(clients.findViewById(R.id.ivSearch));
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(25, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals("暂无更多数据", toast());

        ((EditText) clients.findViewById(R.id.etSearch)).setText("周杰");
        click(clients.findViewById(R.id.ivSearch));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("宝马3系", rowText(list, 0, R.id.tv_item_car));
        click(row(list, 0).findViewById(R.id.ll));
        Intent result = shadowOf(clients).getResultIntent();
        shadowOf(modify).receiveResult(pick.intent, shadowOf(clients).getResultCode(), result);
        assertEquals("周杰", text(modify.getWindow().getDecorView(), R.id.etName));
        assertEquals("13900000001", text(modify.getWindow().getDecorView(), R.id.etPhone));
        assertEquals("宝马3系", text(modify.getWindow().getDecorView(), R.id.etCar));
    }

    /**
     * The supervisor reaches this list through the ll_ke_hu item of the iv_zhu_guan popup and sees
     * 11 clients. Clicking ivSearch with an empty field toasts 搜索内容不能为空.
     */
    @Test
    public void supervisorMenuOpensTheWholeShopsClients() {
        android.view.View home = host("13800000001", HomeFragment.newInstance());
        click(home.findViewById(R.id.iv_zhu_guan));
        click(popup().findViewById(R.id.ll_ke_hu));
        Intent intent = nextStarted(host);
        ClientListActivity clients = Robolectric.buildActivity(ClientListActivity.class, intent).setup().get();
        settle();
        assertEquals(11, ((RecyclerView) clients.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(clients.findViewById(R.id.ivSearch));
        assertEquals("搜索内容不能为空", toast());
    }
}
