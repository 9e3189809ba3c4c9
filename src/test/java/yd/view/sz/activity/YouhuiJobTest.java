/*
 * Checks YouhuiActivity in two ways. The first test reaches it through the channel screen's "more"
 * button, then checks the flag filter and what each offer's flag makes a row open: Web_Activity
 * with an article id, Web with a URL, or a browser view intent. The second test opens five list
 * screens while holding the store's monitor, so that a pull-up lands before page 1 arrives. It
 * then lets the replies through and checks that each screen shows exactly its first page and
 * leaves no dialog showing.
 */
package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static yd.view.sz.activity.XmjbJobTest.settle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import yd.view.sz.JobTest;
import yd.view.sz.R;

/** A department's offers (YouhuiActivity, from the channel's "more"): filtered by flag; an offer opens by its flag. */
public class YouhuiJobTest extends JobTest {

    @Test
    public void departmentOffersFilterAndOpen() {
        Pindao_Activity channel = start(Pindao_Activity.class, new Intent().putExtra("ksid", "1").putExtra("head", "妇科"));
        settle();
        click(channel, R.id.include_listview_more_sec);
        // Starts the screen from the very intent the channel fired, so it gets the extras the
        // channel passed.
        YouhuiActivity a = start(YouhuiActivity.class, nextStarted(channel));
        RecyclerView rv = a.findViewById(R.id.pullable_recyid);
        settle();
        // The department carried over from the channel preselects position 1.
        assertEquals(1, ((Spinner) a.findViewById(R.id.include_spinner1)).getSelectedItemPosition());
        assertEquals(4, count(rv));

        row(rv, 0).performClick(); // 活动: the article
        Intent next = nextStarted(a);
        assertEquals(Web_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("wzid"));
        row(rv, 3).performClick(); // 团购: the page in Web
        next = nextStarted(a);
        assertEquals(Web.class.getName(), next.getComponent().getClassName());
        assertEquals("http://wap.app.example/plus/view.php?aid=3004", next.getStringExtra("url"));

        ((Spinner) a.findViewById(R.id.include_spinner2)).setSelection(2, false); // 淘宝
        waitFor(() -> count(rv) == 1);
        // The divider is asserted after several reloads, so a decoration added on every reply
        // would fail here.
        assertEquals(1, rv.getItemDecorationCount()); // one divider, however many replies came
        row(rv, 0).performClick(); // the browser, for this screen's row, not the channel's
        next = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://shop.clinic.example/item/3003", next.getDataString());
        // The one-row filtered list does not show the end marker.
        assertEquals(View.GONE, a.findViewById(R.id.view_botm_recy).getVisibility());
    }

    /**
     * Opens a list screen while the backend holds its replies, pulls its list up, then lets them in:
     * the first page shows, with no loading dialog left over.
     */
    private static void pullBeforeFirstPage(Class<? extends Activity> type, Intent i, int list, int rows) {
        Activity a;
        // The monitor is held until after the pull-up. Every request the screen sent by then is
        // answered only once the block ends, and settle then waits for all of those replies.
        synchronized (store()) {
            a = start(type, i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the spinners' requests
            pullUp(a.findViewById(list));
        }
        settle();
        // The screen's simple name is the failure message, so a failure points at the screen that
        // failed.
        assertEquals(type.getSimpleName(), rows, count((RecyclerView) a.findViewById(list)));
        // getShownDialogs also holds dialogs that were dismissed, so each one is checked to be no
        // longer showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("a loading dialog stays", d.isShowing());
    }

    @Test
    public void listsPulledUpBeforeTheirFirstPageShowIt() {
        Intent ks1 = new Intent().putExtra("ksid", "1");
        pullBeforeFirstPage(YouhuiActivity.class, ks1, R.id.pullable_recyid, 4);
        pullBeforeFirstPage(Xmjb_Activity.class, ks1, R.id.pullable_recyid, 10);
        pullBeforeFirstPage(Anli_Activity.class, ks1, R.id.pullable_recyid, 10);
        // The experts screen uses its own RecyclerView id.
        pullBeforeFirstPage(Zhuanjia_listActivity.class, ks1, R.id.pullable_recyid_zjlist, 10);
        // its list starts at page 2 (of 12 news), under the pictures
        pullBeforeFirstPage(News_Activity.class, new Intent(ks1).putExtra("head", "新闻动态"),
                R.id.pullable_recyid_newslist, 2);
    }
}
