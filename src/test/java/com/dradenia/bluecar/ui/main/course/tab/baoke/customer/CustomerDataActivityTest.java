/*
 * Builds CustomerDataActivity directly from its createIntent with a client id and a kind, then
 * checks which fields and sections the profile shows and what the details row does. Depending on
 * the client, the details row either starts UpRecordsActivity with client_id and f_id extras, or
 * only shows a toast and starts nothing. The last test builds DefeatCustomerDataActivity with no
 * intent at all and checks where its llJieDai click leads.
 */
package com.dradenia.bluecar.ui.main.course.tab.baoke.customer;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.records.UpRecordsActivity;
import com.dradenia.bluecar.ui.main.course.tab.defeat.customer.DefeatCustomerDataActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The read-only client profile the three lists open, by kind. */
public class CustomerDataActivityTest extends AppTestCase {

    /**
     * Each call builds a new activity, so the three profiles within one test are separate screens,
     * each read through its own reference.
     */
    private CustomerDataActivity open(String clientId, String type) {
        Intent intent = CustomerDataActivity.createIntent(RuntimeEnvironment.getApplication(), clientId, type);
        CustomerDataActivity profile = Robolectric.buildActivity(CustomerDataActivity.class, intent).setup().get();
        settle();
        return profile;
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE for the view with that id; it throws
     * NullPointerException if the id is not in the activity's layout.
     */
    private static int shown(android.app.Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * For client 3 as 保客, ll_jiaoche is shown and llZhanBai is hidden, and its details click only
     * toasts. Client 4 as 战败 swaps these two sections, and its details click passes client_id 4
     * and f_id 5. Client 7 as 低意向 hides ll_result as well as both sections.
     */
    @Test
    public void profileShowsTheClientByKindAndOpensTheHistory() {
        loginAs("13800000001");
        CustomerDataActivity baoKe = open("3", "保客");
        assertEquals("郑强", text(baoKe, R.id.etName));
        assertEquals("宝马5系", text(baoKe, R.id.et_intention_cartype));
        assertEquals("交车", text(baoKe, R.id.tv_result));
        assertEquals("LBVKY9105KSR12345", text(baoKe, R.id.et_cari_d));
        assertEquals(View.VISIBLE, shown(baoKe, R.id.ll_jiaoche));
        assertEquals(View.GONE, shown(baoKe, R.id.llZhanBai));
        // The shadow of the drawable reports the resource id the drawable was created from, so the
        // image is compared by resource rather than by its pixels.
        assertEquals(R.drawable.xuanze, shadowOf(((ImageView) baoKe.findViewById(R.id.ivMan)).getDrawable()).getCreatedFromResId());
        click(baoKe.findViewById(R.id.ll_details));
        assertEquals("数据不存在", toast());
        // A null from nextStarted means the click started no activity at all, not merely one of a
        // different class.
        assertNull(nextStarted(baoKe));

        CustomerDataActivity defeat = open("4", "战败");
        assertEquals("对方优惠多2万，客户已在竞品店订车", text(defeat, R.id.etReason));
        assertEquals("城西奥迪4S店", text(defeat, R.id.etStoreName));
        assertEquals(View.GONE, shown(defeat, R.id.ll_jiaoche));
        assertEquals(View.VISIBLE, shown(defeat, R.id.llZhanBai));
        click(defeat.findViewById(R.id.ll_details));
        Intent history = nextStarted(defeat);
        assertEquals(UpRecordsActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("4", history.getStringExtra("client_id"));
        assertEquals("5", history.getStringExtra("f_id"));

        CustomerDataActivity low = open("7", "低意向");
        assertEquals("褚伟", text(low, R.id.etName));
        assertEquals(View.GONE, shown(low, R.id.ll_result));
        assertEquals(View.GONE, shown(low, R.id.ll_jiaoche));
        assertEquals(View.GONE, shown(low, R.id.llZhanBai));
    }

    /**
     * The new client is filed as a copy of client 5 with a changed name and phone, and its id is
     * read from the copied object after the insert. An id that is not in the store, such as 999,
     * toasts 客户不存在 when the profile opens, and its details click still toasts 数据不存在.
     */
    @Test
    public void aClientWithoutRecordsOrUnknownHasNoHistory() {
        loginAs("13800000002");
        JsonObject fresh = server.store.find("clients", "id", "5").deepCopy();
        fresh.addProperty("name", "新客户");
        fresh.addProperty("phone", "13911111111");
        server.store.insert("clients", fresh);
        CustomerDataActivity profile = open(fresh.get("id").getAsString(), "低意向");
        assertEquals("新客户", text(profile, R.id.etName));
        click(profile.findViewById(R.id.ll_details));
        assertEquals("数据不存在", toast());
        assertNull(nextStarted(profile));

        CustomerDataActivity unknown = open("999", "保客");
        assertEquals("客户不存在", toast());
        click(unknown.findViewById(R.id.ll_details));
        assertEquals("数据不存在", toast());
    }

    /**
     * DefeatCustomerDataActivity is built with no intent and without a settle call, and its
     * llJieDai click still starts UpRecordsActivity with client_id 1.
     */
    @Test
    public void theDefeatFormsClicksArrive() {
        loginAs("13800000002");
        DefeatCustomerDataActivity form = Robolectric.buildActivity(DefeatCustomerDataActivity.class).setup().get();
        click(form.findViewById(R.id.llJieDai));
        Intent history = nextStarted(form);
        assertEquals(UpRecordsActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("1", history.getStringExtra("client_id"));
    }
}
