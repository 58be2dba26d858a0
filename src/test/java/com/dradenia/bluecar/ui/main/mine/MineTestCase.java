package com.dradenia.bluecar.ui.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;

import org.robolectric.Robolectric;

/** Opens the mine tab the way a user reaches it, and the screens its tiles start. */
public abstract class MineTestCase extends AppTestCase {

    /** Logs in, opens the main screen and switches to the mine tab (page 3). */
    protected MainActivity openMine(String phone) {
        loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main.findViewById(R.id.mine));
        return main;
    }

    /** The mine tab's view (other tabs reuse some of its ids). */
    protected static View mineView(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Opens the activity the given one started last, with its intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from) {
        Intent intent = nextStarted(from);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T next = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
