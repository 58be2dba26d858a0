package host;

import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import rx.plugins.RxJavaHooks;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the app's background work finish: counts the RxJava actions running off the main thread (the
 * server calls) and runs the main looper until none is left and nothing is pending on it.
 */
public final class Settle {
    private static final AtomicInteger RUNNING = new AtomicInteger();
    private static final Duration FRAME = Duration.ofMillis(16);

    private Settle() {
    }

    /** Starts counting; call once before the app runs. */
    public static void install() {
        RxJavaHooks.setOnScheduleAction(action -> {
            RUNNING.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    RUNNING.decrementAndGet();
                }
            };
        });
    }

    /**
     * Runs the main looper until the app is idle, for ten seconds at the most. Work that posts itself again
     * until its time is up (a list header scrolling back) sees a frame's time pass every hundred steps, as
     * on a device, where the clock runs while it draws.
     */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        int steps = 0;
        while (System.currentTimeMillis() < end) {
            // Read before the looper: an action that has ended has already posted its result there.
            int running = RUNNING.get();
            if (!main.isIdle()) {
                main.runOneTask();
                if (++steps % 100 == 0) {
                    ShadowSystemClock.advanceBy(FRAME);
                }
            } else if (running == 0) {
                return;
            } else {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** Lets time pass on the main looper, each timer and countdown step running at its own time, then settles. */
    public static void pass(Duration duration) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + duration.toMillis();
        settle();
        long next;
        while ((next = main.getNextScheduledTaskTime().toMillis()) > 0 && next <= end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, next - SystemClock.uptimeMillis())));
            settle();
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
        settle();
    }
}
