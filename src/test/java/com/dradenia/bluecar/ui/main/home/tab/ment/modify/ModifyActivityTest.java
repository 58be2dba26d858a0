/*
 * Tests for the appointment form, which is reached three ways: the home tab's add button, a list
 * row, or the intent creartIntent builds for a follow-up client. ModifyActivity is always built
 * from the intent that was started and then settled. Fields are filled one at a time, and each
 * incomplete submit is checked for its toast. A complete submit finishes the activity and writes
 * an appointment row, read back through Store.str.
 */
package com.dradenia.bluecar.ui.main.home.tab.ment.modify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.HomeFragment;
import com.dradenia.bluecar.ui.main.home.HomeTestCase;
import com.example.peng_library.bean.FollowupDetailBean;
import com.google.gson.JsonObject;
import com.lfq.pulltorefresh.library.PullToRefreshSwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ModifyActivityTest extends HomeTestCase {
    /**
     * The form under test, kept in a field so that submitExpecting can reach it.
     */
    private ModifyActivity modify;

    /**
     * The toast is checked, and so is the count of seven seeded rows, so a refused submit must not
     * have created an appointment.
     */
    private void submitExpecting(String message) {
        click(modify.findViewById(R.id.tvModify));
        assertEquals(message, toast());
        assertEquals(7, server.store.rows("appointments").size());
    }

    /** Picks row N of the popup list just opened. */
    private static void pickInPopup(int position) {
        click(row((RecyclerView) popup().findViewById(R.id.recyclerView), position).findViewById(R.id.tvCeLue));
    }

    @Test
    public void supervisorAddsAnAppointmentForAStaffMember() {
        View home = host("13800000001", HomeFragment.newInstance());
        click(home.findViewById(R.id.tvAdd));
        // The intent the add button fired on the host is reused, so the form gets the same extras
        // the app would give it.
        modify = Robolectric.buildActivity(ModifyActivity.class, nextStarted(host)).setup().get();
        settle();
        // The checks come in a fixed order: name, sex, phone, car model, date, time, staff. Each
        // step fills only the field the previous toast named.
        submitExpecting("请填写姓名");
        ((EditText) modify.findViewById(R.id.etName)).setText("钱先生");
        submitExpecting("请选择性别");
        click(modify.findViewById(R.id.llMan));
        submitExpecting("请填写手机号");
        ((EditText) modify.findViewById(R.id.etPhone)).setText("13711112222");
        submitExpecting("请填写意向车型");
        click(modify.findViewById(R.id.etCar));
        // Position 1 of the car popup is 宝马5系; it is saved as rdid 12 below.
        pickInPopup(1);
        assertEquals("宝马5系", text(modify.getWindow().getDecorView(), R.id.etCar));
        submitExpecting("请选择日期");
        click(modify.findViewById(R.id.tvData));
        pickDate(LocalDate.now());
        submitExpecting("请选择时间");
        click(modify.findViewById(R.id.tvTime));
        pickTime(17, 0);
        submitExpecting("请选择员工");

        click(modify.findViewById(R.id.tvPeople));
        pickInPopup(1);
        assertEquals("张顾问", text(modify.getWindow().getDecorView(), R.id.tvPeople));
        click(modify.findViewById(R.id.tvModify));
        assertTrue(modify.isFinishing());
        // The new appointment takes id 8, the next one after the seven seeded rows.
        JsonObject added = server.store.find("appointments", "id", "8");
        // The uid is the staff member picked from the popup (张顾问, 3), not the supervisor who
        // filled in the form.
        assertEquals("3", Store.str(added, "uid"));
        assertEquals("钱先生", Store.str(added, "c_name"));
        assertEquals("12", Store.str(added, "rdid"));
        // The date picked today and the time picked, 17:00, are joined with a space.
        assertEquals(Store.today() + " 17:00", Store.str(added, "reservation_time"));
        assertEquals("1", Store.str(added, "arrivals"));

        // Pausing and resuming the host reloads the home tab, so the total goes from the
        // supervisor's four appointments to 5.
        hostController.pause().resume();
        settle();
        assertEquals("5", text(home, R.id.tvTotal));
    }

    @Test
    public void supervisorEditsAnAppointmentFromItsRow() {
        View home = host("13800000001", HomeFragment.newInstance());
        RecyclerView list = ((PullToRefreshSwipeRecyclerView) home.findViewById(R.id.recyclerView)).getRefreshableView();
        // Tapping the row body opens the form in edit mode, prefilled from appointment 2.
        click(row(list, 0).findViewById(R.id.ll));
        modify = Robolectric.buildActivity(ModifyActivity.class, nextStarted(host)).setup().get();
        settle();
        View form = modify.getWindow().getDecorView();
        assertEquals("冯涛", text(form, R.id.etName));
        assertEquals("洽谈", text(form, R.id.spinner));
        assertEquals("10:00", text(form, R.id.tvTime));
        click(modify.findViewById(R.id.tvTime));
        pickTime(10, 30);
        click(modify.findViewById(R.id.tvPeople));
        pickInPopup(1);
        click(modify.findViewById(R.id.tvModify));
        assertTrue(modify.isFinishing());
        JsonObject edited = server.store.find("appointments", "id", "2");
        assertEquals(Store.today() + " 10:30", Store.str(edited, "reservation_time"));
        // The reason was left as prefilled (洽谈), and it goes back to the store as its code, 3.
        assertEquals("3", Store.str(edited, "reason"));
        assertEquals("3", Store.str(edited, "uid"));
    }

    @Test
    public void aFollowUpsClientIsBookedWithItsDetails() {
        // Only a login is made here, no home tab; this advisor is uid 2, as asserted at the end.
        loginAs("13800000002");
        FollowupDetailBean client = new FollowupDetailBean();
        client.setName("周杰");
        client.setSex("1");
        client.setPhone("13900000001");
        client.setIntention_cartype("宝马3系");
        client.setCdid("11");
        // The form is opened straight from creartIntent with the client's bean. No name or staff
        // is entered: the booking takes the bean's details and the logged-in advisor.
        modify = Robolectric.buildActivity(ModifyActivity.class,
                ModifyActivity.creartIntent(RuntimeEnvironment.getApplication(), "3", null, client, "1")).setup().get();
        settle();
        click(modify.findViewById(R.id.tvData));
        pickDate(LocalDate.now().plusDays(3));
        click(modify.findViewById(R.id.tvTime));
        pickTime(9, 0);
        click(modify.findViewById(R.id.tvModify));
        assertTrue(modify.isFinishing());
        JsonObject added = server.store.find("appointments", "id", "8");
        // The booking is filed under client 1, the seeded 周杰 with this phone. Its rdid copies the
        // bean's cdid, 11.
        assertEquals("1", Store.str(added, "client_id"));
        assertEquals("2", Store.str(added, "uid"));
        assertEquals("11", Store.str(added, "rdid"));
    }
}
