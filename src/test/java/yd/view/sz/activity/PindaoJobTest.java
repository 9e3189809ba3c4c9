/*
 * Opens the channel for department 1, checks each block's size against the fixtures, then taps one
 * element of each block. A grid item starts the disease or project screen by its kind. News and
 * offers start the article screen, the browser or Web, depending on the offer. An expert page
 * starts either the expert screen or the schedule.
 */
package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import yd.view.sz.JobTest;
import yd.view.sz.R;

/** The department channel: banner, projects and diseases, news, offers and experts of one department. */
public class PindaoJobTest extends JobTest {

    @Test
    public void channelShowsDepartmentAndOpensItems() {
        Pindao_Activity a = start(Pindao_Activity.class, new Intent().putExtra("ksid", "1").putExtra("head", "妇科"));
        RecyclerView items = a.findViewById(R.id.pindao_gridview_id);
        RecyclerView news = a.findViewById(R.id.include_listview_recy_listid);
        RecyclerView offers = a.findViewById(R.id.include_listview_recy_listid_sec);
        ViewPager banner = a.findViewById(R.id.include_vp_banner);
        ViewPager experts = a.findViewById(R.id.viewpager_zhuanjia);
        // The blocks fill independently, so all five are awaited before any is counted.
        waitFor(() -> count(items) > 0 && count(news) > 0 && count(offers) > 0
                && banner.getAdapter() != null && experts.getAdapter() != null);
        assertEquals(12, count(items));
        assertEquals(10, count(news));
        assertEquals(4, count(offers));
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(6, experts.getAdapter().getCount());

        row(items, 0).performClick(); // 201, a disease
        Intent next = nextStarted(a);
        assertEquals(Jbzd_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("id"));
        // The department's ksid is passed through to the disease screen.
        assertEquals("1", next.getStringExtra("ksid"));
        row(items, 6).performClick(); // 207, a project
        next = nextStarted(a);
        assertEquals(Xmzd_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("207", next.getStringExtra("id"));

        row(news, 0).performClick();
        next = nextStarted(a);
        assertEquals(Web_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("wzid"));

        row(offers, 0).performClick(); // 活动: the article
        assertEquals("3001", nextStarted(a).getStringExtra("wzid"));
        row(offers, 2).performClick(); // 淘宝: the browser
        next = nextStarted(a);
        // The offer at position 2 leaves the app as an ACTION_VIEW intent whose data is its url.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://shop.clinic.example/item/3003", next.getDataString());
        row(offers, 3).performClick(); // else Web
        next = nextStarted(a);
        assertEquals(Web.class.getName(), next.getComponent().getClassName());
        assertEquals("无痛人流团购价", next.getStringExtra("head"));

        // The first expert page holds two targets: the card, which starts the expert screen, and
        // its booking button, which starts the schedule.
        View first = experts.getChildAt(0);
        assertEquals("王丽华", ((TextView) first.findViewById(R.id.zhuanjia_item_name)).getText().toString());
        first.findViewById(R.id.zhuanjia_item_ly).performClick();
        next = nextStarted(a);
        assertEquals(ZhuanJia_zdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("zjid"));
        first.findViewById(R.id.zhuanjia_item_yy).performClick();
        next = nextStarted(a);
        assertEquals(Paiban_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("王丽华", next.getStringExtra("zjname"));
    }
}
