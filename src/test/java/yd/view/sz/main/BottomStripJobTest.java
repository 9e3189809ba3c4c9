/*
 * Checks the shared bottom strip, phone button and banner timers of `IBaseActivity` and
 * `IBaseFragment` screens. `tapStrip` lays out the four-item strip and returns the intent one item
 * starts, and `assertStripAndPhone` checks the three items and the phone dialog that are the same
 * everywhere. The last test counts live threads running code of each base class to show that a
 * banner pager runs one timer, which ends when its banners go or its screen is destroyed.
 */
package yd.view.sz.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.activity.Dialog_share;
import yd.view.sz.activity.Web;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.bean.BannerList;

/**
 * The bottom strip (mobile site, WeChat, Weibo, share) and the phone button of IBaseActivity and
 * IBaseFragment screens, and their banner pager.
 */
public class BottomStripJobTest extends JobTest {

    /**
     * Measures and lays out the strip at 1080 by 400 so the item has a view holder to click, then
     * returns the intent the click started.
     */
    private static Intent tapStrip(Activity a, int i) {
        RecyclerView strip = a.findViewById(R.id.include_bottom_recyid);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 400);
        strip.findViewHolderForAdapterPosition(i).itemView.performClick();
        Intent next = nextStarted(a);
        assertEquals(4, strip.getAdapter().getItemCount());
        return next;
    }

    /** The strip's first three items and the phone button, the same on every screen. */
    private static void assertStripAndPhone(Activity a) {
        Intent in = tapStrip(a, 0);
        assertEquals(Web.class.getName(), in.getComponent().getClassName());
        assertEquals("http://wap.clinic.example/", in.getStringExtra("url"));
        in = tapStrip(a, 1);
        assertEquals(Web_Activity.class.getName(), in.getComponent().getClassName());
        assertEquals("104959", in.getStringExtra("wzid"));
        in = tapStrip(a, 2);
        assertEquals(Web.class.getName(), in.getComponent().getClassName());
        assertEquals("http://e.weibo.com/exampleclinic", in.getStringExtra("url"));

        click(a, R.id.include_bottom_tel);
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拨打电话", shadowOf(call).getTitle().toString());
        // Confirming starts a dial intent with a "tel" URI, which is recorded only after the main
        // looper runs.
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        in = nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, in.getAction());
        assertEquals("tel", in.getData().getScheme());
    }

    @Test
    public void articleScreenStripSharesTheArticle() {
        Web_Activity web = start(Web_Activity.class, new Intent().putExtra("wzid", "1001").putExtra("head", "新闻动态"));
        // `fx_url` holds "no" until the article loads, so waiting makes the share item carry the
        // real link.
        waitFor(() -> !"no".equals(web.fx_url));
        assertStripAndPhone(web);
        Intent share = tapStrip(web, 3);
        assertEquals(Dialog_share.class.getName(), share.getComponent().getClassName());
        assertEquals(web.fx_url, share.getStringExtra("url"));
        assertEquals(web.fx_title, share.getStringExtra("head"));
    }

    @Test
    public void homeTabStrip() {
        MainActivity main = start(MainActivity.class);
        assertStripAndPhone(main);
        Intent share = tapStrip(main, 3);
        assertEquals(Dialog_share.class.getName(), share.getComponent().getClassName());
        // The home tab has no article, so its share still sends "no" as the url.
        assertEquals("no", share.getStringExtra("url"));
    }

    /** The live banner timers of the base class type. */
    private static long timers(Class<?> type) {
        // Counts live threads with any frame in a nested or anonymous class of the type, which the
        // name prefix "type$" matches. Tests compare against a count taken first, since threads
        // from other screens may still be alive.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> Arrays.stream(t.getStackTrace())
                .anyMatch(e -> e.getClassName().startsWith(type.getName() + "$"))).count();
    }

    @Test
    public void bannerTimersEndWithTheirPager() {
        long screens = timers(IBaseActivity.class);
        ActivityController<Web_Activity> wc = open(Web_Activity.class,
                new Intent().putExtra("wzid", "1001").putExtra("head", "新闻动态"));
        Web_Activity web = wc.get();
        ViewPager pager = web.findViewById(R.id.include_vp_banner);
        waitFor(() -> pager.getAdapter() != null);
        // Once the pager gets banners, exactly one more timer thread runs.
        assertEquals(screens + 1, timers(IBaseActivity.class));
        web.addBanner(new ArrayList<>(), pager); // an article whose department has no banners
        // An empty banner list must end the timer.
        waitFor(() -> timers(IBaseActivity.class) == screens);
        BannerList b = new BannerList();
        b.setPiclink("http://wap.app.example/uploads/banner/1.png");
        b.setType("1");
        b.setNewid("1001");
        web.addBanner(Arrays.asList(b, b), pager); // then one whose department has two
        // Two banners start one timer again, not one per call or per page change.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screens + 1, timers(IBaseActivity.class));
        wc.pause().stop().destroy();
        // Destroying the activity ends its timer.
        waitFor(() -> timers(IBaseActivity.class) == screens);

        long tabs = timers(IBaseFragment.class);
        ActivityController<MainActivity> mc = open(MainActivity.class, new Intent());
        ViewPager home = mc.get().findViewById(R.id.include_vp_banner);
        waitFor(() -> home.getAdapter() != null);
        // The home tab's fragment pager follows the same rule through `IBaseFragment`.
        assertEquals(tabs + 1, timers(IBaseFragment.class));
        mc.pause().stop().destroy();
        waitFor(() -> timers(IBaseFragment.class) == tabs);
    }
}
