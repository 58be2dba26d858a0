/*
 * Tests the client follow-up page: its header, its record list and the buttons that start other
 * screens. Each started intent is checked for its target class and extras without being launched.
 * The @Before initializes Fresco for every test, and open builds the page with createIntent and an
 * empty fourth argument. The tests also cover the call flow, which asks for confirmation in a
 * dialog and changes the task's status on the server, and the refusals for a supervisor account
 * and an unknown client.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.ment.modify.ModifyActivity;
import com.dradenia.bluecar.ui.main.measure.FollowupsTestCase;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer.CustomerToToreActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customerdata.CustomerDataActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.MicroLetterToFollowUpActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.call.CallActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class FollowUpActivityTest extends FollowupsTestCase {

    @Before
    public void initFresco() {
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    private FollowUpActivity open(String clientId, String fId, String type) {
        // type is the tab label, such as 今日 or 全部, passed on to the page.
        return open(FollowUpActivity.class, FollowUpActivity.createIntent(RuntimeEnvironment.getApplication(), clientId, fId, "", type));
    }

    /** The record's row (each record is a list of one row). */
    private static View record(FollowUpActivity activity, int position) {
        // Takes the inner recycler of the record at this position; the record itself is that
        // list's only child.
        RecyclerView records = row(activity.findViewById(R.id.recyclerView), position, R.id.recyclerViews);
        return records.getChildAt(0);
    }

    private static Intent started(FollowUpActivity activity, Class<?> cls) {
        // Fails at once if the tap started a different screen, otherwise hands back the intent so
        // its extras can be checked.
        Intent intent = nextStarted(activity);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void followUpPageShowsTheClientAndOpensEachAction() {
        loginAs("13800000002");
        FollowUpActivity activity = open("2", "4", "今日");
        assertEquals("吴敏", text(activity.findViewById(R.id.tv_item_name)));
        assertEquals("女生", text(activity.findViewById(R.id.tv_item_gender)));
        assertEquals("13900000002", text(activity.findViewById(R.id.tv_item_tel)));
        assertEquals("O级", text(activity.findViewById(R.id.tv_level)));
        assertEquals("9", text(activity.findViewById(R.id.tv_clinch_a_deal_the_index)));
        // Today's task is a WeChat one.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_micro_letter_to_follow_up).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_call_to_follow_up).getVisibility());

        // Records, newest first: the phone follow-up (订单), then the visit (未定).
        assertEquals("电话回访", text(record(activity, 0).findViewById(R.id.tv_title)));
        assertEquals("订单", text(record(activity, 0).findViewById(R.id.tv_follow_up)));
        assertEquals("客户到店", text(record(activity, 1).findViewById(R.id.tv_title)));
        click(record(activity, 0).findViewById(R.id.list));
        Intent call = started(activity, CallActivity.class);
        // A saved phone record opens with its f_id, the client id, type 1 and updata set to
        // "updata", the value the record screens receive for an update.
        assertEquals("3", call.getStringExtra("f_id"));
        assertEquals("2", call.getStringExtra("clientId"));
        assertEquals("1", call.getStringExtra("type"));
        assertEquals("updata", call.getStringExtra("updata"));
        click(record(activity, 1).findViewById(R.id.list));
        Intent visit = started(activity, CustomerToToreActivity.class);
        assertEquals("2", visit.getStringExtra("vid"));
        assertEquals("2", visit.getStringExtra("clientid"));
        assertEquals("0", visit.getStringExtra("type"));

        click(activity.findViewById(R.id.rl_appointment));
        Intent book = started(activity, ModifyActivity.class);
        assertEquals("3", book.getStringExtra("type"));
        assertEquals("2", book.getStringExtra("mClientId"));
        click(activity.findViewById(R.id.rl_micro_letter_to_follow_up));
        Intent weChat = started(activity, MicroLetterToFollowUpActivity.class);
        // The WeChat button carries today's task id 4 and an empty updata, so the screen opens to
        // write a new entry.
        assertEquals("4", weChat.getStringExtra("f_id"));
        assertEquals("2", weChat.getStringExtra("clientId"));
        assertEquals("", weChat.getStringExtra("updata"));
        click(activity.findViewById(R.id.tv_customer_data));
        Intent data = started(activity, CustomerDataActivity.class);
        assertEquals("2", data.getStringExtra("client_id"));
        assertEquals("0", data.getStringExtra("type"));
    }

    @Test
    public void phoneFollowUpPlacesTheCallAndDialsIt() {
        loginAs("13800000002");
        FollowUpActivity activity = open("1", "2", "全部");
        click(activity.findViewById(R.id.rl_call_to_follow_up));
        // After the dialog is confirmed, the page dials with ACTION_CALL and the client's number,
        // and task 2's f_status becomes 2 in the store.
        clickInDialog("确认");
        Intent call = nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
        assertEquals("2", Store.str(server.store.find("followups", "id", "2"), "f_status"));

        // The call placed, the button opens its phone follow-up.
        activity = open("1", "2", "全部");
        click(activity.findViewById(R.id.rl_call_to_follow_up));
        Intent write = started(activity, CallActivity.class);
        assertEquals("2", write.getStringExtra("f_id"));
        assertEquals("0", write.getStringExtra("type"));
    }

    @Test
    public void supervisorsDoNotFollowUpAndAnUnknownClientIsRefused() {
        loginAs("13800000001");
        FollowUpActivity activity = open("1", "2", "全部");
        click(activity.findViewById(R.id.rl_appointment));
        // With a supervisor login, both buttons toast and nothing is started.
        assertEquals("主管不需要跟进", toast());
        click(activity.findViewById(R.id.rl_call_to_follow_up));
        assertEquals("主管不需要跟进", toast());
        assertNull(nextStarted(activity));

        // Client 99 has no row in the store, so the page toasts 数据不存在.
        open("99", "", "全部");
        assertEquals("数据不存在", toast());
    }
}
