/*
 * Drives LoginActivity under Robolectric against the stub server from AppTestCase. Each test
 * builds a fresh activity, types into the phone and password fields, and clicks login. It then
 * checks the toast, the stored login and the next started activity. The stub store must hold the
 * accounts the tests use with the states they assume: 13800000002 with password 123456 and job
 * "3", 13800000005 disabled, and 13800000003 able to get an SMS code.
 */
package com.dradenia.bluecar.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dradenia.bluecar.AppTestCase;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.MainActivity;
import com.example.peng_library.utils.LocalDataManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class LoginActivityTest extends AppTestCase {
    private LoginActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Overwrites both fields each time, so several submits can follow one another in one test
     * without clearing. click settles pending work before the toast is read.
     */
    private void submit(String phone, String pwd) {
        type(R.id.et_ph, phone);
        type(R.id.et_pwd, pwd);
        click(activity.findViewById(R.id.bt_login));
    }

    @Test
    public void loginStoresTheUserAndOpensMain() {
        submit("13800000002", "123456");
        assertEquals("登录成功", toast());
        assertEquals("3", LocalDataManager.getInstance().getLoginInfo().getJob());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void refusedLoginsStayOnTheScreen() {
        submit("13800000005", "123456");
        assertEquals("您的账号已被禁用", toast());
        // A second try on the same screen; toast reads only the latest toast, so this check sees
        // this reply alone.
        submit("13800000002", "wrong");
        assertEquals("密码错误", toast());
        assertFalse(activity.isFinishing());
        assertNull(nextStarted(activity));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeSending() {
        submit("", "123456");
        assertEquals("手机号不能为空", toast());
        submit("13800000002", "");
        assertEquals("密码不能为空", toast());
        // Nothing was stored, which shows that neither refused submit logged in.
        assertNull(LocalDataManager.getInstance().getLoginInfo());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        click(activity.findViewById(R.id.tv_forgot_password));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_verification_code).getVisibility());
        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.tv_app)).getText().toString());

        type(R.id.et_ph, "13800000003");
        Button sms = activity.findViewById(R.id.bt_verification);
        click(sms);
        // Right after the click the button is disabled and shows the countdown's starting value.
        assertFalse(sms.isEnabled());
        assertEquals("60s", sms.getText().toString());

        type(R.id.et_pwd, "654321");
        click(activity.findViewById(R.id.bt_login));
        assertEquals("验证码不能为空", toast());

        // Reads the code the stub server stored for this phone, so the test does not depend on how
        // codes are made.
        type(R.id.et_verification_code, Store.str(server.store.find("sms", "phone", "13800000003"), "code"));
        click(activity.findViewById(R.id.bt_login));
        // The new password is checked in the server's store, and then the screen moves on to
        // MainActivity.
        assertEquals("654321", Store.str(server.store.find("users", "phone", "13800000003"), "pwd"));
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
