/*
 * Reaches the follow-up history the way a user would. It builds CustomerDataActivity from
 * createIntent, clicks the details row, and builds UpRecordsActivity from the intent that click
 * started, so the history receives exactly the extras that the profile passes on. laidOut forces a
 * tall layout so that every record row exists as a child of the recycler view. The expected dates
 * are computed relative to today rather than written as fixed values.
 */
package com.dradenia.bluecar.ui.main.course.records;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.tab.baoke.customer.CustomerDataActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer.CustomerToToreActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.MicroLetterToFollowUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/** A client's follow-up history, opened from the client's profile. */
public class UpRecordsActivityTest extends AppTestCase {

    /**
     * Always opens the profile with the kind 保客, whatever the client id. The history is built from
     * nextStarted(profile), so if the details click started nothing, this line would fail.
     */
    private UpRecordsActivity openFromProfile(String clientId) {
        Intent intent = CustomerDataActivity.createIntent(RuntimeEnvironment.getApplication(), clientId, "保客");
        CustomerDataActivity profile = Robolectric.buildActivity(CustomerDataActivity.class, intent).setup().get();
        settle();
        click(profile.findViewById(R.id.ll_details));
        UpRecordsActivity history = Robolectric.buildActivity(UpRecordsActivity.class, nextStarted(profile)).setup().get();
        settle();
        return history;
    }

    /**
     * Lays the list out 4000 pixels tall so that rows below a normal screen are created and
     * getChildAt can reach them; getChildCount counts only laid-out rows.
     */
    private static RecyclerView laidOut(UpRecordsActivity history) {
        RecyclerView list = history.findViewById(R.id.recyclerView);
        layout(list, 4000);
        return list;
    }

    /**
     * The first row splits its date across three views: the two-digit year (day.getYear() % 100,
     * padded by %02d), the month with 月, and the time with a leading space. A month value of 3,
     * for example, reads 03月. The second row instead shows the full date, ten days earlier, in
     * tv_year2. Clicking the first record starts MicroLetterToFollowUpActivity with type 0, and
     * clicking the second starts CustomerToToreActivity.
     */
    @Test
    public void historyListsTheRecordsByDateKindAndResultAndOpensOne() {
        loginAs("13800000002");
        UpRecordsActivity history = openFromProfile("1");
        RecyclerView list = laidOut(history);
        assertEquals(2, list.getChildCount());
        View wechat = list.getChildAt(0);
        LocalDate day = LocalDate.now().minusDays(10);
        assertEquals("微信跟进", text(wechat, R.id.tv_title));
        assertEquals(String.format("%02d", day.getYear() % 100), text(wechat, R.id.tv_item_year));
        assertEquals(String.format("%02d月", day.getMonthValue()), text(wechat, R.id.tv_item_time));
        assertEquals(" 10:20:00", text(wechat, R.id.tv_item_month));
        assertEquals("未定", text(wechat, R.id.tv_follow_up));
        assertEquals("H级", text(wechat, R.id.tv_levels));
        View visit = list.getChildAt(1);
        assertEquals("到店跟进", text(visit, R.id.tv_title));
        assertEquals(day.minusDays(10) + " 14:00:00", text(visit, R.id.tv_year2));
        assertEquals("A级", text(visit, R.id.tv_levels));

        click(wechat.findViewById(R.id.list));
        Intent opened = nextStarted(history);
        assertEquals(MicroLetterToFollowUpActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("0", opened.getStringExtra("type"));
        // Lays the list out again and fetches the second row afresh, rather than reusing the view
        // reference taken before the first click.
        click(laidOut(history).getChildAt(1).findViewById(R.id.list));
        assertEquals(CustomerToToreActivity.class.getName(), nextStarted(history).getComponent().getClassName());
    }

    /**
     * Deleting the visit of client 5 leaves that client with no records. The list then holds
     * exactly one child, an empty view whose first child is a TextView carrying the message.
     */
    @Test
    public void aClientWithATaskButNoRecordsShowsTheEmptyView() {
        loginAs("13800000002");
        // find returns a single visit row and only that row is deleted; any other visits of client
        // 5 would remain in the store.
        server.store.delete("visits", server.store.find("visits", "client_id", "5"));
        RecyclerView list = laidOut(openFromProfile("5"));
        assertEquals(1, list.getChildCount());
        assertEquals("暂无跟进记录", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
