package com.dradenia.bluecar.ui.main.mine.rl;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.mine.MineTestCase;
import com.dradenia.bluecar.ui.main.mine.rl.data.jiedai.JieDaiActivity;
import com.dradenia.bluecar.ui.main.mine.rl.first.FirstActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;

public class ReportsTest extends MineTestCase {

    @Test
    public void supervisorSeesTheTeamByTypeAndAdvisorHisOwnClients() {
        MainActivity main = openMine("13800000001");
        View mine = mineView(main);
        click(mine.findViewById(R.id.llJieDai));
        JieDaiActivity team = follow(main);
        assertEquals("接待数据", text(team.findViewById(android.R.id.content), R.id.tv_title));
        List<View> rows = rows((RecyclerView) team.findViewById(R.id.recyclerView));
        assertEquals(3, rows.size());
        assertEquals("张顾问", text(rows.get(0), R.id.tvName));
        assertEquals("6", text(rows.get(0), R.id.tvNumber));
        assertEquals("刘顾问", text(rows.get(2), R.id.tvName));
        assertEquals("1", text(rows.get(2), R.id.tvNumber));

        click(mine.findViewById(R.id.rl_check));
        click(mine.findViewById(R.id.ll_first));
        FirstActivity first = follow(main);
        rows = rows((RecyclerView) first.findViewById(R.id.recyclerView));
        assertEquals("张顾问", text(rows.get(0), R.id.tvName));
        assertEquals("25%", text(rows.get(0), R.id.tvRate));
    }

    @Test
    public void advisorsOwnReceptionsArePagedAndRefreshed() {
        MainActivity main = openMine("13800000002");
        click(mineView(main).findViewById(R.id.llJieDai));
        JieDaiActivity own = follow(main);
        assertEquals("合计：4 人", text(own.findViewById(android.R.id.content), R.id.tv_num));
        RecyclerView list = own.findViewById(R.id.recyclerView);
        assertEquals("冯涛", text(rows(list).get(0), R.id.tv_item_name));

        for (int i = 0; i < 9; i++) {
            JsonObject visit = server.store.find("visits", "id", "1").deepCopy();
            visit.addProperty("starttime", Store.now());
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
}
