/*
 * Covers following and unfollowing on the four detail screens, checked against the Store's follows
 * map. The map is keyed by member id and holds entries written as type:id, for example 3:502 for
 * expert 502. Each test makes its own member through member, which replaces any account with that
 * mid, clears its follows and signs in. Results are read back from the store with follows and from
 * the button icon. On the web screen the icon is compared with the activity's yes and no
 * drawables.
 */
package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yd.view.sz.activity.DetailJobTest.text;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import java.util.LinkedHashSet;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import yd.view.sz.JobTest;
import yd.view.sz.R;

/** Follow and unfollow on a project (type 1), a disease (2), an expert (3) and an article (4). */
public class FollowJobTest extends JobTest {

    @Test
    public void signedOutIsAskedToSignIn() {
        // This test makes no signIn call, so every follow button must answer with the sign-in
        // toast.
        Xmzd_Activity x = start(Xmzd_Activity.class, new Intent().putExtra("id", "208"));
        Jbzd_Activity j = start(Jbzd_Activity.class, new Intent().putExtra("id", "202"));
        ZhuanJia_zdActivity z = start(ZhuanJia_zdActivity.class, new Intent().putExtra("zjid", "502"));
        Web_Activity w = start(Web_Activity.class, new Intent().putExtra("wzid", "1003").putExtra("head", "新闻动态"));
        // All four screens must have loaded first, so each refusal comes from a loaded screen and
        // not from an empty one.
        waitFor(() -> text(x, R.id.xmzd_title).length() > 0 && text(j, R.id.jbzd_title).length() > 0
                && text(z, R.id.zjzd_line_name).length() > 0 && w.fx_url.endsWith("1003"));
        Object[][] buttons = {{x, R.id.include_jiage_guanzhu}, {j, R.id.include_jbzd_guanzhu},
                {z, R.id.zj_zd_guanzhu}, {w, R.id.tab_webrb_3}};
        for (Object[] b : buttons) {
            // Resetting toasts before each click makes lastToast report this screen's answer only.
            ShadowToast.reset();
            click((Activity) b[0], (Integer) b[1]);
            assertEquals("请先登录", lastToast());
        }
    }

    @Test
    public void signedInFollowsAndUnfollowsEachType() {
        String mid = member("h8-follow");
        Store s = store();
        synchronized (s) {
            // Seeding all four keys makes each screen open as already followed, which toggle
            // asserts first.
            s.follows.put(mid, new LinkedHashSet<>(java.util.List.of("1:208", "2:202", "3:502", "4:1003")));
        }
        Xmzd_Activity x = start(Xmzd_Activity.class, new Intent().putExtra("id", "208"));
        toggle(mid, "1:208", x, R.id.include_jiage_guanzhu, () -> text(x, R.id.xmzd_title).length() > 0);
        Jbzd_Activity j = start(Jbzd_Activity.class, new Intent().putExtra("id", "202"));
        toggle(mid, "2:202", j, R.id.include_jbzd_guanzhu, () -> text(j, R.id.jbzd_title).length() > 0);
        ZhuanJia_zdActivity z = start(ZhuanJia_zdActivity.class, new Intent().putExtra("zjid", "502"));
        toggle(mid, "3:502", z, R.id.zj_zd_guanzhu, () -> text(z, R.id.zjzd_line_name).length() > 0);

        Web_Activity w = start(Web_Activity.class, new Intent().putExtra("wzid", "1003").putExtra("head", "新闻动态"));
        waitFor(() -> w.fx_url.endsWith("1003"));
        // Index 1 of the compound drawables is the top drawable, and identity with yes marks the
        // followed state.
        assertTrue(w.tab_webrb_3.getCompoundDrawables()[1] == w.yes);
        tap(w, R.id.tab_webrb_3, "取消成功");
        assertFalse(follows(mid, "4:1003"));
        assertTrue(w.tab_webrb_3.getCompoundDrawables()[1] == w.no);
        tap(w, R.id.tab_webrb_3, "关注成功");
        assertTrue(follows(mid, "4:1003"));
        assertTrue(w.tab_webrb_3.getCompoundDrawables()[1] == w.yes);
    }

    /** A tap on follow while the screen's data is still on its way follows, on each screen. */
    @Test
    public void signedInTapBeforeTheDataArrivesFollows() {
        String mid = member("h8-early");
        Object[][] screens = {{Xmzd_Activity.class, "id", "208", R.id.include_jiage_guanzhu, "1:208"},
                {Jbzd_Activity.class, "id", "202", R.id.include_jbzd_guanzhu, "2:202"},
                {ZhuanJia_zdActivity.class, "zjid", "502", R.id.zj_zd_guanzhu, "3:502"},
                {Web_Activity.class, "wzid", "1003", R.id.tab_webrb_3, "4:1003"}};
        for (Object[] s : screens) {
            ShadowToast.reset();
            // The activity start and the click both run under the lock, and the follow toast is
            // awaited only after the lock is released.
            synchronized (store()) { // the server answers nothing until the tap is made
                Activity a = start(((Class<?>) s[0]).asSubclass(Activity.class),
                        new Intent().putExtra((String) s[1], (String) s[2]).putExtra("head", "新闻动态"));
                click(a, (Integer) s[3]);
            }
            waitForToast("关注成功");
            // Each screen's follow is stored under its own type:id key, even though the tap came
            // before the data.
            assertTrue(follows(mid, (String) s[4]));
        }
    }

    /** The screen loads with the server's status (followed), then a tap unfollows and one follows again. */
    private static void toggle(String mid, String key, Activity a, int button, BooleanSupplier loaded) {
        waitFor(loaded);
        // The followed icon must already show before any tap, which comes from the seeded follows.
        assertEquals(R.drawable.guanzhu_yes, icon(a, button));
        tap(a, button, "取消成功");
        assertFalse(follows(mid, key));
        assertEquals(R.drawable.guanzhu_no, icon(a, button));
        tap(a, button, "关注成功");
        assertTrue(follows(mid, key));
        assertEquals(R.drawable.guanzhu_yes, icon(a, button));
    }

    private static void tap(Activity a, int button, String toast) {
        // Toasts are reset first so waitForToast cannot match a toast left by the previous tap.
        ShadowToast.reset();
        click(a, button);
        waitForToast(toast);
    }

    private static int icon(Activity a, int button) {
        // getCreatedFromResId names the drawable resource the icon was built from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageButton) a.findViewById(button)).getDrawable()).getCreatedFromResId();
    }

    /** A member of this test's own in the server's store, signed in. */
    static String member(String mid) {
        Store s = store();
        synchronized (s) {
            // Removing any account with this mid first keeps reruns from adding duplicates.
            // Dropping its follows entry gives each test an empty start.
            s.accounts.removeIf(acc -> acc.mid.equals(mid));
            Store.Account acc = new Store.Account();
            acc.mid = mid;
            acc.username = mid;
            s.accounts.add(acc);
            s.follows.remove(mid);
        }
        signIn(mid);
        return mid;
    }

    static boolean follows(String mid, String key) {
        Store s = store();
        synchronized (s) {
            // A member with no follows entry at all gives false.
            return s.follows.containsKey(mid) && s.follows.get(mid).contains(key);
        }
    }
}
