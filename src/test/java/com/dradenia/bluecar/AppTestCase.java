package com.dradenia.bluecar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.peng_library.UserApis;
import com.example.peng_library.bean.Loginbean;
import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_mvp_library.net.RxService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import host.Settle;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import server.Store;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test runs the app under Robolectric against a fresh server stand-in on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        Settle.install();
        // ButterKnife ignores clicks until the main looper re-enables them; a test that stopped
        // mid-click must not silence the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = new StubServer(0, Store.load()).start();
        System.setProperty(RxService.SERVER_PROPERTY, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // A device always has a native library folder; Robolectric leaves it empty, and Fresco needs one.
        app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getAbsolutePath();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RxService.SERVER_PROPERTY);
    }

    /** Logs in through the app's own login call and stores the login as the app does. */
    protected Loginbean loginAs(String phone) {
        Loginbean login = RxService.createApi(UserApis.class).login(phone, "123456").toBlocking().first().getResult();
        LocalDataManager.getInstance().saveLoginInfo(login);
        return login;
    }

    protected static void settle() {
        Settle.settle();
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The first text view under root that shows this text, or null. */
    protected static View withText(View root, String label) {
        if (root instanceof TextView && label.equals(text(root))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button with this text in the dialog shown last. */
    protected static void clickInDialog(String label) {
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist. */
    protected static void layout(RecyclerView list) {
        layout(list, 1920);
    }

    /** Lays a view out 1080 wide on a screen of this height; a tall one holds rows a phone's screen would not. */
    protected static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /**
     * The rows a list shows, laid out on a tall screen so that every row of its pages is there; binding the last row
     * asks for the next page, which is let in and laid out too.
     */
    protected static List<View> rows(RecyclerView list) {
        for (int count = -1; count != list.getAdapter().getItemCount(); settle()) {
            count = list.getAdapter().getItemCount();
            layout(list, 4000);
        }
        layout(list, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Scrolls a list to its last row, as a user's swipe does, which asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        settle();
    }

    /**
     * Pulls a list down: its frame's handler starts the refresh, as a pull does. (PtrFrameLayout.autoRefresh on
     * a laid-out frame animates with a Scroller, which never ends while the test's clock stands still.)
     */
    protected static void refresh(PtrFrameLayout frame) {
        try {
            Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
            handler.setAccessible(true);
            ((PtrHandler) handler.get(frame)).onRefreshBegin(frame);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }
}
