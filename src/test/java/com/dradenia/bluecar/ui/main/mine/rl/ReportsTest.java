/*
 * Drives every report tile behind 查看更多数据 for both roles. The supervisor login gets team reports
 * with one row per advisor, and advisor logins get their own client lists with a 合计 total. mine
 * keeps the MainActivity in a field, so report can tap a tile on its mine tab and follow the
 * report it starts. Calling mine again replaces that field, which lets one test look at both roles
 * in turn. Some tests edit a seed row through the store before logging in, and the expected counts
 * depend on those edits.
 */
package com.dradenia.bluecar.ui.main.mine.rl;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.mine.MineTestCase;
import com.dradenia.bluecar.ui.main.mine.rl.all.AllPaperActivity;
import com.dradenia.bluecar.ui.main.mine.rl.data.dingdan.DingDanActivity;
import com.dradenia.bluecar.ui.main.mine.rl.data.jiaoche.JiaoCheActivity;
import com.dradenia.bluecar.ui.main.mine.rl.data.jiedai.JieDaiActivity;
import com.dradenia.bluecar.ui.main.mine.rl.data.rate.DealRateActivity;
import com.dradenia.bluecar.ui.main.mine.rl.first.FirstActivity;
import com.dradenia.bluecar.ui.main.mine.rl.invite.InviteActivity;
import com.dradenia.bluecar.ui.main.mine.rl.paper.PaperActivity;
import com.dradenia.bluecar.ui.main.mine.rl.test.TestDriveActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;

/** The reports behind the mine tab's tiles: the supervisor's by advisor, an advisor's of his own clients. */
public class ReportsTest extends MineTestCase {
    /**
     * Set by mine and read by report, so mine has to run before any report call.
     */
    private MainActivity main;

    /** Logs in, opens the mine tab and taps 查看更多数据, which shows the report tiles of the user's job. */
    private void mine(String phone) {
        main = openMine(phone);
        click(mineView(main).findViewById(R.id.rl_check));
    }

    /** Taps a tile of the mine tab and opens the report it starts. */
    private <T extends Activity> T report(int tile) {
        click(mineView(main).findViewById(tile));
        return follow(main);
    }

    private static View row(Activity report, int position) {
        // Reads the report's RecyclerView with id recyclerView; position has to be within the rows
        // the helper returns.
        return rows(report.findViewById(R.id.recyclerView)).get(position);
    }

    @Test
    public void supervisorSeesTheTeamByTypeAndAdvisorHisOwnClients() {
        mine("13800000001");
        JieDaiActivity team = report(R.id.llJieDai);
        assertEquals("接待数据", text(team.findViewById(android.R.id.content), R.id.tv_title));
        List<View> rows = rows((RecyclerView) team.findViewById(R.id.recyclerView));
        // Three advisors are listed; the top row is expected to show 6 receptions and the last one
        // 1.
        assertEquals(3, rows.size());
        assertEquals("张顾问", text(rows.get(0), R.id.tvName));
        assertEquals("6", text(rows.get(0), R.id.tvNumber));
        assertEquals("刘顾问", text(rows.get(2), R.id.tvName));
        assertEquals("1", text(rows.get(2), R.id.tvNumber));

        FirstActivity first = report(R.id.ll_first);
        assertEquals("张顾问", text(row(first, 0), R.id.tvName));
        assertEquals("25%", text(row(first, 0), R.id.tvRate));
    }

    @Test
    public void advisorsOwnReceptionsArePagedAndRefreshed() {
        mine("13800000002");
        JieDaiActivity own = report(R.id.llJieDai);
        // The advisor's own report shows its total as 合计：4 人 above the list.
        assertEquals("合计：4 人", text(own.findViewById(android.R.id.content), R.id.tv_num));
        RecyclerView list = own.findViewById(R.id.recyclerView);
        assertEquals("冯涛", text(rows(list).get(0), R.id.tv_item_name));

        // Nine copies of visit 1 are dated today at 23:00 so they fall into today's range. That
        // gives 4 + 9 = 13 in the total, but only a first page of 10 items until scrolling loads
        // the other 3. The original row is then expected at index 9, fourth from the end.
        for (int i = 0; i < 9; i++) {
            JsonObject visit = server.store.find("visits", "id", "1").deepCopy();
            visit.addProperty("starttime", Store.today() + " 23:00:00");
            server.store.insert("visits", visit);
        }
        own.onRefresh();
        settle();
        assertEquals("合计：13 人", text(own.findViewById(android.R.id.content), R.id.tv_num));
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("冯涛", text(rows(list).get(rows(list).size() - 4), R.id.tv_item_name));
    }

    @Test
    public void ordersAreCountedByAdvisorAndListedByClient() {
        // 刘顾问's reception two days ago ended in an order: one order each, where deliveries (李, 张, 刘) are 1, 1, 0.
        server.store.find("visits", "id", "12").addProperty("result", "2");
        mine("13800000001");
        DingDanActivity team = report(R.id.llDingDan);
        assertEquals("李顾问", text(row(team, 0), R.id.tvName));
        assertEquals("1", text(row(team, 0), R.id.tvNumber));
        assertEquals("刘顾问", text(row(team, 2), R.id.tvName));
        assertEquals("1", text(row(team, 2), R.id.tvNumber));

        mine("13800000002");
        DingDanActivity own = report(R.id.llDingDan);
        // Here text is given the activity itself rather than a view.
        assertEquals("合计：1 人", text(own, R.id.tv_num));
        assertEquals("吴敏", text(row(own, 0), R.id.tv_item_name));
    }

    @Test
    public void deliveriesAreCountedByAdvisorAndListedByClient() {
        // The car delivered 18 days ago goes to 刘顾问: deliveries (李, 张, 刘) 1, 0, 1, where orders are 1, 1, 0.
        server.store.find("incars", "id", "2").addProperty("ic_uid", "6");
        mine("13800000001");
        JiaoCheActivity team = report(R.id.llJiaoChe);
        assertEquals("李顾问", text(row(team, 0), R.id.tvName));
        assertEquals("张顾问", text(row(team, 2), R.id.tvName));
        // With delivery 2 moved to another advisor, the third row is expected to show 0
        // deliveries.
        assertEquals("0", text(row(team, 2), R.id.tvNumber));

        mine("13800000002");
        JiaoCheActivity own = report(R.id.llJiaoChe);
        assertEquals("合计：1 人", text(own, R.id.tv_num));
        assertEquals("郑强", text(row(own, 0), R.id.tv_item_name));
    }

    @Test
    public void filedVisitorsAreCountedByAdvisorAndListedByClient() {
        mine("13800000001");
        PaperActivity team = report(R.id.ll_paper);
        assertEquals("张顾问", text(row(team, 0), R.id.tvName));
        // The filed-visitor report is expected to show 5 for the first row and 4 for the second.
        assertEquals("5", text(row(team, 0), R.id.tvRate));
        assertEquals("4", text(row(team, 1), R.id.tvRate));

        // 张顾问's reception of today is not filed yet.
        mine("13800000003");
        // For this login the ll_ld tile starts the same PaperActivity, which then lists the user's
        // own clients.
        PaperActivity own = report(R.id.ll_ld);
        assertEquals("合计：5 人", text(own, R.id.tv_num));
        assertEquals("陈静", text(row(own, 0), R.id.tv_item_name));
    }

    @Test
    public void aRateRanksTheAdvisors() {
        mine("13800000001");
        AllPaperActivity rate = report(R.id.ll_ld_v);
        assertEquals("留档率", text(rate, R.id.tv_lv));
        assertEquals("李顾问", text(row(rate, 0), R.id.tvName));
        // Rates are shown with one decimal. 83.3% agrees with 5 filed out of the 6 receptions the
        // reception report showed for the same advisor: 5 / 6 = 0.833.
        assertEquals("100.0%", text(row(rate, 0), R.id.tvRate));
        assertEquals("张顾问", text(row(rate, 2), R.id.tvName));
        assertEquals("83.3%", text(row(rate, 2), R.id.tvRate));
    }

    @Test
    public void testDrivesAreCountedByAdvisorAndListedByClient() {
        mine("13800000001");
        TestDriveActivity team = report(R.id.ll_test_Drive);
        assertEquals("张顾问", text(row(team, 0), R.id.tvName));
        // Test drives are expected to count 3 for the first row and 2 for the second.
        assertEquals("3", text(row(team, 0), R.id.tvRate));
        assertEquals("2", text(row(team, 1), R.id.tvRate));

        mine("13800000002");
        TestDriveActivity own = report(R.id.ll_sj);
        assertEquals("合计：2 人", text(own, R.id.tv_num));
        assertEquals("吴敏", text(row(own, 0), R.id.tv_item_name));
    }

    @Test
    public void invitationsAreRankedByAdvisorAndListedByClient() {
        // The team list asks for type 14, which the stand-in answers with 销售效率 (deliveries per reception).
        mine("13800000001");
        InviteActivity team = report(R.id.ll_invite);
        assertEquals("李顾问", text(row(team, 0), R.id.tvName));
        assertEquals("25%", text(row(team, 0), R.id.tvRate));
        assertEquals("17%", text(row(team, 1), R.id.tvRate));

        mine("13800000002");
        InviteActivity own = report(R.id.ll_yy);
        // The advisor's own invitation list is expected to total 4 clients.
        assertEquals("合计：4 人", text(own, R.id.tv_num));
        assertEquals("吴敏", text(row(own, 0), R.id.tv_item_name));
    }

    @Test
    public void dealRateRanksTheAdvisors() {
        mine("13800000001");
        DealRateActivity rate = report(R.id.llChengJiaoRate);
        assertEquals("李顾问", text(row(rate, 0), R.id.tvName));
        // The deal rate is shown with one decimal: 50.0% for the top row and 25.0% for the next.
        assertEquals("50.0%", text(row(rate, 0), R.id.tvNumber));
        assertEquals("25.0%", text(row(rate, 1), R.id.tvNumber));
    }
}
