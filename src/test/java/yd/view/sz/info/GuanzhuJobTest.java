/*
 * Checks the "my follows" screen. `member` puts an account and its follow set straight into the
 * shared `Store`, and `signIn` makes it the current user. The tests then drive `UserGuanzhu`
 * through its `RecyclerView`: paging by pull-up, opening rows, unfollowing by long press and
 * switching tabs with the radio buttons. Each step is checked against the started intents and
 * against the `Store`'s follow set, which is read under the `Store`'s own lock.
 */
package yd.view.sz.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ybao.pullrefreshview.layout.PullRefreshLayout;

import java.util.LinkedHashSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Store;
import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.activity.Jbzd_Activity;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.activity.Xmzd_Activity;
import yd.view.sz.activity.ZhuanJia_zdActivity;
import yd.view.sz.adapter.NewsList_Adapter;
import yd.view.sz.adapter.Zhuanjia_Adapter;

/** My follows: the followed projects and diseases, experts and articles, paged; a row opens, a long press unfollows. */
public class GuanzhuJobTest extends JobTest {

    /** A member of this test's own, following the things given as "type:id". */
    public static void member(String mid, LinkedHashSet<String> follows) {
        // Writes under the `Store`'s monitor, the same lock the tests take when they read
        // `follows` back. The follow set is stored as given, so its insertion order is the order
        // the tests expect rows in.
        Store s = store();
        synchronized (s) {
            Store.Account a = new Store.Account();
            a.mid = mid;
            a.username = "guanzhu" + mid;
            a.pass = "x";
            s.accounts.add(a);
            s.follows.put(mid, follows);
        }
    }

    /**
     * The row must already be laid out, because `findViewHolderForAdapterPosition` gives no holder
     * for an unbound row and the cast chain would then throw.
     */
    static String title(RecyclerView rv, int i, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void followsListPageOpenAndUnfollow() {
        // Collects every project or disease of `keshiid` "1" in `Store` order, keeping the first
        // as the expected row 0. The waits below take 10 rows as page one and 2 more as page two,
        // so this set must hold 12 entries.
        LinkedHashSet<String> f = new LinkedHashSet<>();
        Store s = store();
        Store.Item first = null;
        for (Store.Item i : s.projects) {
            if (i.keshiid.equals("1")) {
                first = first == null ? i : first;
                f.add(i.type + ":" + i.id);
            }
        }
        // One expert (type 3) and one article (type 4) appear only on their own tabs, so the first
        // tab still counts just the 12 entries above.
        f.add("3:501");
        f.add("4:1001");
        member("1101", f);
        signIn("1101");
        UserGuanzhu a = start(UserGuanzhu.class);
        RecyclerView rv = a.findViewById(R.id.user_guanzhu_recyclerView);
        waitFor(() -> count(rv) == 10);
        // A pull-up asks for the next page, which takes the list from 10 to 12.
        pullUp(rv);
        waitFor(() -> count(rv) == 12);
        // A further pull-up with no page left hides the footer and adds no rows.
        pullUp(rv);
        View footer = a.findViewById(R.id.recy_footer_myguanzhu);
        waitFor(() -> footer.getVisibility() == View.GONE);
        assertEquals(12, count(rv));
        // Rows get view holders only after a layout pass, so each scroll is followed by `layout`.
        layout(rv);
        assertEquals(first.name, title(rv, 0, R.id.xmjb_item_title));
        rv.scrollToPosition(11);
        layout(rv);
        assertTrue("row of page 2 shown", rv.findViewHolderForAdapterPosition(11) != null);

        rv.scrollToPosition(0);
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted(a);
        // A type "1" entry opens `Xmzd_Activity` and any other type opens `Jbzd_Activity`, with
        // its id and name as extras.
        assertEquals((first.type.equals("1") ? Xmzd_Activity.class : Jbzd_Activity.class).getName(),
                open.getComponent().getClassName());
        assertEquals(first.id, open.getStringExtra("id"));
        assertEquals(first.name, open.getStringExtra("head"));

        // The long press brings up a dialog whose neutral button unfollows the entry.
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitForToast("取消成功");
        // The row is dropped from the list itself (12 to 11), and the follow is removed from the
        // `Store`.
        assertEquals(11, count(rv));
        synchronized (s) {
            assertFalse(s.follows.get("1101").contains(first.type + ":" + first.id));
        }

        click(a, R.id.user_guanzhu_rb2);
        // Waits on the adapter class as well as the count, because the tabs share one
        // `RecyclerView` whose adapter is swapped.
        waitFor(() -> count(rv) == 1 && rv.getAdapter() instanceof Zhuanjia_Adapter);
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        open = nextStarted(a);
        assertEquals(ZhuanJia_zdActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("501", open.getStringExtra("zjid"));

        click(a, R.id.user_guanzhu_rb3);
        // The expert tab also held one row, so the adapter check is what tells the article list
        // has arrived.
        waitFor(() -> count(rv) == 1 && rv.getAdapter() instanceof NewsList_Adapter);
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        open = nextStarted(a);
        assertEquals(Web_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("wzid"));
    }

    /** An expert unfollowed by a long press leaves the expert that moves up in his place followed. */
    @Test
    public void expertUnfollowKeepsTheNextExpertsHeart() {
        // Expert 501 is row 0 and 502 is row 1, so unfollowing row 0 moves 502 up.
        member("1126", new LinkedHashSet<>(java.util.List.of("3:501", "3:502")));
        signIn("1126");
        UserGuanzhu a = start(UserGuanzhu.class);
        RecyclerView rv = a.findViewById(R.id.user_guanzhu_recyclerView);
        yd.view.sz.activity.XmjbJobTest.settle();
        click(a, R.id.user_guanzhu_rb2);
        waitFor(() -> count(rv) == 2 && rv.getAdapter() instanceof Zhuanjia_Adapter);
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitForToast("取消成功");
        layout(rv);
        // The row now at position 0 is expert 502, and its heart must still show the followed
        // drawable rather than the state of the row it replaced.
        View heart = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.zhuanjia_item_guanzhu);
        assertEquals(R.drawable.love, shadowOf(((android.widget.ImageButton) heart).getDrawable()).getCreatedFromResId());
    }
}
