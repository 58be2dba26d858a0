/*
 * Checks MainActivity after logging in as 13800000002. The ViewPager starts on page 0, all four
 * tab fragments exist with views, and each bottom-bar item switches the page and swaps its icon
 * and text colour. Helpers read the current page, find a created fragment by class, read the
 * resource id an icon was made from, and read a label's colour. The second test changes the user's
 * name in the stub store before choosing Mine, so the name shown proves that the tab loads again
 * when chosen.
 */
package com.dradenia.bluecar.ui.main;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.CourseWareFragment;
import com.dradenia.bluecar.ui.main.home.HomeFragment;
import com.dradenia.bluecar.ui.main.measure.MeasurementTestFragment;
import com.dradenia.bluecar.ui.main.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void open() {
        // The login is stored before the activity is built, so the activity starts logged in;
        // settle then runs the work that start-up queued.
        loginAs("13800000002");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private int page() {
        return ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private Fragment tab(Class<?> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment;
            }
        }
        // Fails with the class's name instead of returning null, so a failing test says which tab
        // was not made.
        throw new AssertionError(cls.getSimpleName() + " not created");
    }

    private int icon(int id) {
        // Compares resource ids, not pixels: getCreatedFromResId gives the id the drawable was
        // loaded from.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int colour(int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void opensOnTheHomeTabWithItsDataAndAllFourTabsCreated() {
        assertEquals(0, page());
        for (Class<?> tab : new Class<?>[]{HomeFragment.class, MeasurementTestFragment.class, CourseWareFragment.class, MineFragment.class}) {
            assertNotNull(tab.getSimpleName(), tab(tab).getView());
        }
        TextView shop = tab(HomeFragment.class).getView().findViewById(R.id.tv_title);
        assertEquals("蓝车汽车城东店", shop.getText().toString());
    }

    @Test
    public void bottomBarSwitchesTabsTheirLookAndRefreshesMine() {
        click(main.findViewById(R.id.measurement_test));
        assertEquals(1, page());
        assertEquals(R.drawable.ic_measurement_test_off2, icon(R.id.measurement_test_i));
        // The home icon falls back to home_home when another tab is chosen; home_home2, its chosen
        // look, is checked at the end.
        assertEquals(R.drawable.home_home, icon(R.id.home_i));
        assertEquals(Color.parseColor("#0078D7"), colour(R.id.measurement_test_t));
        assertEquals(Color.parseColor("#b2b2b2"), colour(R.id.home_t));

        click(main.findViewById(R.id.courseware));
        assertEquals(2, page());
        assertEquals(R.drawable.ic_courseware_off2, icon(R.id.courseware_i));

        // Changed on the server after start-up, so the new name can only appear if choosing Mine
        // fetches the data again.
        server.store.find("users", "id", "2").addProperty("name", "李明");
        click(main.findViewById(R.id.mine));
        assertEquals(3, page());
        assertEquals(R.drawable.ic_mine_off2, icon(R.id.mine_i));
        TextView name = tab(MineFragment.class).getView().findViewById(R.id.tv_me_name);
        assertEquals("李明", name.getText().toString());

        click(main.findViewById(R.id.home));
        assertEquals(0, page());
        assertEquals(R.drawable.home_home2, icon(R.id.home_i));
    }
}
