package com.dradenia.bluecar.ui.main.measure.tab.duetoday;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.FollowupsTestCase;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.FollowUpActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Shows the advisor's due-today task list, checks each row's follow-up method and time, and opens
 * a client's follow-up page from a row. It then checks that a task marked done in the store drops
 * out of the list after a refresh.
 */
public class DueTodayFragmentTest extends FollowupsTestCase {

    @Test
    public void dueTodayListsTheAdvisorsTasksAndARowOpensTheClientsPage() {
        loginAs("13800000002");
        DueTodayFragment fragment = DueTodayFragment.newInstance();
        AppCompatActivity activity = show(fragment);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The header text has no space between the label and the count.
        assertEquals("合计2 人", text(activity.findViewById(R.id.measurement_head_people)));
        assertEquals("周杰", text(row(list, 0, R.id.tv_item_name)));
        assertEquals("电话跟进", text(row(list, 0, R.id.tv_weixin_genjin)));
        // The time text begins with a space before the hour.
        assertEquals(" 14:00", text(row(list, 0, R.id.tv_item_time)));
        assertEquals("吴敏", text(row(list, 1, R.id.tv_item_name)));
        assertEquals("微信跟进", text(row(list, 1, R.id.tv_weixin_genjin)));

        click(row(list, 1, R.id.list_item));
        Intent started = nextStarted(activity);
        assertEquals(FollowUpActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("client_id"));
        assertEquals("4", started.getStringExtra("f_id"));
        // The row passes the client id, the follow-up id, and 今日 as the type.
        assertEquals("今日", started.getStringExtra("type"));

        // A task written up leaves the list.
        server.store.find("followups", "id", "2").addProperty("f_status", "1");
        fragment.onRefresh();
        settle();
        assertEquals("合计1 人", text(activity.findViewById(R.id.measurement_head_people)));
        assertEquals("吴敏", text(row(list, 0, R.id.tv_item_name)));
    }
}
