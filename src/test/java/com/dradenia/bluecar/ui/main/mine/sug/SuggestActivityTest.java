/*
 * Checks the opinion form: an empty submit shows 请输入意见 and keeps the screen open, while a filled
 * submit shows 提交成功, finishes the screen and stores the text under uid "3".
 */
package com.dradenia.bluecar.ui.main.mine.sug;

import android.widget.EditText;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.mine.MineTestCase;

import org.junit.Test;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SuggestActivityTest extends MineTestCase {

    @Test
    public void sendAnOpinionButNotAnEmptyOne() {
        MainActivity main = openMine("13800000003");
        click(mineView(main).findViewById(R.id.rl_suggest));
        SuggestActivity suggest = follow(main);
        click(suggest.findViewById(R.id.bt_commit));
        assertEquals("请输入意见", toast());
        assertFalse(suggest.isFinishing());

        ((EditText) suggest.findViewById(R.id.et_opinion)).setText("排班页面希望显示休假顾问");
        click(suggest.findViewById(R.id.bt_commit));
        assertEquals("提交成功", toast());
        assertTrue(suggest.isFinishing());
        assertEquals("3", Store.str(server.store.find("opinions", "content", "排班页面希望显示休假顾问"), "uid"));
    }
}
