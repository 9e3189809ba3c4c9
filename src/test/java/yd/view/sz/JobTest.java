/*
 * Gives the Robolectric job tests one backend server, started once per test class, plus helpers
 * that start activities, read toasts and started intents, and drive lists by hand. Robolectric's
 * main looper does not advance on its own. So the helpers idle it after clicks and touches, and
 * waitFor keeps idling it until HTTP replies from other threads have been delivered.
 */
package yd.view.sz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;
import yd.view.sz.tools.PreferenceHelper;

/**
 * Base of the job tests: the backend stand-in runs in this JVM on the port that surefire gives the
 * app as its HTTP proxy, and the app's replies arrive on the main looper, which the tests run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @BeforeClass
    public static void startBackend() {
        try {
            // The port comes from the http.proxyPort system property, or 8089 when it is unset.
            BackendServer.start(Integer.getInteger("http.proxyPort", 8089));
        } catch (UncheckedIOException e) {
            // The README's server already runs on that port: the app uses it.
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until cond holds: HTTP replies are posted to it from other threads. */
    protected static void waitFor(BooleanSupplier cond) {
        // The deadline is 15 s of wall-clock time, because replies come from real threads and not
        // from the looper's clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs every task posted so far before checking, so a reply's callback has run by the
            // time cond looks for its effect.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // Fails the test once the deadline passes without cond holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short pause gives the HTTP threads time to post more work.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return open(type, intent).get();
    }

    /** Starts the activity as start does, giving its controller to drive it back and forth. */
    protected static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setClass points the caller's intent at type, so callers pass only extras, and the intent
        // passed in is changed. setup runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent.setClass(context(), type)).setup();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static void signIn(String mid) {
        // Signs a member in by writing mid under key "mid" in the "denglu" preferences.
        PreferenceHelper.write(context(), "denglu", "mid", mid);
    }

    protected static Intent nextStarted(Activity a) {
        // getNextStartedActivity takes the intent off the shadow's list, so a second call gives
        // the following one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + id, v != null);
        v.performClick();
        // Idles after the click so any work the click posted has run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The backend stand-in's live data, to see what a request stored. */
    protected static Store store() {
        // Uses the same port as startBackend.
        return BackendServer.start(Integer.getInteger("http.proxyPort", 8089)).store();
    }

    /** Measures and lays out a view as on a 1080x1920 screen. */
    protected static void layout(View v) {
        // EXACTLY in both directions, so the view takes the full 1080x1920 whatever its layout
        // params ask for.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The rows of a list, -1 before it has an adapter. */
    protected static int count(RecyclerView rv) {
        // Returning -1 lets waitFor tell a list with no adapter yet from one that loaded zero
        // rows.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The rows of the activity's list with that id. */
    protected static int count(Activity a, int id) {
        return count((RecyclerView) a.findViewById(id));
    }

    /** Lays the activity's list with that id out and gives its row i. */
    protected static View row(Activity a, int id, int i) {
        return row((RecyclerView) a.findViewById(id), i);
    }

    /** Lays the list out and gives its row i. */
    protected static View row(RecyclerView rv, int i) {
        // Scrolls first so row i is among the laid-out children. Otherwise
        // findViewHolderForAdapterPosition returns null and reading itemView throws.
        rv.scrollToPosition(i);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Scrolls the list to its end, pulls its footer up past its height and lets a load's delay pass. */
    protected static void pullUp(RecyclerView rv) {
        // The touches go to the list's parent, the pull layout that owns the footer.
        View pull = (View) rv.getParent();
        // The first layout sizes the list so it can scroll. The second applies the pending
        // scrollToPosition.
        layout(pull);
        rv.scrollToPosition(count(rv) - 1);
        layout(pull);
        long t = SystemClock.uptimeMillis();
        // The finger moves up from y 1500 to 400 in steps of 100, 500 and 500 px, 1100 px in all,
        // one event every 10 ms.
        float[] ys = {1500, 1400, 900, 400};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 540, ys[i], 0));
        }
        // The release comes 50 ms after the press, at the last move's y.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 540, 400, 0));
        // Advances the looper's clock by 500 ms so delayed load callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
