/*
 * Tests the profile tab of the main screen: the user's details, the reception and order figures
 * coloured against the advisors' average, the unread badge, clearing the cache and logging out.
 * One test builds MainActivity itself so it can tap a tile before the profile loads; the other
 * opens the tab through the base class's openMine.
 */
package com.dradenia.bluecar.ui.main.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.login.LoginActivity;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.mine.rl.data.jiedai.JieDaiActivity;
import com.example.peng_library.utils.LocalDataManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MineFragmentTest extends MineTestCase {

    private static int colour(View mine, int id) {
        // Reads the colour a figure is drawn in, which is how the tests tell the red figures from
        // the green ones.
        return ((TextView) mine.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void profileShowsTheUserAndFiguresAgainstTheAverage() {
        loginAs("13800000006");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A tile tapped before the profile arrives opens the advisor's own list.
        main.findViewById(R.id.llJieDai).performClick();
        Intent early = nextStarted(main);
        assertEquals(JieDaiActivity.class.getName(), early.getComponent().getClassName());
        assertEquals("6", early.getStringExtra("uid"));
        settle();
        View mine = mineView(main);

        assertEquals("刘顾问", text(mine, R.id.tv_me_name));
        assertEquals("顾问 :", text(mine, R.id.tv_me_job));
        assertEquals("1 年", text(mine, R.id.tv_me_jobs));
        assertEquals("蓝车汽车城东店", text(mine, R.id.tv_title));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_me_red).getVisibility());
        // One reception against the advisors' average of 3 (11 / 3): red; no order against 0: green.
        assertEquals("1", text(mine, R.id.tvJieDaiNum));
        assertEquals("3", text(mine, R.id.tvJieDaiAllNum));
        // #F17E81 is the red and #9EE599 the green that the two figures are expected in.
        assertEquals(Color.parseColor("#F17E81"), colour(mine, R.id.tvJieDaiNum));
        assertEquals("0", text(mine, R.id.tvDingDanNum));
        assertEquals(Color.parseColor("#9EE599"), colour(mine, R.id.tvDingDanNum));

        // A message for user 6 is inserted, then pause and resume make the tab load again, and the
        // badge becomes visible showing 1.
        JsonObject message = new JsonObject();
        message.addProperty("uid", "6");
        message.addProperty("type", "4");
        message.addProperty("content", "今日有1条跟进计划待完成");
        message.addProperty("addtime", Store.now());
        message.addProperty("read", "1");
        message.addProperty("pid", "");
        server.store.insert("messages", message);
        controller.pause().resume();
        settle();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_me_red).getVisibility());
        assertEquals("1", text(mine, R.id.tv_me_red));
    }

    @Test
    public void clearCacheThenLogOut() throws Exception {
        MainActivity main = openMine("13800000002");
        View mine = mineView(main);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.tmp");
        // A real file in the cache directory shows that the clear deletes files and does not only
        // reset the size label.
        assertTrue(cached.createNewFile());
        click(mine.findViewById(R.id.rl_empty));
        assertEquals("清除成功", toast());
        assertEquals("0M", text(mine, R.id.cach));
        assertFalse(cached.exists());

        // Logging out needs the dialog confirmed. It then clears the stored login, starts
        // LoginActivity and finishes the main screen.
        click(mine.findViewById(R.id.rl_quit));
        clickInDialog("确定");
        assertEquals("退出登录成功", toast());
        assertNull(LocalDataManager.getInstance().getLoginInfo());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
