/*
 * Tests how push notifications drive the reception flow. deliver broadcasts a
 * notification-received intent with the JSON extra and returns the activity the app's receiver
 * started, if any. arrival builds a type 9001 payload from a stored capture row, and prompt opens
 * the PushReceptionActivity that this push starts. Tests then press the prompt's buttons (receive,
 * hand over, file under a category, not arrived) or let its countdown run out with Settle.pass,
 * and check captures, visits, appointments, users and messages in the store. The @Before login
 * makes each test run as the same advisor, whose id the assertions expect as "2".
 */
package com.dradenia.bluecar.ui.push;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.SalesActivity;
import com.dradenia.bluecar.ui.main.mine.cau.CautionActivity;
import com.dradenia.bluecar.ui.push.other.OtherActivity;
import com.dradenia.bluecar.ui.push.zj.ZjActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import host.Settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.str;

public class PushReceptionActivityTest extends AppTestCase {

    @Before
    public void login() {
        loginAs("13800000002");
    }

    /** Delivers a push as the push service does and returns the screen the receiver started. */
    private static Intent deliver(String json) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to the app's own receivers.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, json));
        settle();
        // getNextStartedActivity removes the intent it returns from the shadow's queue and gives
        // null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The arrival push of a camera capture, with the keys the push service sends. */
    private static String arrival(JsonObject capture, String name, String gwName, String reservation) {
        JsonObject push = new JsonObject();
        push.addProperty("type", "9001");
        push.addProperty("gw_name", gwName);
        push.addProperty("name", name);
        // Capture columns are renamed to the push's keys: smallimageurl becomes smallImageUrl, sid
        // becomes shopId and client_id becomes me_clientid.
        push.addProperty("smallImageUrl", str(capture, "smallimageurl"));
        push.addProperty("shopId", str(capture, "sid"));
        push.addProperty("userId", str(capture, "userId"));
        push.addProperty("me_clientid", str(capture, "client_id"));
        // addtime is the current time in whole seconds since the epoch.
        push.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        push.addProperty("status", str(capture, "status"));
        push.addProperty("reservation", reservation);
        return push.toString();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent started) {
        // Checking the target class first makes a wrong screen fail with a clear message instead
        // of a cast error.
        assertEquals(cls.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, started).setup().get();
        settle();
        return activity;
    }

    private PushReceptionActivity prompt(String captureId, String name, String gwName, String reservation) {
        return open(PushReceptionActivity.class, deliver(arrival(server.store.find("captures", "id", captureId), name, gwName, reservation)));
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** The list's row at a position, laid out as on screen. */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(list);
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String capture(String id, String field) {
        return str(server.store.find("captures", "id", id), field);
    }

    @Test
    public void arrivalPromptCountsDownAndReportsTheVisitor() {
        // Capture 14: an unassigned walk-in of today, not yet a client (no name, no advisor).
        PushReceptionActivity prompt = prompt("14", "", "", "");
        // With no name and no advisor, the prompt shows the generic 客户到店 title, hides the advisor
        // line and the receive and not-arrived controls, and offers the reception choices.
        assertEquals("客户到店", text(prompt, R.id.tv_push_head_name));
        assertEquals(View.GONE, visibility(prompt, R.id.tv_push_job_name));
        assertEquals(View.VISIBLE, visibility(prompt, R.id.cv_push_reception));
        assertEquals(View.GONE, visibility(prompt, R.id.iv_jd));
        assertEquals(View.GONE, visibility(prompt, R.id.llNoArrive));

        // After 30 seconds the capture still has no advisor. After 60 seconds in total the prompt
        // has given it to the logged-in advisor and started the reception by itself.
        Settle.pass(Duration.ofSeconds(30));
        assertEquals("", capture("14", "uid"));
        Settle.pass(Duration.ofSeconds(30));
        assertEquals("2", capture("14", "uid"));
        // Status 3: the visitor looks like client 7, and the reception asks about it.
        Intent reception = nextStarted(prompt);
        assertEquals(SalesActivity.class.getName(), reception.getComponent().getClassName());
        assertEquals("3", reception.getStringExtra("type"));
        assertEquals("7", reception.getStringExtra("UserId"));
        assertEquals(capture("14", "vid"), reception.getStringExtra("vid"));
        // The visit linked to the capture gets the same advisor.
        assertEquals("2", str(server.store.find("visits", "id", capture("14", "vid")), "uid"));
    }

    /** Capture 17: 周杰, 李顾问's client with an appointment today (appointment 1), walked in and not received. */
    private static final String BOOKED_WALK_IN = "17";

    /**
     * Appointment 1's arrivals field is expected to become "3" after receiving and to stay "1"
     * after 未到店.
     */
    private String arrivals() {
        return str(server.store.find("appointments", "id", "1"), "arrivals");
    }

    @Test
    public void receivingTakesTheClientAndStartsTheReception() {
        // With a name, an advisor and a reservation, the prompt shows the receive button and the
        // not-arrived row in place of the reception choices.
        PushReceptionActivity prompt = prompt(BOOKED_WALK_IN, "周杰", "李顾问", "1");
        assertEquals("周杰", text(prompt, R.id.tv_push_head_name));
        assertEquals("销售顾问: 李顾问", text(prompt, R.id.tv_push_job_name));
        assertEquals(View.VISIBLE, visibility(prompt, R.id.iv_jd));
        assertEquals(View.GONE, visibility(prompt, R.id.cv_push_reception));
        assertEquals(View.VISIBLE, visibility(prompt, R.id.llNoArrive));

        // Receiving sets user 2's working field to "5", assigns the capture, and starts
        // SalesActivity with type "4" and client id "1". It links the visit to that client and
        // finishes the prompt.
        click(prompt.findViewById(R.id.iv_jd));
        assertEquals("5", str(server.store.find("users", "id", "2"), "working"));
        assertEquals("2", capture(BOOKED_WALK_IN, "uid"));
        Intent reception = nextStarted(prompt);
        assertEquals(SalesActivity.class.getName(), reception.getComponent().getClassName());
        assertEquals("4", reception.getStringExtra("type"));
        assertEquals("1", reception.getStringExtra("Me_clientid"));
        assertEquals(capture(BOOKED_WALK_IN, "vid"), reception.getStringExtra("vid"));
        assertEquals("1", str(server.store.find("visits", "id", capture(BOOKED_WALK_IN, "vid")), "client_id"));
        assertEquals("3", arrivals());
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void handingOverMovesTheVisitorToTheColleague() {
        PushReceptionActivity prompt = prompt("13", "", "", "");
        // Handing over finishes the prompt and starts ZjActivity with the colleague list.
        click(prompt.findViewById(R.id.cv_push_transfer));
        assertTrue(prompt.isFinishing());
        ZjActivity zj = open(ZjActivity.class, nextStarted(prompt));

        View zhang = row(zj, 0);
        assertEquals("张顾问", ((TextView) zhang.findViewById(R.id.tv_item_name)).getText().toString());
        // Picking the first colleague moves capture 13 to uid "3", writes that colleague a message
        // naming the sender, returns to MainActivity and finishes the list.
        click(zhang.findViewById(R.id.list_item));
        assertEquals("3", capture("13", "uid"));
        JsonObject message = server.store.find("messages", "pid", "13");
        assertEquals("3", str(message, "uid"));
        assertEquals("新客户 已到店，由李顾问转接给您", str(message, "content"));
        assertEquals(MainActivity.class.getName(), nextStarted(zj).getComponent().getClassName());
        assertTrue(zj.isFinishing());
    }

    @Test
    public void filingUnderACategoryOrNotArrived() {
        PushReceptionActivity prompt = prompt("14", "", "", "");
        click(prompt.findViewById(R.id.cv_push_other));
        OtherActivity other = open(OtherActivity.class, nextStarted(prompt));
        RecyclerView list = other.findViewById(R.id.recyclerView);
        // The list holds the three stored categories plus one more item.
        assertEquals(3 + 1, list.getAdapter().getItemCount());

        ((EditText) other.findViewById(R.id.etSearch)).setText("试乘试驾");
        // tv_dd adds the typed title as a new category, so the count becomes 4 + 1.
        click(other.findViewById(R.id.tv_dd));
        assertEquals("ok", toast());
        assertEquals(4 + 1, list.getAdapter().getItemCount());

        // Deleting the row at position 2 removes the 员工/访客 category, and the newly added category
        // then takes that position.
        row(other, 2).findViewById(R.id.list_item).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(withText(dialog.getWindow().getDecorView(), "删除"));
        assertEquals("删除成功", toast());
        assertNull(server.store.find("categories", "ct_title", "员工/访客"));
        assertEquals(3 + 1, list.getAdapter().getItemCount());

        View added = row(other, 2);
        assertEquals("试乘试驾", ((TextView) added.findViewById(R.id.tvName)).getText().toString());
        // Tapping a category files the capture under its title, assigns it to the logged-in
        // advisor and returns to the main screen.
        click(added.findViewById(R.id.list_item));
        assertEquals("归类成功", toast());
        assertEquals("试乘试驾", capture("14", "ct_title"));
        assertEquals("2", capture("14", "uid"));
        assertEquals(MainActivity.class.getName(), nextStarted(other).getComponent().getClassName());

        // Not the booked client: 未到店 goes back to the main screen, the visit is not started and the
        // appointment stays marked 未到店.
        PushReceptionActivity booked = prompt(BOOKED_WALK_IN, "周杰", "李顾问", "1");
        click(booked.findViewById(R.id.ivNoArrive));
        assertTrue(booked.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(booked).getComponent().getClassName());
        assertEquals("", capture(BOOKED_WALK_IN, "vid"));
        assertEquals("1", arrivals());
    }

    @Test
    public void messagePushOpensTheMessageCentre() {
        Intent started = deliver("{\"type\":\"9000\"}");
        assertEquals(CautionActivity.class.getName(), started.getComponent().getClassName());
        // The message push opens CautionActivity with FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when an activity is started from a receiver's context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void takenVisitorsAreRefused() {
        // Capture 9: 卫芳, already being received by 张顾问.
        PushReceptionActivity taken = prompt("9", "卫芳", "张顾问", "");
        // A visitor who is already being received by another advisor is not offered: the prompt
        // finishes at once and sends the user to the main screen.
        assertTrue(taken.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(taken).getComponent().getClassName());
    }

    @Test
    public void customMessagesAndUnknownTypesOpenNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // The same payload sent as a custom message starts nothing.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"9000\"}"));
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // A notification with type 9002 also starts nothing, so deliver returns null.
        assertNull(deliver("{\"type\":\"9002\"}"));
    }
}
