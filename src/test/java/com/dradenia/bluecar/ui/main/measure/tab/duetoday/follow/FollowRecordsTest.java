/*
 * Drives the follow-up record screens end to end under Robolectric and checks what they write to
 * the server's store. Each test logs in as a given user and opens a screen, either through that
 * screen's own createIntent or by tapping the newest record on the client's follow-up page. It
 * then fills fields through popups, the date dialog and text views, submits, and reads store rows
 * to see what was saved. Tests that reopen a saved record start the intent captured by
 * tapNewestRecord. This runs the update path on the same rows the first half of the test wrote.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.details.DetailsActivity;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.details.NeedWriteActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer.CustomerToToreActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer.detail.DetailsTwoActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.MicroLetterToFollowUpActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.call.CallActivity;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.customer.CustomerDemandActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import host.Settle;
import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.str;

/** The record screens a client's follow-up page opens, against the server stand-in. */
public class FollowRecordsTest extends AppTestCase {

    /**
     * Returns only the activity, for tests that just read and click. start is used instead when
     * the lifecycle must be driven later, as lookAwayAndBack does.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return start(cls, intent).get();
    }

    /**
     * setup() takes the activity through create, start and resume. settle() is called before
     * returning, so callers never read a screen that is still taking in its first load.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return screen;
    }

    /** Looks at the client's 基本信息 and comes back to the record. */
    private static void lookAwayAndBack(ActivityController<?> screen) {
        // Opening the information screen and then running pause, stop, restart, start and resume
        // copies the order Android uses when a covering activity closes. Tests type text before
        // this and assert it is what gets saved afterwards.
        click(screen.get().findViewById(R.id.ll_essential_information));
        screen.pause().stop().restart().start().resume();
        settle();
    }

    /**
     * Sets the text directly, without key events. setText still notifies any TextWatcher attached
     * to the view.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the row or button showing this text in the popup opened last. */
    private static void pick(String text) {
        // Only the latest popup window is searched, so pick must come right after the click that
        // opened that popup.
        View found = withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        click(found);
    }

    private static void confirmDate() {
        // Accepts the value the picker dialog already holds rather than choosing one, so tests
        // read the resulting text back to compare with the store.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Opens the client's follow-up page, checks the title of its newest record and taps it: the intent it starts. */
    private static Intent tapNewestRecord(String clientId, String fId, String title) {
        // Fresco is initialized before the page opens, as FollowUpActivityTest also does in its
        // @Before.
        Fresco.initialize(RuntimeEnvironment.getApplication());
        FollowUpActivity page = open(FollowUpActivity.class,
                FollowUpActivity.createIntent(RuntimeEnvironment.getApplication(), clientId, fId, "", "今日"));
        // The outer recycler has one row per record, and each row wraps an inner recycler of one
        // row. Child 0 of both is the newest record.
        View record = ((RecyclerView) ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(0)
                .findViewById(R.id.recyclerViews)).getChildAt(0);
        // Checking the title first makes sure the returned intent belongs to the expected kind of
        // record.
        assertEquals(title, ((TextView) record.findViewById(R.id.tv_title)).getText().toString());
        click(record.findViewById(R.id.list));
        // The intent the tap fired is returned, not a running activity, so callers start it with
        // the screen class they expect.
        return nextStarted(page);
    }

    private JsonObject row(String table, String id) {
        // Reads the row as it is now in the server's store, so asserts see exactly what a submit
        // wrote.
        return server.store.find(table, "id", id);
    }

    private static int shownRes(Activity activity, int id) {
        // Gives the resource id an image view's drawable was created from, which lets tests tell
        // the ticked icon from the unticked one.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void visitToTheStoreIsViewedEditedAndSaved() {
        loginAs("13800000002");
        // 冯涛's newest record is today's visit 6.
        CustomerToToreActivity activity = open(CustomerToToreActivity.class, tapNewestRecord("5", "6", "客户到店"));
        // The arrival time must equal the visit row's stored starttime, whatever time the store
        // holds.
        assertEquals(str(row("visits", "6"), "starttime"), text(activity, R.id.tvArriveTime));
        assertEquals("宝马X3", text(activity, R.id.et_intentional_vehicle));
        assertEquals(activity.getString(R.string.followup_text_level_C), text(activity, R.id.tvDengJi));
        assertEquals("电话跟进", text(activity, R.id.etNextMode));
        assertEquals("告知近期优惠活动", text(activity, R.id.tvCeLue));

        click(activity.findViewById(R.id.ll_essential_information));
        Intent page2 = nextStarted(activity);
        assertEquals(DetailsActivity.class.getName(), page2.getComponent().getClassName());
        assertEquals("5", page2.getStringExtra("client_id"));
        click(activity.findViewById(R.id.ll_customer_demand));
        Intent page3 = nextStarted(activity);
        assertEquals(NeedWriteActivity.class.getName(), page3.getComponent().getClassName());
        assertEquals("6", page3.getStringExtra("vid"));

        // Each choice goes through its popup: level, then vehicle, then strategy. The next-time
        // text is read right after the level pick, because the saved follow-up's f_time must match
        // exactly what the screen shows.
        click(activity.findViewById(R.id.llDengJi));
        pick("H");
        String nextTime = text(activity, R.id.etNextTime);
        click(activity.findViewById(R.id.et_intentional_vehicle));
        pick("宝马5系");
        click(activity.findViewById(R.id.llCeLue));
        pick("邀约到店试驾");
        type(activity, R.id.etBenZhu, "再次到店，改看5系");
        // One submit is expected to update three tables: the visit row, its follow-up row and the
        // client row.
        click(activity.findViewById(R.id.tv_success));

        assertEquals("修改成功", toast());
        assertTrue(activity.isFinishing());
        // Picking H is expected to store level 2 on both the visit and the client.
        assertEquals("2", str(row("visits", "6"), "level"));
        assertEquals("再次到店，改看5系", str(row("visits", "6"), "f_content"));
        assertEquals(nextTime, str(row("followups", "6"), "f_time"));
        assertEquals("邀约到店试驾", str(row("followups", "6"), "f_ftcontent"));
        assertEquals("12", str(row("clients", "5"), "cdid"));
        assertEquals("2", str(row("clients", "5"), "level"));
    }

    @Test
    public void weChatFollowUpIsWrittenWithImagesThenViewedAndUpdated() throws Exception {
        loginAs("13800000002");
        // As the follow-up page's WeChat button opens it for client 吴敏, whose WeChat task is 4.
        MicroLetterToFollowUpActivity activity = open(MicroLetterToFollowUpActivity.class, MicroLetterToFollowUpActivity
                .createIntent(RuntimeEnvironment.getApplication(), "4", null, "2", "1", "", "", ""));
        // The return date is whatever the accepted picker produced. It is read back so the saved
        // f_wxtime can be compared with it.
        click(activity.findViewById(R.id.tv_return_date));
        confirmDate();
        String returnDate = text(activity, R.id.tv_return_date);
        click(activity.findViewById(R.id.llJieDaiResult));
        pick("未定");
        // After 未定 is chosen the level already reads H, so this test never opens a level popup.
        assertEquals("H", text(activity, R.id.tvLevel));
        click(activity.findViewById(R.id.tv_telephone_follow_up));
        pick("微信跟进");
        click(activity.findViewById(R.id.ll_f_ftcontent));
        pick("确认交车时间");
        type(activity, R.id.etBenZhu, "发了交车流程说明");

        // ivAdd starts the image selector for a result. The selector never runs here, so the test
        // answers the request itself with two files it writes into the cache directory.
        click(activity.findViewById(R.id.ivAdd));
        Intent selector = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(activity.getCacheDir(), name);
            // Three bytes are enough content, since the screen only needs files that exist to
            // count and send.
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            picked.add(file.getAbsolutePath());
        }
        // receiveResult hands the paths to the activity as the selector's result would. settle
        // then lets the photo count update to 2张.
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, picked));
        settle();
        assertEquals("2张", text(activity, R.id.tvPhotoNumber));
        click(activity.findViewById(R.id.tvSuccess));
        assertTrue(activity.isFinishing());

        JsonObject written = row("followups", "4");
        // Task row 4 is expected to get status 1, level 2, the picked date and two image entries
        // joined by commas. Its f_id2 points at the next follow-up row that the same submit
        // created, which carries the strategy and type 2.
        assertEquals("1", str(written, "f_status"));
        assertEquals("2", str(written, "f_level"));
        assertEquals(returnDate, str(written, "f_wxtime"));
        assertEquals(2, str(written, "f_wximg").split(",").length);
        JsonObject next = row("followups", str(written, "f_id2"));
        assertEquals("确认交车时间", str(next, "f_ftcontent"));
        assertEquals("2", str(next, "f_type"));

        // It heads the client's records, and is opened again from there to update it.
        ActivityController<MicroLetterToFollowUpActivity> saved =
                start(MicroLetterToFollowUpActivity.class, tapNewestRecord("2", str(next, "id"), "微信回访"));
        activity = saved.get();
        assertEquals("未定", text(activity, R.id.tv_reception_of_the_results));
        assertEquals("发了交车流程说明", text(activity, R.id.etBenZhu));
        assertEquals("2张", text(activity, R.id.tvPhotoNumber));
        assertEquals(str(next, "f_time"), text(activity, R.id.et_follow_up_time));
        type(activity, R.id.etBenZhu, "客户已确认交车流程");
        // The typed note must survive leaving and returning. The update lands on task row 4, not
        // on the new row whose id opened the screen.
        lookAwayAndBack(saved);
        click(activity.findViewById(R.id.tvSuccess));
        assertEquals("修改成功", toast());
        assertEquals("客户已确认交车流程", str(row("followups", "4"), "f_content"));
    }

    @Test
    public void phoneFollowUpIsWrittenWithItsRecordingPlayedThenUpdated() {
        loginAs("13800000003");
        // The recording is registered as 360000 ms long with no preparation delay, which is why
        // its length reads 06:00 (360 s is 6 minutes).
        String recording = server.fileUrl("seed/rec07.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(360000, 0));
        // As the follow-up page's call button opens it for 陈静, whose call (task 7) was placed today.
        CallActivity activity = open(CallActivity.class, CallActivity.createIntent(
                RuntimeEnvironment.getApplication(), "7", null, "6", "1", "", "", ""));
        assertEquals(str(row("followups", "7"), "f_mstarttime"), text(activity, R.id.tv_return_date));
        assertEquals("06:00", text(activity, R.id.tv_time));
        ImageView anim = activity.findViewById(R.id.audio_anim);
        // Tapping the icon starts playback, and while it plays the icon holds an
        // AnimationDrawable.
        click(anim);
        assertTrue(anim.getDrawable() instanceof android.graphics.drawable.AnimationDrawable);
        // Seven minutes is longer than the 6:00 recording, so afterwards the icon is expected back
        // on the static R.drawable.shouji.
        Settle.pass(Duration.ofMinutes(7));
        assertEquals(R.drawable.shouji, shownRes(activity, R.id.audio_anim));

        click(activity.findViewById(R.id.llJieDaiResult));
        pick("未定");
        click(activity.findViewById(R.id.llLevel));
        // Picking A is expected to store f_level 3, and on reopening the screen shows the A level
        // string again.
        pick("A");
        click(activity.findViewById(R.id.tv_telephone_follow_up));
        pick("电话跟进");
        click(activity.findViewById(R.id.llCeLue));
        pick("告知近期优惠活动");
        type(activity, R.id.etBenZhu, "客户关注价格，周末再联系");
        click(activity.findViewById(R.id.tvSuccess));
        assertTrue(activity.isFinishing());

        JsonObject written = row("followups", "7");
        assertEquals("1", str(written, "f_status"));
        assertEquals("1", str(written, "f_type"));
        assertEquals("3", str(written, "f_level"));
        assertEquals("客户关注价格，周末再联系", str(written, "f_content"));
        // The strategy is stored on the next follow-up row that f_id2 names, not on task 7 itself.
        assertEquals("告知近期优惠活动", str(row("followups", str(written, "f_id2")), "f_ftcontent"));

        // The screen is opened through the record of the new row, yet the update is expected on
        // row 7, as the last assert checks.
        ActivityController<CallActivity> saved = start(CallActivity.class, tapNewestRecord("6", str(written, "f_id2"), "电话回访"));
        activity = saved.get();
        assertEquals("未定", text(activity, R.id.tv_reception_of_the_results));
        assertEquals(activity.getString(R.string.followup_text_level_A), text(activity, R.id.tvLevel));
        type(activity, R.id.etBenZhu, "已约周六到店");
        lookAwayAndBack(saved);
        click(activity.findViewById(R.id.tvSuccess));
        assertEquals("修改成功", toast());
        assertEquals("已约周六到店", str(row("followups", "7"), "f_content"));
    }

    @Test
    public void savedWeChatFollowUpOpensItsFollowUpTimePicker() {
        loginAs("13800000002");
        // 周杰's saved WeChat follow-up 1, opened from his records to update it.
        MicroLetterToFollowUpActivity activity = open(MicroLetterToFollowUpActivity.class, MicroLetterToFollowUpActivity
                .createIntent(RuntimeEnvironment.getApplication(), "1", null, "1", "1", "updata", "", ""));
        // In update mode, with "updata", tapping the follow-up time opens a dialog titled 请选择时间.
        // In incompleteFollowUpsAreRefused, where the level argument is null, the same tap only
        // toasts.
        click(activity.findViewById(R.id.et_follow_up_time));
        assertEquals("请选择时间", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void phoneFollowUpEndingInDefeatKeepsItsNote() {
        loginAs("13800000003");
        CallActivity activity = open(CallActivity.class, CallActivity.createIntent(
                RuntimeEnvironment.getApplication(), "7", null, "6", "1", "", "", ""));
        click(activity.findViewById(R.id.llJieDaiResult));
        // After 战败 the test fills the rival car, model, store, reason and defeat note. Only the
        // note is checked, and it is expected as f_content of row 7.
        pick("战败");
        type(activity, R.id.etCarName, "奥迪");
        type(activity, R.id.etMode, "A4L");
        type(activity, R.id.etStoreName, "城西奥迪4S店");
        type(activity, R.id.etReason, "对方优惠更多");
        type(activity, R.id.etZhanBaiBenZhu, "客户已在别家订车");
        click(activity.findViewById(R.id.tvSuccess));
        assertTrue(activity.isFinishing());
        assertEquals("客户已在别家订车", str(row("followups", "7"), "f_content"));
    }

    @Test
    public void receptionDataAndBuyingNeedsShowTheClient() {
        loginAs("13800000002");
        DetailsTwoActivity details = open(DetailsTwoActivity.class,
                DetailsTwoActivity.createIntent(RuntimeEnvironment.getApplication(), "1", "1"));
        assertEquals("周杰", text(details, R.id.etName));
        assertEquals("13900000001", text(details, R.id.etPhone));
        assertEquals("李顾问", text(details, R.id.tvGuKe));
        // ivMan showing R.drawable.xuanze means the male option is the ticked one.
        assertEquals(R.drawable.xuanze, shownRes(details, R.id.ivMan));

        // 周杰 takes a loan (financial 1) and trades nothing in (replacement 2).
        CustomerDemandActivity demand = open(CustomerDemandActivity.class,
                CustomerDemandActivity.createIntent(RuntimeEnvironment.getApplication(), "1", "1"));
        assertEquals("宝马3系", text(demand, R.id.et_intention_cartype));
        assertEquals("矿石白", text(demand, R.id.et_intention_carcolor));
        // Both replacement icons are checked, so the test sees that exactly one side of that
        // choice is ticked.
        assertEquals(R.drawable.xuanze, shownRes(demand, R.id.iv_financial));
        assertEquals(R.drawable.xuanze, shownRes(demand, R.id.iv_replacement_two));
        assertEquals(R.drawable.buxuanze, shownRes(demand, R.id.iv_replacement));

        // Pulled again while the network is down: the spinner stops, the user is told, the client stays.
        server.stop();
        SwipeRefreshLayout spinner = details.findViewById(R.id.mSwipeRefreshLayout);
        spinner.setRefreshing(true);
        details.onRefresh();
        settle();
        // The failure path must stop the spinner and toast, while the views keep what the first
        // load filled in.
        assertFalse(spinner.isRefreshing());
        assertNotNull(toast());
        assertEquals("周杰", text(details, R.id.etName));
    }

    @Test
    public void incompleteFollowUpsAreRefused() {
        String token = loginAs("13800000002").getToken();
        MicroLetterToFollowUpActivity activity = open(MicroLetterToFollowUpActivity.class, MicroLetterToFollowUpActivity
                .createIntent(RuntimeEnvironment.getApplication(), "4", null, null, "1", "", "", ""));
        // With a null level argument, tapping the follow-up time only toasts 请选择等级, and the
        // essential-information row toasts 信息不全 instead of opening a screen.
        click(activity.findViewById(R.id.et_follow_up_time));
        assertEquals("请选择等级", toast());
        click(activity.findViewById(R.id.ll_essential_information));
        assertEquals("信息不全", toast());

        // The stand-in refuses a follow-up of a stale login.
        server.store.table("tokens").remove(server.store.find("tokens", "token", token));
        // A fresh screen with level 2 is opened so the submit gets past the level checks above and
        // reaches the server.
        activity = open(MicroLetterToFollowUpActivity.class, MicroLetterToFollowUpActivity
                .createIntent(RuntimeEnvironment.getApplication(), "4", null, "2", "1", "", "", ""));
        click(activity.findViewById(R.id.llJieDaiResult));
        pick("交车");
        click(activity.findViewById(R.id.tvSuccess));
        assertEquals("登录已过期，请重新登录", toast());
        assertEquals("0", str(row("followups", "4"), "f_status"));
    }
}
