/*
 * Tests for reception page 2 and the two screens it opens. They check that the client data and
 * photos end up in the clients, visits and captures tables. The @Before step creates a walk-in
 * visit through the page 1 API, so each test starts from a visit id. The helpers build each
 * activity from the intent that was started. A YunImgActivity result (code 2 on success) is handed
 * back to its caller with receiveResult, much as Android would deliver it. Positions in the camera
 * grid are the seeded captures, newest first.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.example.peng_mvp_library.net.RxService;
import com.example.xu_library.api.ActiveReceptionApi;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.str;

/** Reception page 2: the client's data, and the photos from the shop's camera cloud. */
public class DetailsActivityTest extends AppTestCase {
    private String vid;

    /** Page 1 of a walk-in received from the home tab's 接待 (no client yet). */
    @Before
    public void receiveWalkIn() {
        String token = loginAs("13800000002").getToken();
        // This is called blocking with first(), and the result is the new visit's id. It is the
        // same positional call FollowActivityTest makes for its walk-in.
        vid = RxService.createApi(ActiveReceptionApi.class).reception_page1("1", null, token, "1", "", "2", "1", "2",
                "1", "2", "2").toBlocking().first().getResult();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass changes the given intent in place and returns it, so the intent handed in is
        // the one the activity is built from.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        settle();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Settling after setText lets text listeners finish, such as the lookup in
        // aKnownNumberIsLookedUp that fills the name and address.
        settle();
    }

    /** A soft keyboard covers the lower half of the screen, as while typing. */
    private static void keyboardUp(Activity activity) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(activity.getWindow().getDecorView().getHeight() / 2);
    }

    /** Picks the photos at these places in the camera cloud opened by intent, returning the picker's result. */
    private static Intent pick(Intent intent, int... positions) {
        YunImgActivity cloud = open(YunImgActivity.class, intent);
        RecyclerView grid = cloud.findViewById(R.id.recyclerView);
        for (int position : positions) {
            click(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ck));
        }
        click(cloud.findViewById(R.id.tvFinish));
        // The picker's finish button returns code 2, the same code pickVia feeds back to the
        // caller.
        assertEquals(2, shadowOf(cloud).getResultCode());
        return shadowOf(cloud).getResultIntent();
    }

    /** Taps a view, opens the picker it starts, picks there and hands the result back. */
    private static void pickVia(Activity caller, View view, int... positions) {
        click(view);
        Intent request = nextStarted(caller);
        // The started intent is passed back as the request, with the picker's result, so the
        // caller handles it as its own activity result.
        shadowOf(caller).receiveResult(request, 2, pick(request, positions));
        settle();
    }

    private static void pickCity(int province, int city) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content holds two ListViews side by side: province first, city second. The
        // loop clicks them in that order, so a province is chosen before its city.
        ViewGroup lists = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 2; i++) {
            ListView list = (ListView) lists.getChildAt(i);
            int row = i == 0 ? province : city;
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        settle();
    }

    @Test
    public void clientDataIsSavedWithTheVisit() {
        DetailsActivity page = open(DetailsActivity.class, new Intent().putExtra("vid", vid));
        click(page.findViewById(R.id.tvNext));
        // The checks come in this order: photo, sex, county, marriage, children.
        assertEquals("请选择图片", toast());
        // The camera cloud, newest first: position 3 is the walk-in pushed to me at 10:05 (person 12).
        pickVia(page, page.findViewById(R.id.ivAdd), 3);
        // Picking position 3 alone shows a count of one photo.
        assertEquals("1张", text(page, R.id.tvPhotoNumber));
        click(page.findViewById(R.id.tvNext));
        assertEquals("请选择性别", toast());

        keyboardUp(page);
        type(page, R.id.etPhone, "13912345678");
        // A number that belongs to no seeded client stays as typed, and no lookup fills the form.
        assertEquals("13912345678", text(page, R.id.etPhone));
        type(page, R.id.etName, "王五");
        click(page.findViewById(R.id.llMan));
        click(page.findViewById(R.id.tvNext));
        assertEquals("所在县区不能为空", toast());
        click(page.findViewById(R.id.etAdress));
        pickCity(1, 1);
        // Province row 1 and city row 1 give this label; it is saved as area 22.
        assertEquals("上海市-徐汇区", text(page, R.id.etAdress));
        click(page.findViewById(R.id.tvNext));
        assertEquals("请选择婚否", toast());
        click(page.findViewById(R.id.llYes));
        click(page.findViewById(R.id.tvNext));
        assertEquals("请选择子女", toast());
        // Client 12 still has no addtime, so none of the refused submits saved the client.
        assertEquals("", str(server.store.find("clients", "id", "12"), "addtime"));
        click(page.findViewById(R.id.llNo1));
        type(page, R.id.etSource, "朋友介绍");
        type(page, R.id.etWork, "教师");
        click(page.findViewById(R.id.tvNext));

        JsonObject client = server.store.find("clients", "id", "12");
        // The client keeps the photo's person id, 12. Sex 1 comes from llMan, marry 1 from llYes,
        // child 2 from llNo1, and the uid is the advisor's, 2.
        assertEquals("王五 1 13912345678 22 1 2 朋友介绍 教师 2", String.join(" ", str(client, "name"), str(client, "sex"),
                str(client, "phone"), str(client, "area"), str(client, "marry"), str(client, "child"),
                str(client, "source"), str(client, "job"), str(client, "uid")));
        JsonObject visit = server.store.find("visits", "id", vid);
        // The visit is now filed under client 12, with stay set to 1.
        assertEquals("12 1", str(visit, "client_id") + " " + str(visit, "stay"));
        // The picked capture, 13, is tied to this visit.
        assertEquals(vid, str(server.store.find("captures", "id", "13"), "vid"));
        Intent next = nextStarted(page);
        assertEquals(NeedWriteActivity.class.getName(), next.getComponent().getClassName());
        // Page 3 gets the client id as yunId, along with the same vid.
        assertEquals("12", next.getStringExtra("yunId"));
        assertEquals(vid, next.getStringExtra("vid"));
    }

    @Test
    public void aKnownNumberIsLookedUp() {
        // A returning client's number brings up their record, which the walk-in's visit is then filed under.
        DetailsActivity page = open(DetailsActivity.class, new Intent().putExtra("vid", vid));
        keyboardUp(page);
        type(page, R.id.etPhone, "13900000001");
        assertEquals("周杰", text(page, R.id.etName));
        // This address comes from the stored record, so it uses spaced hyphens, unlike the label
        // the city picker builds.
        assertEquals("北京市 - 朝阳区", text(page, R.id.etAdress));
        click(page.findViewById(R.id.tvNext));
        assertEquals("1", str(server.store.find("visits", "id", vid), "client_id"));

        // Editing a client (from a follow-up record): another client's number is refused and the old one restored.
        page = open(DetailsActivity.class, new Intent().putExtra("vid", "").putExtra("client_id", "2")
                .putExtra("sid", "1").putExtra("type", "1"));
        keyboardUp(page);
        type(page, R.id.etPhone, "13900000001");
        assertEquals("此手机号已被占用", toast());
        // The refused number is replaced by client 2's own number.
        assertEquals("13900000002", text(page, R.id.etPhone));
    }

    @Test
    public void theCloudReturnsWhatIsTickedInStep() {
        // Grid places: 0 person 13 (11:20), 4 and 6 both person 14 (09:15 and yesterday 16:40).
        Intent single = new Intent().putExtra("more", "1");
        YunImgActivity cloud = open(YunImgActivity.class, single);
        RecyclerView grid = cloud.findViewById(R.id.recyclerView);
        click(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ck));
        click(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ck));
        // A second tap on the same box unticks it, so the single-photo limit is never reached and
        // no toast appears.
        assertNull(toast());
        // pick opens a fresh picker on the same intent; ticking position 0 returns person 13.
        assertEquals(Arrays.asList("13"), pick(single, 0).getStringArrayListExtra("addId"));

        Intent more = new Intent().putExtra("more", "2");
        cloud = open(YunImgActivity.class, more);
        grid = cloud.findViewById(R.id.recyclerView);
        click(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ck));
        // The refresh drops the earlier tick on 4, so only position 0, person 13, comes back.
        refresh(cloud.findViewById(R.id.ptrFragmentLayout));
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ck));
        click(cloud.findViewById(R.id.tvFinish));
        assertEquals(Arrays.asList("13"), shadowOf(cloud).getResultIntent().getStringArrayListExtra("addId"));

        // Tick 4, then 6, then 0, then 4 again, which unticks it. That leaves 6 (person 14) and 0
        // (person 13), returned in tick order. Person 14 stays in the list even though 4 was
        // unticked, because 6 is also person 14.
        Intent chosen = pick(more, 4, 6, 0, 4);
        assertEquals(Arrays.asList("/uploads/seed/cam16_s.jpg", "/uploads/seed/cam14_s.jpg"),
                chosen.getStringArrayListExtra("img"));
        assertEquals(Arrays.asList("14", "13"), chosen.getStringArrayListExtra("addId"));
    }

    @Test
    public void photosChosenFromTheCameraCloudComeBackToPage2() {
        DetailsActivity page = open(DetailsActivity.class, new Intent().putExtra("vid", vid));
        // Two photos: persons 13 (11:20) and 12 (10:05).
        pickVia(page, page.findViewById(R.id.ivAdd), 0, 3);
        assertEquals("2张", text(page, R.id.tvPhotoNumber));

        // The request is kept, so InfoActivity's result can later be handed back to page 2.
        click(page.findViewById(R.id.llPhotoNumber));
        Intent request = nextStarted(page);
        InfoActivity info = open(InfoActivity.class, request);
        // A new main photo, one only: person 14's (09:15).
        click(info.findViewById(R.id.btnChange));
        Intent single = nextStarted(info);
        assertEquals("1", single.getStringExtra("more"));
        YunImgActivity cloud = open(YunImgActivity.class, single);
        RecyclerView grid = cloud.findViewById(R.id.recyclerView);
        click(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ck));
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ck));
        // In single mode a second tick is refused with a toast, and only position 4 stays chosen.
        assertEquals("主要客户只能选1张", toast());
        click(cloud.findViewById(R.id.tvFinish));
        shadowOf(info).receiveResult(single, 2, shadowOf(cloud).getResultIntent());

        // Delete the other photo, back out of the cloud once, then add person 12's (10:05).
        RecyclerView others = info.findViewById(R.id.recyclerView);
        // After tvDel, the first row's ivDelete removes one of the two other photos. Tapping the
        // image of the row left opens the picker in multiple mode.
        click(info.findViewById(R.id.tvDel));
        click(others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete));
        click(others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img));
        Intent more = nextStarted(info);
        cloud = open(YunImgActivity.class, more);
        click(((RecyclerView) cloud.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.ck));
        click(cloud.findViewById(R.id.ivBack));
        // Leaving the picker through ivBack hands back whatever code and intent it holds, and the
        // list still has one item.
        shadowOf(info).receiveResult(more, shadowOf(cloud).getResultCode(), shadowOf(cloud).getResultIntent());
        assertEquals(1, others.getAdapter().getItemCount());
        // Through that row, position 3 (person 12) is picked as the other photo.
        pickVia(info, others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img), 3);

        click(info.findViewById(R.id.ivBack));
        Intent chosen = shadowOf(info).getResultIntent();
        // Backing out of InfoActivity returns the main person first (14), then the other (12).
        assertEquals(Arrays.asList("14", "12"), chosen.getStringArrayListExtra("addId"));
        shadowOf(page).receiveResult(request, shadowOf(info).getResultCode(), chosen);
        settle();
        // Two photos are still shown: the new main one and the re-added one.
        assertEquals("2张", text(page, R.id.tvPhotoNumber));

        // Saved: the client is the main photo's person, and the other photo's person is merged into them.
        for (int id : new int[]{R.id.llMan, R.id.llYes, R.id.llNo1, R.id.tvNext}) {
            click(page.findViewById(id));
        }
        // The client saved is person 14, the main photo's. Person 12's photo moves into its
        // photo_arr, and client 12 is deleted.
        JsonObject client = server.store.find("clients", "id", "14");
        assertEquals("/uploads/seed/cam15_s.jpg", str(client, "photo"));
        assertEquals("/uploads/seed/cam13_s.jpg", str(client.getAsJsonArray("photo_arr").get(1).getAsJsonObject(), "smallimageurl"));
        assertNull(server.store.find("clients", "id", "12"));
        assertEquals("14", str(server.store.find("captures", "id", "13"), "client_id"));
    }
}
