/*
 * Runs the app as an interactive session inside one Robolectric test. It keeps its own stack of
 * activity controllers, with a parallel stack of request codes, and launches WelcomeActivity
 * first. It then loops: it prints the top window's visible views, reads a command from standard
 * input, advances the app's clock by the real time that passed, and acts on the named view. After
 * each step, follow() settles the looper, opens started app activities (clearing the stack for
 * FLAG_ACTIVITY_CLEAR_TASK), closes finished ones and returns their results as parceled copies.
 * Views are found by resource id name or by text, searching the newest window first.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradenia.bluecar.ui.splsh.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, under Robolectric: launches the launcher activity, follows the activities the app starts
 * and finishes, prints what the top screen shows, and reads a user's actions from standard input:
 * tap TARGET | long TARGET | type TARGET TEXT | back | scroll TARGET | refresh TARGET | wait SECONDS |
 * push ACTION JSON | restart | show | quit. A TARGET is a view's id name or its text, optionally followed by #N.
 * Intents reach the screens they start, and results the screens they return to, as parceled copies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HostSession {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private int toasts;

    @Test
    public void run() throws Exception {
        Settle.install();
        // Leak reports of unclosed resources are a developer's log, not part of the screen.
        dalvik.system.CloseGuard.setEnabled(false);
        // Recordings play as a device would: every source is taken to last one minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // A device always has a native library folder; Robolectric leaves it empty, and Fresco needs one.
        app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getAbsolutePath();
        launch();
        follow();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!stack.isEmpty()) {
            show();
            System.out.print("> ");
            System.out.flush();
            long shown = System.currentTimeMillis();
            if ((line = in.readLine()) == null || line.trim().equals("quit")) {
                break;
            }
            // The app's clock runs while the user looks and types (countdowns, animations).
            Settle.pass(Duration.ofMillis(System.currentTimeMillis() - shown));
            try {
                act(line.trim());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            follow();
        }
    }

    private void act(String line) {
        String[] words = line.split("\\s+", 3);
        String verb = words[0];
        switch (verb) {
            case "":
            case "show":
                return;
            case "back":
                top().onBackPressed();
                return;
            case "restart":
                // Every screen closes; what the app stored and the server's data stay.
                while (!stack.isEmpty()) {
                    close();
                }
                launch();
                return;
            case "wait":
                Settle.pass(Duration.ofSeconds(Long.parseLong(words[1])));
                return;
            case "push":
                Intent push = new Intent(words[1]).setPackage(RuntimeEnvironment.getApplication().getPackageName());
                Bundle extras = new Bundle();
                extras.putString("cn.jpush.android.EXTRA", words.length > 2 ? words[2] : "{}");
                RuntimeEnvironment.getApplication().sendBroadcast(push.putExtras(extras));
                return;
            default:
                break;
        }
        String rest = line.substring(verb.length()).trim();
        switch (verb) {
            case "tap":
                tap(find(rest), false);
                return;
            case "long":
                tap(find(rest), true);
                return;
            case "type": {
                int space = rest.indexOf(' ');
                View view = find(space < 0 ? rest : rest.substring(0, space));
                ((TextView) view).setText(space < 0 ? "" : rest.substring(space + 1));
                return;
            }
            case "scroll": {
                View view = find(rest);
                if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
                    RecyclerView list = (RecyclerView) view;
                    int shown = list.getAdapter().getItemCount();
                    list.scrollToPosition(Math.max(0, shown - 1));
                    layout(list);
                    follow();
                    // The screen then starts at the first row that loaded.
                    if (list.getLayoutManager() instanceof LinearLayoutManager && list.getAdapter().getItemCount() > shown) {
                        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(shown, 0);
                        layout(list);
                    }
                }
                return;
            }
            case "refresh": {
                View view = find(rest);
                if (view instanceof PtrFrameLayout) {
                    ((PtrFrameLayout) view).autoRefresh();
                } else if (view instanceof SwipeRefreshLayout) {
                    ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, view, "mListener")).onRefresh();
                }
                return;
            }
            default:
                System.out.println("! unknown: " + verb);
        }
    }

    /** Lays a list out again in its place on screen, so that the rows at its new position exist. */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private void tap(View view, boolean longPress) {
        View target = view;
        while (target != null && !(longPress ? target.isLongClickable() : target.isClickable())) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                if (longPress) {
                    list.getOnItemLongClickListener().onItemLongClick(list, target, position, list.getItemIdAtPosition(position));
                } else {
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                }
                return;
            }
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            target = view;
        }
        if (longPress) {
            target.performLongClick();
        } else {
            target.performClick();
        }
    }

    /** Follows what the app did: finished screens go, started screens come, results go back. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            Settle.settle();
            changed = false;
            Application app = RuntimeEnvironment.getApplication();
            // Each start is recorded twice (with and without its request code): take it from both.
            Intent started = shadowOf(app).getNextStartedActivity();
            ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
            int requestCode = forResult == null ? -1 : forResult.requestCode;
            if (started != null) {
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                    if ((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        while (!stack.isEmpty()) {
                            close();
                        }
                    }
                    open(started, requestCode);
                } else {
                    System.out.println("-> outside the app: " + started);
                }
                changed = true;
                continue;
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                Activity finished = top();
                int code = requestCodes.peek();
                close();
                if (code >= 0 && !stack.isEmpty()) {
                    shadowOf(top()).receiveResult(new Intent(app, finished.getClass()),
                            shadowOf(finished).getResultCode(), copy(shadowOf(finished).getResultIntent()));
                }
                if (!stack.isEmpty()) {
                    stack.peek().resume();
                }
                changed = true;
            }
        }
    }

    private void launch() {
        open(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class), -1);
    }

    private void open(Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) load(intent.getComponent().getClassName());
        System.out.println("== " + cls.getSimpleName());
        stack.push(Robolectric.buildActivity(cls, copy(intent)).setup());
        requestCodes.push(requestCode);
    }

    /** The intent as the other screen gets it on a device: written to a parcel and read back. */
    private static Intent copy(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(HostSession.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    private void close() {
        stack.pop().pause().stop().destroy();
        requestCodes.pop();
    }

    private Activity top() {
        return stack.peek().get();
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The windows on screen, bottom first: the top activity's, then its dialogs and popups. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            List<View> views = new ArrayList<>();
            for (View v : (List<View>) field(global, instance, "mViews")) {
                if (v.isShown()) {
                    views.add(v);
                }
            }
            return views;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Class<?> cls, Object target, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private View find(String target) {
        int index = 1;
        int hash = target.lastIndexOf('#');
        if (hash > 0) {
            index = Integer.parseInt(target.substring(hash + 1));
            target = target.substring(0, hash);
        }
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            List<View> matches = new ArrayList<>();
            collect(windows.get(w), target, matches);
            if (matches.size() >= index) {
                return matches.get(index - 1);
            }
        }
        throw new IllegalArgumentException("nothing on screen is " + target);
    }

    private static void collect(View view, String target, List<View> matches) {
        if (!view.isShown()) {
            return;
        }
        if (target.equals(idName(view)) || view instanceof TextView && target.equals(((TextView) view).getText().toString())) {
            matches.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (!(view instanceof ViewPager) || child.getLeft() == ((ViewPager) view).getCurrentItem() * view.getWidth()) {
                    collect(child, target, matches);
                }
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void show() {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<View> windows = windows();
        System.out.println("---- " + top().getClass().getSimpleName()
                + (windows.size() > 1 && windows.get(windows.size() - 1) != top().getWindow().getDecorView() ? " (with a dialog or popup on top)" : ""));
        if (!windows.isEmpty()) {
            print(windows.get(windows.size() - 1), 0);
        }
    }

    private static void print(View view, int depth) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        String line = null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line = (view instanceof EditText ? "edit " : view.isClickable() ? "button " : "")
                    + "\"" + text.getText() + "\""
                    + (text.getText().length() == 0 && text.getHint() != null ? " (hint: " + text.getHint() + ")" : "")
                    + (view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "");
        } else if (view instanceof ImageView && id != null) {
            line = view.isClickable() ? "image button" : "image";
        } else if (id != null && view.isClickable() && !(view instanceof ViewGroup && hasText((ViewGroup) view))) {
            line = "button";
        } else if (view instanceof RecyclerView || view instanceof AdapterView) {
            line = "list";
        }
        if (line != null) {
            System.out.println("  ".repeat(Math.min(depth, 12)) + (id != null ? "[" + id + "] " : "") + line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (!(view instanceof ViewPager) || child.getLeft() == ((ViewPager) view).getCurrentItem() * view.getWidth()) {
                    print(child, line != null ? depth + 1 : depth);
                }
            }
        }
    }

    private static boolean hasText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView || child instanceof ViewGroup && hasText((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }
}
