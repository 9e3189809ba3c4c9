/*
 * Covers the experts list for a department. Row taps open the expert's screen and the button opens
 * booking. Pull-up paging adds one row, then stops at the end without jumping back to the top. The
 * second test signs in a fresh account and checks the heart icon in each row. The heart is read
 * from the resource its drawable was created from, and the server's follow list is read under the
 * store's monitor. The tests follow, switch department and back, unfollow, and finally tap two
 * hearts before any reply comes in.
 */
package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yd.view.sz.activity.XmjbJobTest.settle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import backend.Store;
import yd.view.sz.JobTest;
import yd.view.sz.R;

/** The experts of a department (Zhuanjia_listActivity): paged; a row opens the expert, its button books, its heart follows. */
public class ZhuanjiaListJobTest extends JobTest {

    /**
     * Starts the screen for ksid and settles, so the first page and the spinners' own reloads have
     * all arrived before any assertion.
     */
    private static Zhuanjia_listActivity open(String ksid) {
        Zhuanjia_listActivity a = start(Zhuanjia_listActivity.class, new Intent().putExtra("ksid", ksid));
        settle();
        return a;
    }

    /**
     * Gives the drawable resource the row's heart button was built from: R.drawable.love for
     * followed, R.drawable.huise_love for not followed.
     */
    private static int heart(RecyclerView rv, int i) {
        ImageButton b = row(rv, i).findViewById(R.id.zhuanjia_item_guanzhu);
        return shadowOf(b.getDrawable()).getCreatedFromResId();
    }

    private static String name(RecyclerView rv, int i) {
        return ((TextView) row(rv, i).findViewById(R.id.zhuanjia_item_name)).getText().toString();
    }

    @Test
    public void listPagesOpensAndBooks() {
        Zhuanjia_listActivity a = open("1");
        RecyclerView rv = a.findViewById(R.id.pullable_recyid_zjlist);
        assertEquals(10, count(rv));
        assertEquals("王丽华", name(rv, 0));

        // The row passes the expert's id and name as the zjid and head extras.
        row(rv, 0).performClick();
        Intent next = nextStarted(a);
        assertEquals(ZhuanJia_zdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("zjid"));
        assertEquals("王丽华", next.getStringExtra("head"));
        // The booking button on row 1 opens Paiban_Activity with that expert's name.
        row(rv, 1).findViewById(R.id.zhuanjia_item_yy).performClick();
        next = nextStarted(a);
        assertEquals(Paiban_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("李静", next.getStringExtra("zjname"));

        pullUp(rv);
        // Page 2 holds a single expert: 10 rows become 11.
        waitFor(() -> count(rv) == 11);
        View end = a.findViewById(R.id.view_botm_recy_zjlist);
        assertEquals(View.GONE, end.getVisibility());
        pullUp(rv);
        waitFor(() -> end.getVisibility() == View.VISIBLE);
        assertEquals(11, count(rv));
        // Lays out the list's parent so that its children reflect the current scroll position.
        layout((View) rv.getParent());
        // The first attached child must be past adapter position 0. A reload on the empty page
        // that scrolled back to the top fails with this message.
        assertTrue("the list went back to its top", rv.getChildAdapterPosition(rv.getChildAt(0)) > 0);
    }

    @Test
    public void heartFollowsAndUnfollowsTheExpert() {
        Store s = store();
        // The store is also read by the backend's threads, so the account is added under its
        // monitor.
        synchronized (s) {
            Store.Account me = new Store.Account();
            me.mid = "7001";
            me.username = "zhuanjia7001";
            me.pass = "x";
            s.accounts.add(me);
        }
        signIn("7001");
        Zhuanjia_listActivity a = open("1");
        RecyclerView rv = a.findViewById(R.id.pullable_recyid_zjlist);
        assertEquals(R.drawable.huise_love, heart(rv, 0));

        row(rv, 0).findViewById(R.id.zhuanjia_item_guanzhu).performClick();
        waitForToast("关注成功");
        synchronized (s) {
            // The server stores this follow as the entry "3:501" under the member id.
            assertTrue(s.follows.get("7001").contains("3:501"));
        }
        // The heart switches only after the reply, so it is checked after the toast.
        assertEquals(R.drawable.love, heart(rv, 0));

        Spinner ks = a.findViewById(R.id.include_spinner1);
        ks.setSelection(2, false); // 儿科: its first expert is not followed
        // Waiting for the first name to change shows that the other department's page has replaced
        // the rows.
        waitFor(() -> !"王丽华".equals(name(rv, 0)));
        assertEquals(R.drawable.huise_love, heart(rv, 0));
        ks.setSelection(1, false); // back to 妇科: 王丽华 is followed
        waitFor(() -> "王丽华".equals(name(rv, 0)));
        // On the way back the heart is rebuilt from the server's data, not kept from before the
        // switch.
        assertEquals(R.drawable.love, heart(rv, 0));

        row(rv, 0).findViewById(R.id.zhuanjia_item_guanzhu).performClick();
        waitForToast("取消成功");
        synchronized (s) {
            assertFalse(s.follows.get("7001").contains("3:501"));
        }
        assertEquals(R.drawable.huise_love, heart(rv, 0));

        // Two hearts tapped before the first reply: each reply marks its own expert's row.
        row(rv, 0).findViewById(R.id.zhuanjia_item_guanzhu).performClick();
        row(rv, 1).findViewById(R.id.zhuanjia_item_guanzhu).performClick();
        // Both replies are in once settle returns. Each heart must then be the followed one, so a
        // reply applied to the wrong row fails.
        settle();
        assertEquals(R.drawable.love, heart(rv, 0));
        assertEquals(R.drawable.love, heart(rv, 1));
    }
}
