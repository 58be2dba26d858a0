/*
 * Drives the buying-needs page for client 8 in visit 10 against the in-process server. Each field
 * is changed through the same popups, dialogs and taps a user would use. After the next button is
 * pressed, the test reads client 8 back from the server store, checks every saved field, and then
 * checks the intent that opens the follow-up page. The car and colour pickers both show their
 * choices as a list in the latest popup window, so pickFromPopup serves both.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.str;

/** Reception page 3: the client's buying needs. */
public class NeedWriteActivityTest extends AppTestCase {

    /**
     * Clicks the choice label of the row at that position in the most recent popup. The row must
     * already be laid out: findViewHolderForAdapterPosition returns null for a row that is not,
     * and this call would then throw a NullPointerException.
     */
    static void pickFromPopup(int position) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = content.findViewById(R.id.recyclerView);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvCeLue));
    }

    @Test
    public void buyingNeedsAreSaved() {
        // Signs in as the advisor whose account is user 3.
        loginAs("13800000003");
        // 卫芳 (client 8) is being received by 张顾问 in visit 10; page 2 passes these extras on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeedWriteActivity.class)
                .putExtra("yunId", "8").putExtra("vid", "10").putExtra("type", "");
        NeedWriteActivity page = Robolectric.buildActivity(NeedWriteActivity.class, intent).setup().get();
        settle();
        TextView car = page.findViewById(R.id.etCheXing);
        // Before any change, the car field already shows the model stored for the client.
        assertEquals("宝马X3", car.getText().toString());

        click(car);
        pickFromPopup(5);
        assertEquals("奔驰C级", car.getText().toString());
        click(page.findViewById(R.id.etColor));
        pickFromPopup(1);
        click(page.findViewById(R.id.etTime));
        // Accepts the date dialog's preselected choice. The buytime expected below is three months
        // from today, so that is what accepting the default saves.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        EditText budget = page.findViewById(R.id.etYuSuan);
        budget.setText("");
        // The field is typed one character at a time and keeps only two decimals, so the trailing
        // 8 is dropped and 35.67 is saved.
        for (char c : "35.678".toCharArray()) {
            budget.getText().append(c);
        }
        assertEquals("35.67", budget.getText().toString());
        // The llYes and llNo1 choices show up in the store below as financial 1 and replacement 2.
        click(page.findViewById(R.id.llYes));
        click(page.findViewById(R.id.llNo1));
        ((EditText) page.findViewById(R.id.etBenZhu)).setText("想要四驱");
        click(page.findViewById(R.id.tvNext));

        JsonObject client = server.store.find("clients", "id", "8");
        // A cdid of 31 is saved along with the chosen model, although no step sets it directly.
        assertEquals("奔驰C级 31 宝石青 35.67 1 2 想要四驱", String.join(" ", str(client, "intention_cartype"),
                str(client, "cdid"), str(client, "intention_carcolor"), str(client, "budget"), str(client, "financial"),
                str(client, "replacement"), str(client, "demand_content")));
        assertEquals(LocalDate.now().plusMonths(3).toString(), str(client, "buytime"));
        Intent next = nextStarted(page);
        assertEquals(FollowActivity.class.getName(), next.getComponent().getClassName());
        // The follow-up page receives the same client and visit ids, plus a time made of today's
        // date and a fixed 11:05.
        assertEquals("8 10 " + LocalDate.now() + " 11:05", String.join(" ", next.getStringExtra("yunId"),
                next.getStringExtra("vid"), next.getStringExtra("time")));
    }
}
