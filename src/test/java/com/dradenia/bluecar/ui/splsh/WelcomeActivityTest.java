/*
 * Checks where the splash screen sends the user, depending on the stored login: none, a valid one,
 * an expired token, or a disabled account. Each test builds WelcomeActivity under Robolectric,
 * requires it to finish, and compares the next started activity with the login or main screen.
 */
package com.dradenia.bluecar.ui.splsh;

import android.content.Intent;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.ui.login.LoginActivity;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.example.peng_library.bean.Loginbean;
import com.example.peng_library.utils.LocalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WelcomeActivityTest extends AppTestCase {

    private Intent start() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        // Every path must finish the welcome screen before the next start is read, so a splash
        // screen that stayed open fails here.
        assertTrue(activity.isFinishing());
        return nextStarted(activity);
    }

    @Test
    public void withoutStoredLoginGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void withValidTokenGoesToMain() {
        loginAs("13800000002");
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void withExpiredTokenGoesToLoginAndForgetsTheLogin() {
        Loginbean stale = new Loginbean();
        stale.setId("2");
        stale.setToken("expiredtoken0002");
        // This is saved straight to local data instead of going through loginAs, so the test
        // chooses the exact token the splash screen checks.
        LocalDataManager.getInstance().saveLoginInfo(stale);
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
        // An expired token must also be removed from local storage, not only passed over.
        assertNull(LocalDataManager.getInstance().getLoginInfo());
    }

    @Test
    public void withDisabledAccountGoesToLogin() {
        loginAs("13800000005");
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
    }
}
