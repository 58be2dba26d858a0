/*
 * Hosts HomeFragment on its own through HomeTestCase.host, checking the dashboard for an advisor
 * login and the task-sending popups for a supervisor login. Picking a day relabels the date view
 * and stores the day under data_time through DataHelper. The total and the appointment list then
 * follow that day. The supervisor test reads what it wrote straight from the store: one project,
 * plus followups for the clients it covers.
 */
package com.dradenia.bluecar.ui.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dradenia.bluecar.R;
import com.example.peng_mvp_library.utils.DataHelper;
import com.google.gson.JsonObject;
import com.lfq.pulltorefresh.library.PullToRefreshSwipeRecyclerView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;

public class HomeFragmentTest extends HomeTestCase {

    /**
     * Two days ahead, the total drops from 2 to 1. The label shows the month and day unpadded, so
     * month 3 and day 5 read 3月5日, while the stored value uses the Store.DAY format.
     */
    @Test
    public void dashboardShowsTheShopAndTheDayPickedLeadsTheAppointments() {
        View home = host("13800000002", HomeFragment.newInstance());
        assertEquals("蓝车汽车城东店", text(home, R.id.tv_title));
        assertEquals("1", text(home, R.id.tv_tool_bal_num));
        assertEquals("待岗", text(home, R.id.tvWork));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvJieDai).getVisibility());
        assertEquals("2", text(home, R.id.tvTotal));

        LocalDate day = LocalDate.now().plusDays(2);
        click(home.findViewById(R.id.rlData));
        pickDate(day);
        assertEquals(day.getMonthValue() + "月" + day.getDayOfMonth() + "日", text(home, R.id.tvData));
        assertEquals(day.format(Store.DAY), DataHelper.getStringValue(host, "data_time", ""));
        assertEquals("1", text(home, R.id.tvTotal));
        RecyclerView list = ((PullToRefreshSwipeRecyclerView) home.findViewById(R.id.recyclerView)).getRefreshableView();
        assertEquals("吴敏", rowText(list, 0, R.id.tvName));
    }

    @Test
    public void supervisorSendsAFollowUpTask() {
        View home = host("13800000001", HomeFragment.newInstance());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_zhu_guan).getVisibility());
        click(home.findViewById(R.id.iv_zhu_guan));
        click(popup().findViewById(R.id.ll_xia_fa));
        View cars = popup();
        ((ListView) cars.findViewById(R.id.rvAllCar)).performItemClick(null, 3, 3);
        assertEquals("暂无车型", toast());
        ((ListView) cars.findViewById(R.id.rvCar)).performItemClick(null, 0, 0);
        settle();

        View task = popup();
        click(task.findViewById(R.id.tvSend));
        // Sending before a follow-up way is chosen only toasts; tvPhone is then chosen, and the
        // stored project ends up with type 1.
        assertEquals("请选择跟进方式", toast());
        click(task.findViewById(R.id.tvPhone));
        LocalDate day = LocalDate.now().plusDays(1);
        click(task.findViewById(R.id.tvData));
        pickDate(day);
        click(task.findViewById(R.id.tvTime));
        pickTime(10, 30);
        click(task.findViewById(R.id.tvSend));

        // Exactly one project is written, with cdid 11 and a nexttime made of the picked day in
        // Store.DAY format plus 10:30. Its followups are read in store order, client 1 and then
        // client 2.
        assertEquals("已下发2位客户", toast());
        List<JsonObject> projects = server.store.rows("projects");
        assertEquals(1, projects.size());
        assertEquals("11", Store.str(projects.get(0), "cdid"));
        assertEquals("1", Store.str(projects.get(0), "type"));
        assertEquals(day.format(Store.DAY) + " 10:30", Store.str(projects.get(0), "nexttime"));
        List<JsonObject> tasks = server.store.where("followups", "f_project", Store.str(projects.get(0), "id"));
        assertEquals("1", Store.str(tasks.get(0), "f_clientid"));
        assertEquals("2", Store.str(tasks.get(1), "f_clientid"));
    }
}
