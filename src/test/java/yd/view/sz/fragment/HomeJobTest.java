/*
 * Tests MainActivity's home tab against the backend store. homeWithData starts the activity and
 * waits until the banner and expert pagers have adapters and both lists have rows. The first test
 * taps a banner, a news row, offers, an expert and two grid cells through tap, which runs the
 * click and the looper before collecting the started intent. It compares each intent's extras with
 * the store's entries. The second test adds a news article, drags the root down and waits for a
 * new adapter. The third fills the quick booking form, checks the blank-field toasts, and finds
 * the booking in the store.
 */
package yd.view.sz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.activity.Anli_Activity;
import yd.view.sz.activity.Pindao_Activity;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.activity.ZhuanJia_zdActivity;
import yd.view.sz.main.MainActivity;

/** The home tab: its four lists from the server, the pull-down reload, its taps, the quick booking form. */
public class HomeJobTest extends JobTest {

    /**
     * Idling the main looper runs anything the click posted, so a start done in a posted task is
     * already recorded when nextStarted reads it.
     */
    private static Intent tap(MainActivity main, View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(main);
    }

    private static MainActivity homeWithData() {
        MainActivity main = start(MainActivity.class);
        ViewPager banners = main.findViewById(R.id.include_vp_banner);
        ViewPager experts = main.findViewById(R.id.viewpager_zhuanjia);
        RecyclerView news = main.findViewById(R.id.include_listview_recy_listid);
        RecyclerView offers = main.findViewById(R.id.include_listview_recy_listid_sec);
        // All four sources must be loaded. The lists may already have an empty adapter, so their
        // item counts are checked, not just the adapter.
        waitFor(() -> banners.getAdapter() != null && experts.getAdapter() != null
                && news.getAdapter().getItemCount() > 0 && offers.getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void homeShowsServerDataAndTapsOpenScreens() {
        MainActivity main = homeWithData();
        ViewPager banners = main.findViewById(R.id.include_vp_banner);
        ViewPager experts = main.findViewById(R.id.viewpager_zhuanjia);
        RecyclerView news = main.findViewById(R.id.include_listview_recy_listid);
        RecyclerView offers = main.findViewById(R.id.include_listview_recy_listid_sec);
        assertEquals(10, banners.getAdapter().getCount());
        assertEquals(10, news.getAdapter().getItemCount());
        assertEquals(3, offers.getAdapter().getItemCount());
        assertEquals(6, experts.getAdapter().getCount());

        Store s = store();
        // The first article of channel "news" in store order is expected as news row 0.
        Store.Article first = s.articles.stream().filter(a -> a.channel.equals("news")).findFirst().get();
        View newsRow = row(news, 0);
        // The home list prefixes each news title with "● ".
        assertEquals("● " + first.title, ((TextView) newsRow.findViewById(R.id.list_item_text_title)).getText().toString());
        Intent i = tap(main, newsRow);
        assertEquals(Web_Activity.class.getName(), i.getComponent().getClassName());
        assertEquals(first.id, i.getStringExtra("wzid"));

        Store.Banner b = s.banners.get(0);
        i = tap(main, banners.getChildAt(0).findViewById(R.id.banner_item_img));
        assertEquals(Web_Activity.class.getName(), i.getComponent().getClassName());
        assertEquals(b.newid, i.getStringExtra("wzid"));
        assertEquals(b.title, i.getStringExtra("head"));

        Store.Offer o = s.offers.get(0);
        i = tap(main, row(offers, 0));
        assertEquals(Web_Activity.class.getName(), i.getComponent().getClassName());
        assertEquals(o.id, i.getStringExtra("wzid"));
        assertEquals(o.name, i.getStringExtra("head"));

        Store.Offer shop = s.offers.get(2);
        // Offer 2 carries the 淘宝 flag. Such offers open a browser view intent on their URL instead
        // of Web_Activity.
        assertEquals("淘宝", shop.flag);
        i = tap(main, row(offers, 2));
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(shop.url, i.getDataString());

        Store.Expert e = s.experts.get(0);
        i = tap(main, experts.getChildAt(0).findViewById(R.id.zhuanjia_item_ly));
        assertEquals(ZhuanJia_zdActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(e.id, i.getStringExtra("zjid"));
        assertEquals(e.title, i.getStringExtra("head"));

        // Row 1 of the first grid opens Pindao_Activity with ksid 22 and its name as head.
        i = tap(main, row(main.findViewById(R.id.home_gridview_id), 1));
        assertEquals(Pindao_Activity.class.getName(), i.getComponent().getClassName());
        assertEquals("22", i.getStringExtra("ksid"));
        assertEquals("妇保科", i.getStringExtra("head"));

        i = tap(main, row(main.findViewById(R.id.home_gridview_id2), 1));
        assertEquals(Anli_Activity.class.getName(), i.getComponent().getClassName());
        // The second grid's cell passes an empty ksid.
        assertEquals("", i.getStringExtra("ksid"));
    }

    @Test
    public void pullDownReloadsLists() {
        MainActivity main = homeWithData();
        RecyclerView news = main.findViewById(R.id.include_listview_recy_listid);
        // A reload is detected by the list getting a new adapter instance, not by a changed count.
        RecyclerView.Adapter<?> before = news.getAdapter();
        Store.Article added = new Store.Article();
        added.id = "9901";
        added.channel = "news";
        added.keshiid = "1";
        added.title = "首页下拉刷新新闻";
        List<Store.Article> articles = store().articles;
        // Inserted at index 0, so that after the reload it becomes the first news row.
        articles.add(0, added);
        try {
            View root = main.findViewById(R.id.root);
            long t = SystemClock.uptimeMillis();
            // A downward drag from y 10 through 200 to 600, all with one timestamp, ends with
            // ACTION_UP to release the pull-down.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 200, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 600, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
            waitFor(() -> news.getAdapter() != before);
            assertEquals("● 首页下拉刷新新闻",
                    ((TextView) row(news, 0).findViewById(R.id.list_item_text_title)).getText().toString());
        } finally {
            // Removed in finally, so that later tests see the store's own articles even if this
            // one fails.
            articles.remove(added);
        }
    }

    @Test
    public void quickBookingSendsFormAndShowsMsg() {
        MainActivity main = start(MainActivity.class);
        TextView name = main.findViewById(R.id.include_yy_name);
        TextView tel = main.findViewById(R.id.include_yy_tel);
        name.setText("首页快约");
        ((Spinner) main.findViewById(R.id.include_yy_spinner)).setSelection(1);
        click(main, R.id.include_yy_time);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based: month 4 appears as 05 in the field.
        d.updateDate(2030, 4, 6);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2030-05-06", ((TextView) main.findViewById(R.id.include_yy_time)).getText().toString());
        // The phone field is still empty, so the form is refused.
        click(main, R.id.include_yy_submit);
        assertEquals("请输入预约完整信息", lastToast());
        tel.setText("13911112222");
        // A name of only a space counts as missing, just like an empty one.
        name.setText(" ");
        click(main, R.id.include_yy_submit);
        assertEquals("请输入预约完整信息", lastToast());
        // The refused submits stored nothing for this number.
        assertFalse(store().bookings.stream().anyMatch(x -> x.mobile.equals("13911112222")));

        name.setText("首页快约");
        click(main, R.id.include_yy_submit);
        waitForToast("预约成功");
        Store.Booking b = store().bookings.stream().filter(x -> x.mobile.equals("13911112222")).findFirst().get();
        assertEquals("首页快约", b.username);
        assertEquals("妇科", b.keshi);
        assertEquals("2030-05-06", b.date);
        // With nobody signed in, the booking is sent with mid "0".
        assertEquals("0", b.mid);
    }
}
