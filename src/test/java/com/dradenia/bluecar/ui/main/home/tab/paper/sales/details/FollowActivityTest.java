/*
 * Tests for reception page 4. FollowActivity is opened the way page 3 opens it: the client as
 * yunId, the visit, an optional arrival time, and the phone page 2 kept. The test picks an outcome
 * from the llJieDai popup and fills the fields named by each refused save, in order, until the
 * save goes through. Checks then read visits, followups, clients, incars, appointments, users,
 * transfers and messages. Finished saves go on to MainActivity, except a transfer, which waits for
 * its confirm dialog. Popup lists are picked with NeedWriteActivityTest.pickFromPopup.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.example.peng_library.UserApis;
import com.example.peng_library.bean.FollowupDetailBean;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.DataHelper;
import com.example.xu_library.api.ActiveReceptionApi;
import com.example.xu_library.api.ReceptionApi;
import com.example.xu_library.bean.StayInFileBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.dradenia.bluecar.ui.main.home.tab.paper.sales.details.NeedWriteActivityTest.pickFromPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.str;

/** Reception page 4: the leave time and the outcome close the visit. */
public class FollowActivityTest extends AppTestCase {

    /** Page 4 as page 3 opens it (with the arrival time, if it came), after page 2 kept the client's phone. */
    private FollowActivity open(String client, String vid, String phone, String time) {
        // The phone is written to the app's stored values before the activity is built, as page 2
        // would leave it.
        DataHelper.setStringValue(RuntimeEnvironment.getApplication(), "phone", phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class)
                .putExtra("yunId", client).putExtra("vid", vid).putExtra("time", time);
        FollowActivity page = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
        settle();
        return page;
    }

    private static void outcome(FollowActivity page, int option) {
        click(page.findViewById(R.id.llJieDai));
        // The outcome's option is tapped inside the latest popup window, the one llJieDai just
        // opened.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option));
    }

    private static void save(FollowActivity page, String message) {
        click(page.findViewById(R.id.tvSave));
        assertEquals(message, toast());
    }

    @Test
    public void undecidedClosesTheVisitAndPlansTheNextFollowUp() {
        String token = loginAs("13800000003").getToken();
        server.store.find("visits", "id", "10").addProperty("stay", "1"); // page 2 filed 卫芳 with this visit
        FollowActivity page = open("8", "10", "13900000008", LocalDate.now() + " 11:05");
        click(page.findViewById(R.id.tvLeaveTime));
        // Accepting the dialog keeps the leave time it offers; it is read from the page and saved
        // with ":00" seconds added.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        String leave = text(page, R.id.tvLeaveTime);

        outcome(page, R.id.tvWeiDing);
        assertEquals("未定", text(page, R.id.tvJieDai));
        // Choosing 未定 presets the level to H.
        assertEquals("H", text(page, R.id.tvDengJi));
        save(page, "请选择下次跟进方式");
        click(page.findViewById(R.id.llDengJi));
        pickFromPopup(2);
        // Popup position 2 shows A, and the visit stores it as level 3.
        assertEquals("A", text(page, R.id.tvDengJi));
        // The next follow-up time is already filled; the shown value is the f_time expected in the
        // task.
        String next = text(page, R.id.etNextTime);
        click(page.findViewById(R.id.etNextMode));
        // Following up by phone is saved as f_type 1, and WeChat as 2 in the next test.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvPhone));
        save(page, "请选择跟进策略");
        click(page.findViewById(R.id.llCeLue));
        pickFromPopup(0);
        ((EditText) page.findViewById(R.id.etBenZhu)).setText("客户比较满意");
        click(page.findViewById(R.id.tvSave));

        JsonObject visit = server.store.find("visits", "id", "10");
        // Result 1 is 未定, and f_content is the note typed into etBenZhu.
        assertEquals(leave + ":00 1 3 客户比较满意", String.join(" ", str(visit, "endtime"), str(visit, "result"),
                str(visit, "level"), str(visit, "f_content")));
        JsonObject task = server.store.find("followups", "id", str(visit, "f_id"));
        // Strategy position 0 becomes f_ftcontent. The task starts with status 0 and is assigned
        // to the logged-in advisor, 3.
        assertEquals(next + " 1 邀约到店试驾 0 3", String.join(" ", str(task, "f_time"), str(task, "f_type"),
                str(task, "f_ftcontent"), str(task, "f_status"), str(task, "f_uid")));
        JsonObject client = server.store.find("clients", "id", "8");
        assertEquals("3 1", str(client, "level") + " " + str(client, "result"));
        // The save marks appointment 4 arrivals 2, and sets the advisor's working state from 5
        // back to 1.
        assertEquals("2", str(server.store.find("appointments", "id", "4"), "arrivals"));
        assertEquals("1", str(server.store.find("users", "id", "3"), "working"));
        assertEquals(MainActivity.class.getName(), nextStarted(page).getComponent().getClassName());

        // The visit is in today's 留档 list and first in the client's records.
        String day = LocalDate.now().toString();
        List<StayInFileBean.ResultBean> filed = RxService.createApi(ReceptionApi.class)
                .client_list(token, day + " 00:00:00", day + " 23:59:59", 1, "20").toBlocking().first().getResult();
        assertEquals("8", filed.get(0).getClient_id());
        FollowupDetailBean.ListBean.DataBean record = RxService.createApi(UserApis.class).details("8", "")
                .toBlocking().first().getResult().getList().get(0).getData();
        // The client's newest record matches the visit: all_type 3, result 1, level 3, and its
        // start time.
        assertEquals("3 1 3 " + str(visit, "starttime"), record.getAll_type() + " " + record.getResult() + " "
                + record.getLevel() + " " + record.getTime());
    }

    @Test
    public void orderAndDeliveryAskForTheirItems() {
        loginAs("13800000003");
        FollowActivity page = open("8", "10", "13900000008", LocalDate.now() + " 11:05");
        outcome(page, R.id.tvDingDan);
        // 订单 presets O, and unlike A it is stored as the letter itself, with result 2.
        assertEquals("O", text(page, R.id.tvDengJi2));
        save(page, "请选择下次跟进方式");
        click(page.findViewById(R.id.etDingDanNextMode));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvWeiXin));
        click(page.findViewById(R.id.tvSave));
        JsonObject visit = server.store.find("visits", "id", "10");
        assertEquals("2 O 2", str(visit, "result") + " " + str(visit, "level") + " "
                + str(server.store.find("followups", "id", str(visit, "f_id")), "f_type"));

        // The same visit is opened again and its outcome is changed to 交车.
        page = open("8", "10", "13900000008", LocalDate.now() + " 11:05");
        outcome(page, R.id.tvJiaoChe);
        // A delivery asks, in order, for the car model, color, price, ID number and frame number.
        save(page, "请选择车型");
        click(page.findViewById(R.id.etCheXing));
        pickFromPopup(2);
        save(page, "请选择车型颜色");
        ((EditText) page.findViewById(R.id.etColor)).setText("矿石白");
        save(page, "请填写价格");
        ((EditText) page.findViewById(R.id.etPrice)).setText("39.8");
        save(page, "请填写证件号");
        ((EditText) page.findViewById(R.id.etZhengJianHao)).setText("310101199001011234");
        save(page, "请填写车架号");
        ((EditText) page.findViewById(R.id.etCheJiaHao)).setText("LBVTY3109LSR00001");
        click(page.findViewById(R.id.llDengJi3));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvD));
        click(page.findViewById(R.id.llYes));
        click(page.findViewById(R.id.tvSave));
        JsonObject incar = server.store.find("incars", "id", str(visit, "ic_id"));
        // The incar row is linked through the visit's ic_id. The model comes from popup position
        // 2, ic_first 1 from llYes, and ic_uid from the advisor.
        assertEquals("宝马X3 矿石白 39.8 310101199001011234 LBVTY3109LSR00001 1 3", String.join(" ",
                str(incar, "ic_cartype"), str(incar, "ic_carcolor"), str(incar, "ic_carprice"), str(incar, "ic_carip"),
                str(incar, "ic_carid"), str(incar, "ic_first"), str(incar, "ic_uid")));
        assertEquals("3 D", str(visit, "result") + " " + str(visit, "level"));
    }

    @Test
    public void anOrderIsSavedWithoutAnOrderFollowUpTime() {
        loginAs("13800000003");
        // Removing the followup_times row with ft_status 6 checks that an order save does not
        // depend on it.
        server.store.delete("followup_times", server.store.find("followup_times", "ft_status", "6"));
        FollowActivity page = open("8", "10", "13900000008", LocalDate.now() + " 11:05");
        outcome(page, R.id.tvDingDan);
        click(page.findViewById(R.id.etDingDanNextMode));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvWeiXin));
        click(page.findViewById(R.id.tvSave));
        JsonObject visit = server.store.find("visits", "id", "10");
        assertEquals("2 O", str(visit, "result") + " " + str(visit, "level"));
    }

    @Test
    public void anotherAdvisorsClientGetsTheTransferRequest() {
        // 李顾问 receives 陈静 (client 6), who belongs to 张顾问.
        String token = loginAs("13800000002").getToken();
        // A fresh visit for this advisor is created through the page 1 API, so page 4 opens with
        // no phone and no arrival time.
        String vid = RxService.createApi(ActiveReceptionApi.class).reception_page1("1", null, token, "0", "", "2", "2",
                "2", "2", "2", "2").toBlocking().first().getResult();
        FollowActivity page = open("6", vid, "", "");
        click(page.findViewById(R.id.tvLeaveTime));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        outcome(page, R.id.tvWeiDing);
        click(page.findViewById(R.id.tvSave));
        // Saving does not move the client: client 6 still has uid 3 until the transfer is
        // confirmed.
        assertEquals("3", str(server.store.find("clients", "id", "6"), "uid"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> confirm = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(confirm, "确认", View.FIND_VIEWS_WITH_TEXT);
        // No page is started while the confirm dialog is open.
        assertNull(nextStarted(page));
        click(confirm.get(0));
        JsonObject transfer = server.store.rows("transfers").get(server.store.rows("transfers").size() - 1);
        // The newest transfer asks for client 6 to go from advisor 3 to advisor 2, with type 1.
        assertEquals("6 2 3 1", String.join(" ", str(transfer, "client_id"), str(transfer, "uid"),
                str(transfer, "from_uid"), str(transfer, "type")));
        // The message at index 1 of those with type 3 carries the transfer's id as pid.
        assertEquals(str(transfer, "id"), str(server.store.where("messages", "type", "3").get(1), "pid"));
        assertEquals(MainActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }
}
