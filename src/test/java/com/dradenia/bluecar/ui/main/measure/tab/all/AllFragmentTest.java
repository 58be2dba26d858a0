package com.dradenia.bluecar.ui.main.measure.tab.all;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.FollowupsTestCase;
import com.dradenia.bluecar.ui.main.measure.MeasurementTestFragment;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.FollowUpActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.MicroLetterToFollowUpActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.call.CallActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Covers the follow-up tab's all-clients page for an advisor and for a supervisor. The advisor
 * test checks the default order and re-sorts by level. It then tries each row action: opening the
 * client's follow-up page, placing a phone call, opening the write-up of that placed call, and
 * opening a WeChat follow-up. The supervisor test checks paging: scrolling to the end loads the
 * next page into the same adapter.
 */
public class AllFragmentTest extends FollowupsTestCase {

    @Test
    public void allClientsSortAndOpenTheFollowUpPageOrAPhoneOrWeChatFollowUp() {
        loginAs("13800000002");
        MeasurementTestFragment tab = MeasurementTestFragment.newInstance();
        AppCompatActivity activity = show(tab);
        ((TabLayout) activity.findViewById(R.id.TabLayout)).getTabAt(1).select();
        settle();
        View all = page(tab, AllFragment.class);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // The advisor sees 5 clients, so after sorting, row 4 is the last one.
        assertEquals("合计 5 人", text(all.findViewById(R.id.measurement_head_people)));
        assertEquals("冯涛", text(row(list, 0, R.id.tv_item_name)));
        assertEquals("吴敏", text(row(list, 1, R.id.tv_item_name)));

        // The advisor's sort menu: by level, highest first.
        click(activity.findViewById(R.id.rl_rank));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_grade_rank));
        assertEquals("郑强", text(row(list, 0, R.id.tv_item_name)));
        // The top row after sorting by level shows level D.
        assertEquals("D", text(row(list, 0, R.id.tv_item_h)));
        assertEquals("孙丽", text(row(list, 4, R.id.tv_item_name)));

        click(row(list, 0, R.id.list));
        Intent page = nextStarted(activity);
        assertEquals(FollowUpActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("3", page.getStringExtra("client_id"));
        // The follow-up page receives the client id and the tab's name as its type.
        assertEquals("全部", page.getStringExtra("type"));

        // Phone: the call is placed through the stand-in, then dialled once confirmed.
        click(row(list, 3, R.id.iv_all_item_call_log));
        // The call goes through a confirmation dialog. Only after 确认 is an ACTION_CALL intent
        // started with the client's number.
        clickInDialog("确认");
        Intent call = nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000005", call.getDataString());
        String placed = null;
        // Placing the call stores a follow-up for client 5 with status 2. If several rows match,
        // the last one in table order is kept.
        for (JsonObject f : server.store.where("followups", "f_clientid", "5")) {
            if (Store.str(f, "f_status").equals("2")) {
                placed = Store.str(f, "id");
            }
        }
        // A placed call is written up next: the icon now opens the phone follow-up of that call.
        click(row(list, 3, R.id.iv_all_item_call_log));
        Intent written = nextStarted(activity);
        assertEquals(CallActivity.class.getName(), written.getComponent().getClassName());
        // The call write-up opens with the id of that placed follow-up and the client id.
        assertEquals(placed, written.getStringExtra("f_id"));
        assertEquals("5", written.getStringExtra("clientId"));

        click(row(list, 3, R.id.iv_all_item_call_weixin_log));
        Intent weChat = nextStarted(activity);
        assertEquals(MicroLetterToFollowUpActivity.class.getName(), weChat.getComponent().getClassName());
        // With no WeChat follow-up stored for the client, the f_id passed is 0.
        assertEquals("0", weChat.getStringExtra("f_id"));
        assertEquals("5", weChat.getStringExtra("clientId"));
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPage() {
        // The supervisor sees the shop's eleven clients: ten on page 1, the oldest on page 2.
        loginAs("13800000001");
        MeasurementTestFragment tab = MeasurementTestFragment.newInstance();
        AppCompatActivity activity = show(tab);
        ((TabLayout) activity.findViewById(R.id.TabLayout)).getTabAt(1).select();
        settle();
        RecyclerView list = page(tab, AllFragment.class).findViewById(R.id.recyclerView);
        // Reaching the end of the list triggers the next-page load, after which the adapter holds
        // 11 rows.
        scrollToEnd(list);
        assertEquals(11, list.getAdapter().getItemCount());
        // row scrolls to position 10 first, so the appended row is laid out before its name is
        // read.
        assertEquals("褚伟", text(row(list, 10, R.id.tv_item_name)));
    }
}
