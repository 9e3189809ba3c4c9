/*
 * Drives the developer screen (activity Test) and Test_Adapter. The test keeps binding the last
 * row, which shows the footer, lets a second pass for the delayed page request, and settles. It
 * stops once Test_Adapter.xs_flag reports that no more pages come. It then checks, under the
 * store's monitor, that every project appears in order with its title and as many tag views as its
 * flag calls for.
 */
package yd.view.sz.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static yd.view.sz.activity.XmjbJobTest.settle;
import static yd.view.sz.activity.XmjbJobTest.title;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import backend.Store;
import yd.view.sz.JobTest;
import yd.view.sz.R;

/** The developer list (activity Test, Test_Adapter): a page more each time its footer shows, up to page 4. */
public class AdapterJobTest extends JobTest {

    /**
     * Counts the child views in the row's tag layout.
     */
    private static int tags(RecyclerView rv, int i) {
        return ((ViewGroup) row(rv, i).findViewById(R.id.xmjb_item_lyid)).getChildCount();
    }

    @Test
    public void developerListKeepsEachRowsTagsAndShowsItsLastRow() {
        yd.view.sz.activity.Test a = start(yd.view.sz.activity.Test.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> count(rv) > 0);
        // xs_flag is a static field of the adapter, set by the app itself. The loop keeps asking
        // for pages until it turns true.
        while (!Test_Adapter.xs_flag) {
            row(rv, count(rv) - 1); // the footer shows: the next page is asked for a second later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
        }
        // One more second and settle, so a page asked for just as the flag flipped still arrives
        // before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        List<Store.Item> items;
        synchronized (store()) {
            // Copies the projects under the monitor, because the backend threads share the list.
            items = new ArrayList<>(store().projects);
        }
        assertEquals(items.size(), count(rv));
        for (int i = 0; i < items.size(); i++) { // rows rebound, and the last with no footer left
            Store.Item it = items.get(i);
            assertEquals(it.name, title(rv, i));
            // Expected children: one count view plus one per flag character after commas are
            // removed. For example, flag "x,y" becomes "xy", which gives 1 + 2 = 3.
            assertEquals(it.name, 1 + it.flag.replace(",", "").length(), tags(rv, i)); // the count and each flag
        }
    }
}
