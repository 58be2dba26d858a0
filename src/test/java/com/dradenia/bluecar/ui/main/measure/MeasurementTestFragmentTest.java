package com.dradenia.bluecar.ui.main.measure;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.tab.search.SearchActivity;
import com.dradenia.bluecar.ui.main.measure.tab.all.AllFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the supervisor's sort-bar menu on the follow-up tab: opening client search, sending a
 * follow-up task for a car model, and sorting the list by car. Each menu choice opens a new popup,
 * so popup is called again after every click instead of reusing an old content view. The task is
 * checked through the toasts and the stored follow-up's time; the sort is checked through the rows
 * of the all-clients page.
 */
public class MeasurementTestFragmentTest extends FollowupsTestCase {

    /**
     * Returns the content view of the latest popup window the application has shown.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void supervisorSearchesSendsAFollowUpTaskAndSorts() {
        loginAs("13800000001");
        MeasurementTestFragment tab = MeasurementTestFragment.newInstance();
        AppCompatActivity activity = show(tab);
        // The supervisor's menu sits on the sort bar of the 全部 and 历史 tabs.
        ((TabLayout) activity.findViewById(R.id.TabLayout)).getTabAt(1).select();
        settle();
        View menu = activity.findViewById(R.id.rl_rank);

        click(menu);
        click(popup().findViewById(R.id.ll_ke_hu));
        assertEquals(SearchActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        click(menu);
        click(popup().findViewById(R.id.ll_xia_fa));
        ListView brands = popup().findViewById(R.id.rvAllCar);
        ListView models = popup().findViewById(R.id.rvCar);
        // Choosing the last brand only raises a toast that it has no models. The first entry of
        // the model list is then chosen, and the task below goes to that model's clients.
        brands.performItemClick(null, brands.getCount() - 1, 0);
        assertEquals("暂无车型", toast());
        models.performItemClick(null, 0, 0);
        View send = popup();
        click(send.findViewById(R.id.tvSend));
        // Sending before a follow-up method is picked is refused with a toast.
        assertEquals("请选择跟进方式", toast());
        click(send.findViewById(R.id.tvPhone));
        click(send.findViewById(R.id.tvData));
        LocalDate today = LocalDate.now();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(send.findViewById(R.id.tvTime));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(18, 30);
        click(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(send.findViewById(R.id.tvSend));
        // 宝马3系: 周杰 and 吴敏 (孙丽 is lost).
        assertEquals("已下发2位客户", toast());
        // The stored task has f_project 1 and a time joined from the picked date and time, for
        // example today plus 18:30.
        assertEquals(today + " 18:30", Store.str(server.store.find("followups", "f_project", "1"), "f_time"));

        click(menu);
        // The sort choice is reached through a second popup opened from the menu popup.
        click(popup().findViewById(R.id.ll_pai_xu));
        click(popup().findViewById(R.id.rl_car_rank));
        RecyclerView list = page(tab, AllFragment.class).findViewById(R.id.recyclerView);
        assertEquals("陈静", text(row(list, 0, R.id.tv_item_name)));
        assertEquals("张顾问", text(row(list, 0, R.id.tvGuWenName)));
        assertEquals("奔驰C级", text(row(list, 1, R.id.tv_item_car)));
    }
}
