/*
 * Checks the client data editor against the server store. The form loads the stored client, edits
 * go through text fields, a gender row and a colour popup, and the save button either writes the
 * client back or refuses the change. ticked reads an icon's source resource so the tests can tell
 * ticked options from unticked ones.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customerdata;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.FollowupsTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerDataActivityTest extends FollowupsTestCase {

    private CustomerDataActivity open(String clientId) {
        // Type 0 is the same value the follow-up page passes when it opens this screen.
        return open(CustomerDataActivity.class, CustomerDataActivity.createIntent(RuntimeEnvironment.getApplication(), clientId, "0", ""));
    }

    private static boolean ticked(CustomerDataActivity activity, int id) {
        // True only when the icon was created from R.drawable.xuanze, the resource these tests
        // treat as ticked.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.xuanze;
    }

    @Test
    public void clientDataShowsTheStoredDataAndSavesChanges() {
        loginAs("13800000002");
        CustomerDataActivity activity = open("1");
        assertEquals("周杰", text(activity.findViewById(R.id.etName)));
        assertEquals("北京市-朝阳区", text(activity.findViewById(R.id.etAdress)));
        assertEquals("宝马3系", text(activity.findViewById(R.id.et_intention_cartype)));
        assertEquals("30", text(activity.findViewById(R.id.et_budget)));
        assertTrue(ticked(activity, R.id.ivMan));
        assertTrue(ticked(activity, R.id.iv_financial));
        assertTrue(ticked(activity, R.id.iv_replacementno));

        ((EditText) activity.findViewById(R.id.etName)).setText("周杰伦");
        // Tapping llGirl changes the gender, and the save is expected to store sex 2.
        click(activity.findViewById(R.id.llGirl));
        ((EditText) activity.findViewById(R.id.et_budget)).setText("35.5");
        click(activity.findViewById(R.id.et_intention_carcolor));
        // The colours are listed in the latest popup. Row 2, the third colour, is expected to read
        // 黑色.
        RecyclerView colours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        click(row(colours, 2, R.id.tvCeLue));
        assertEquals("黑色", text(activity.findViewById(R.id.et_intention_carcolor)));
        click(activity.findViewById(R.id.bt_login));
        assertEquals("保存成功", toast());
        assertTrue(activity.isFinishing());

        JsonObject client = server.store.find("clients", "id", "1");
        assertEquals("周杰伦", Store.str(client, "name"));
        assertEquals("2", Store.str(client, "sex"));
        // area and photo are never edited in this test but are still asserted, so a save that
        // dropped them would fail.
        assertEquals("12", Store.str(client, "area"));
        assertEquals("35.5", Store.str(client, "budget"));
        assertEquals("黑色", Store.str(client, "intention_carcolor"));
        assertEquals("/uploads/seed/cam01_s.jpg", Store.str(client, "photo"));
    }

    @Test
    public void clientDataRefusesAPhoneOfAnotherClient() {
        loginAs("13800000002");
        CustomerDataActivity activity = open("1");
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13900000002");
        // A phone number already held by another client is refused: the toast shows, the screen
        // stays open and the stored phone keeps its old value.
        click(activity.findViewById(R.id.bt_login));
        assertEquals("此手机号已被占用", toast());
        assertFalse(activity.isFinishing());
        assertEquals("13900000001", Store.str(server.store.find("clients", "id", "1"), "phone"));
    }
}
