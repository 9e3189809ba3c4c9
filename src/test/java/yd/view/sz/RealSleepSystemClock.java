/*
 * A Robolectric shadow that replaces only SystemClock.sleep and inherits the rest of the paused
 * clock. It takes effect only in tests that register it as a shadow.
 */
package yd.view.sz;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's clock makes SystemClock.sleep return at once. The banner pagers post a page turn
 * and sleep 5 s in a loop on their own thread; without a real sleep that loop floods the main
 * looper that the tests run. This sleeps for real, as a device does.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleepSystemClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        try {
            // Blocks the calling thread in wall-clock time, while the looper's own clock stays
            // where it is.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the sleeping loop can see it.
            Thread.currentThread().interrupt();
        }
    }
}
