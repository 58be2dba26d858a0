/*
 * Tests for reception page 1. SalesActivity is opened with string extras chosen by entry type, and
 * the test taps answers and submits with llNext. Each test then checks the toast, the visits and
 * users tables, and the extras of the DetailsActivity intent that follows. Type 1 creates a visit,
 * and so does type 2. Type 4 fills in an existing visit. Type 3 asks through a dialog which client
 * to use.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.details.DetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static server.Store.str;

/** Reception page 1: companions and the five questions. */
public class SalesActivityTest extends AppTestCase {

    /**
     * Every test runs as advisor 13800000002, whose id is 2.
     */
    @Before
    public void login() {
        loginAs("13800000002");
    }

    /**
     * The extras come in as key/value pairs, taken two at a time; a key with no value after it
     * would index past the array.
     */
    private SalesActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalesActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        SalesActivity activity = Robolectric.buildActivity(SalesActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static void tap(SalesActivity activity, int... ids) {
        for (int id : ids) {
            click(activity.findViewById(id));
        }
    }

    @Test
    public void answersReachTheNewVisitAndGoOnToPage2() {
        SalesActivity activity = open("type", "1");
        // The count is taken before submitting, so the visit added later is found at this index.
        int visits = server.store.rows("visits").size();
        tap(activity, R.id.llNext);
        assertEquals("请选择是否试乘试驾", toast());
        ((EditText) activity.findViewById(R.id.etPeopleNumber)).setText("2");
        tap(activity, R.id.llYes, R.id.llNo1, R.id.llYes2, R.id.llYes3, R.id.llNext);
        assertEquals("请选择是否同事协助", toast());
        // While any answer is missing, no visit is written and no page is started.
        assertEquals(visits, server.store.rows("visits").size());
        assertNull(nextStarted(activity));

        tap(activity, R.id.llNo5, R.id.llNext);
        JsonObject visit = server.store.rows("visits").get(visits);
        // The expected values trace back to the taps: accompanying 2 from etPeopleNumber, drive 1
        // (llYes), stop 2 (llNo1), decision 1 (llYes2), contact 1 (llYes3), colleague 2 (llNo5).
        // Tea was never tapped and is sent as 2.
        assertEquals("2 1 2 1 1 2 2", String.join(" ", str(visit, "accompanying"), str(visit, "drive"), str(visit, "stop"),
                str(visit, "decision"), str(visit, "contact"), str(visit, "tea"), str(visit, "colleague")));
        assertEquals("2", str(visit, "uid"));
        // Submitting page 1 sets the advisor's working state to 5; page 4 sets it back to 1.
        assertEquals("5", str(server.store.find("users", "id", "2"), "working"));
        Intent next = nextStarted(activity);
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(str(visit, "id"), next.getStringExtra("vid"));
        // A type 1 visit has no client yet, so no client_id extra is passed on.
        assertFalse(next.hasExtra("client_id"));
    }

    @Test
    public void startersPrefillTheClientsAnswersAndPassTheirIds() {
        // An appointment's 接待 (or a not-registered walk-in): the client's last answers, a new visit, the rid.
        SalesActivity activity = open("type", "2", "client_id", "1", "rid", "1");
        // The client's previous answers fill the form, so one tap on llNext is enough to submit.
        assertEquals("2", ((EditText) activity.findViewById(R.id.etPeopleNumber)).getText().toString());
        tap(activity, R.id.llNext);
        Intent next = nextStarted(activity);
        JsonObject visit = server.store.find("visits", "id", next.getStringExtra("vid"));
        assertEquals("1", str(visit, "drive"));
        assertEquals("1", next.getStringExtra("client_id"));
        assertEquals("1", next.getStringExtra("rid"));

        // The push prompt (type 4): the visit cameraVisitPost opened gets the answers; no new one.
        int visits = server.store.rows("visits").size();
        // The vid and Me_clientid extras are the ones the push prompt carries.
        activity = open("type", "4", "vid", "10", "Me_clientid", "8");
        tap(activity, R.id.llYes5, R.id.llNext);
        assertEquals(visits, server.store.rows("visits").size());
        assertEquals("1", str(server.store.find("visits", "id", "10"), "colleague"));
        assertEquals("10", nextStarted(activity).getStringExtra("vid"));

        // A face like an existing client's (type 3): 确定 files a new client, 取消 the existing one.
        activity = open("type", "3", "vid", "10", "status", "3", "UserId", "7", "Me_clientid", "13");
        tap(activity, R.id.llYes, R.id.llYes1, R.id.llYes2, R.id.llYes3, R.id.llYes5, R.id.llNext);
        // The submit raises a dialog, and both of its buttons are tried in turn. Positive passes
        // Me_clientid (13) together with type 3. Negative passes UserId (7).
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        next = nextStarted(activity);
        assertEquals("13", next.getStringExtra("client_id"));
        assertEquals("3", next.getStringExtra("type"));
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("7", nextStarted(activity).getStringExtra("client_id"));
    }
}
