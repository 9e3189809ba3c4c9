/*
 * Exercises Xmjb_Activity for department "1". It checks the preset department spinner, the first
 * page, and what a row opens. It then pages up to the end of the list and checks that a flag
 * filter replaces the rows. It also provides settle and title, which other list tests import.
 * settle finds LiteHttp's shared executor by reflection. It then counts consecutive checks in
 * which that pool has no active thread and the main looper is idle. Any busy check resets the
 * count, so only ten quiet checks in a row end the wait.
 */
package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;

import yd.view.sz.JobTest;
import yd.view.sz.R;

/** Projects and diseases (Xmjb_Activity): by department and flag, paged; a row opens by its type. */
public class XmjbJobTest extends JobTest {

    /**
     * Runs the main looper until the app has had no HTTP request in flight, nor a reply to handle,
     * for a while: a list screen's spinners send page-1 requests of their own after its first one.
     */
    public static void settle() {
        ThreadPoolExecutor pool;
        try {
            // EXECUTOR is read as a static field, hence get(null). A reflection failure becomes an
            // AssertionError, so a test stops here instead of going on against a list that never
            // settled.
            java.lang.reflect.Field f = LiteHttp.class.getDeclaredField("EXECUTOR");
            f.setAccessible(true);
            pool = (ThreadPoolExecutor) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A one-element array, because the lambda cannot assign a captured local.
        int[] quiet = {0};
        waitFor(() -> {
            // Both conditions are needed: a request can be running while the looper is idle, and a
            // reply can sit queued after the pool has emptied. For example, checks that are quiet,
            // quiet, busy, quiet leave the counter at 1, 2, 0, 1.
            quiet[0] = pool.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0;
            // The counter rises by exactly one per quiet check, so it reaches 10 and the wait ends
            // on the tenth quiet check in a row.
            return quiet[0] == 10;
        });
    }

    /**
     * Reads the title text of row i. AdapterJobTest compares it with the store's item names.
     */
    public static String title(RecyclerView rv, int i) {
        return ((TextView) row(rv, i).findViewById(R.id.xmjb_item_title)).getText().toString();
    }

    @Test
    public void departmentListPagesFiltersAndOpens() {
        Xmjb_Activity a = start(Xmjb_Activity.class, new Intent().putExtra("ksid", "1"));
        RecyclerView rv = a.findViewById(R.id.pullable_recyid);
        View end = a.findViewById(R.id.view_botm_recy);
        settle();
        // Department "1" preselects position 1 of the first spinner.
        assertEquals(1, ((Spinner) a.findViewById(R.id.include_spinner1)).getSelectedItemPosition());
        assertEquals(10, count(rv));
        assertEquals("宫颈糜烂", title(rv, 0));

        row(rv, 0).performClick(); // 201, a disease
        Intent next = nextStarted(a);
        assertEquals(Jbzd_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("id"));

        // Page 2 adds two rows (10 to 12) and leaves the end marker hidden.
        pullUp(rv);
        waitFor(() -> count(rv) == 12);
        assertEquals(View.GONE, end.getVisibility());
        pullUp(rv); // page 3 is empty: the list ends
        waitFor(() -> end.getVisibility() == View.VISIBLE);
        // The empty page 3 shows the end marker but adds nothing, so the count stays at 12.
        assertEquals(12, count(rv));

        ((Spinner) a.findViewById(R.id.include_spinner2)).setSelection(3, false); // 无痛 (t)
        // A filter change restarts from page 1: the twelve rows are replaced by two, not appended
        // to.
        waitFor(() -> count(rv) == 2);
        // The end marker from the earlier empty page is hidden again once the list is reloaded.
        assertEquals(View.GONE, end.getVisibility());
        row(rv, 0).performClick(); // 207, a project
        next = nextStarted(a);
        assertEquals(Xmzd_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("207", next.getStringExtra("id"));
    }
}
