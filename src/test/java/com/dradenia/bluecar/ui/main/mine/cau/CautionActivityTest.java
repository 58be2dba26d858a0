/*
 * Exercises the message centre that a supervisor opens from the mine tab. It covers the unread
 * badge, message rows whose action button depends on the message type, approving a transfer
 * request, refusing one that is already handled, and the add button of a phone follow-up message.
 * One message is inserted into the store before login, so the list holds three rows. Approval is
 * checked only through the store: the client, its follow-up and its appointment move to uid 2, and
 * message 10 tells the applicant.
 */
package com.dradenia.bluecar.ui.main.mine.cau;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.call.CallActivity;
import com.dradenia.bluecar.ui.main.mine.MineTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

public class CautionActivityTest extends MineTestCase {

    @Test
    public void approveTheTappedTransferAndAddACallRecord() {
        // A phone follow-up message drawn after the transfer request.
        JsonObject call = new JsonObject();
        call.addProperty("uid", "1");
        call.addProperty("type", "5");
        call.addProperty("content", "您与客户 陈静 的通话已结束，请添加跟进记录");
        call.addProperty("addtime", "2000-01-01 09:37:00");
        call.addProperty("read", "1");
        // pid links the message to its subject; the 添加 button later passes this value on as the
        // f_id extra "7".
        call.addProperty("pid", "7");
        server.store.insert("messages", call);
        MainActivity main = openMine("13800000001");
        // The mine tab's badge is expected to read 3 before the centre is ever opened.
        assertEquals("3", text(mineView(main), R.id.tv_me_red));
        click(mineView(main).findViewById(R.id.rl_caution));
        CautionActivity caution = follow(main);

        List<View> rows = rows((RecyclerView) caution.findViewById(R.id.recyclerView));
        assertEquals(3, rows.size());
        assertEquals("到店消息", text(rows.get(0), R.id.tvTitle));
        // The arrival message row hides its action button but keeps its red dot visible, so the
        // dot and the button are shown or hidden separately.
        assertEquals(View.INVISIBLE, rows.get(0).findViewById(R.id.item_bt_examine).getVisibility());
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tv_me_red).getVisibility());
        assertEquals("申请转接消息", text(rows.get(1), R.id.tvTitle));
        assertEquals("李顾问 申请转接客户 蒋磊", text(rows.get(1), R.id.tvContent));
        assertEquals("电话跟进消息", text(rows.get(2), R.id.tvTitle));
        assertEquals("添加", text(rows.get(2), R.id.item_bt_examine));
        // Opening the centre is expected to change the read field of seed message 4 to "2".
        assertEquals("2", Store.str(server.store.find("messages", "id", "4"), "read"));

        // The transfer row's action button opens a dialog with 同意 and 驳回 choices.
        click(rows.get(1).findViewById(R.id.item_bt_examine));
        clickInDialog("同意");
        assertEquals("ok", toast());
        assertFalse(getLatestDialog().isShowing());
        assertEquals("2", Store.str(server.store.find("clients", "id", "9"), "uid"));
        assertEquals("2", Store.str(server.store.find("followups", "id", "12"), "f_uid"));
        assertEquals("2", Store.str(server.store.find("appointments", "id", "5"), "uid"));
        assertEquals("您申请转接的客户 蒋磊 已通过", Store.str(server.store.find("messages", "id", "10"), "content"));

        // The rows are looked up again instead of reusing the old list. Answering the same request
        // a second time, this time with 驳回, only gets the already-handled toast.
        click(rows(caution.findViewById(R.id.recyclerView)).get(1).findViewById(R.id.item_bt_examine));
        clickInDialog("驳回");
        assertEquals("该申请已处理", toast());

        // For a phone follow-up message the button starts CallActivity, passing the message's pid
        // as f_id and type "1".
        click(rows(caution.findViewById(R.id.recyclerView)).get(2).findViewById(R.id.item_bt_examine));
        Intent add = nextStarted(caution);
        assertEquals(CallActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("7", add.getStringExtra("f_id"));
        assertEquals("1", add.getStringExtra("type"));
    }
}
