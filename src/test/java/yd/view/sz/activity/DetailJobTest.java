/*
 * Checks that the project and disease detail screens fill every section from the fixture data for
 * their id extra. It also checks that taps on experts, offers, articles and related items either
 * start the right screen or reload the screen in place. Rows are reached through row and count
 * from JobTest. The static helpers at the bottom read text, pager sizes and folding sections, and
 * ExpertJobTest and FollowJobTest reuse them. tapRow idles the main looper after its click, so
 * work posted by the tap has run before nextStarted or waitFor looks.
 */
package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import yd.view.sz.JobTest;
import yd.view.sz.R;

/** The project and disease detail screens (Xmzd_Activity, Jbzd_Activity), opened by "id". */
public class DetailJobTest extends JobTest {

    @Test
    public void projectShowsEverySectionAndReloadsWithRelatedItem() {
        Xmzd_Activity a = start(Xmzd_Activity.class, new Intent().putExtra("id", "207"));
        // The title only matches once the project data has arrived, so every section below is read
        // after that point.
        waitFor(() -> text(a, R.id.xmzd_title).equals("宫腔镜检查"));
        assertEquals("宫腔镜检查", text(a, R.id.head_text_name));
        assertEquals("100元起", text(a, R.id.include_jiage_jiage));
        assertEquals("预约:21", rowText(a, R.id.xmzd_yb_recyclerView, 0));
        assertEquals(5, count(a, R.id.xmzd_yb_recyclerView)); // count, y, w, t, duration
        assertEquals("宫腔镜检查尊享套餐2000元", rowText(a, R.id.xmzd_jiage_recyclerView, 1));
        // Sections fold: tapping a header shows its body, and shown asserts that the body is
        // visible before reading it.
        click(a, R.id.include_xmzd_a);
        assertEquals("宫腔镜检查采用先进设备与成熟技术，创伤小、恢复快。", shown(a, R.id.include_xmzd_b));
        click(a, R.id.include_xmzd_e);
        assertEquals("预约—术前检查—宫腔镜检查—观察—离院", shown(a, R.id.include_xmzd_f));
        click(a, R.id.xmzd_more_xmxq);
        assertEquals("50分钟", text(a, R.id.xmzd_xmxq_item_text2));
        assertEquals(View.GONE, a.findViewById(R.id.xmzd_xmxq_ly3).getVisibility()); // no zhengzhuang
        // pages counts adapter pages, so these sizes come from the data and not from what is laid
        // out.
        assertEquals(6, pages(a, R.id.viewpager_zhuanjia));
        assertEquals(5, pages(a, R.id.viewpager_zlxg));
        assertEquals(9, pages(a, R.id.include_xmzd_fvp));
        // firstPage lays the pager out so a page view exists; its card then starts the expert
        // screen with that expert's zjid.
        firstPage(a, R.id.viewpager_zhuanjia).findViewById(R.id.zhuanjia_item_ly).performClick();
        Intent expert = nextStarted(a);
        assertEquals(ZhuanJia_zdActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("501", expert.getStringExtra("zjid"));
        assertEquals("● 妇科：春季常见病预防提醒", rowText(a, R.id.include_listview_recy_listid, 0));
        assertEquals(4, count(a, R.id.include_listview_recy_listid_three));

        tapRow(a, R.id.include_listview_recy_listid_sec, 0); // an offer flagged 活动 opens as an article
        Intent offer = nextStarted(a);
        assertEquals(Web_Activity.class.getName(), offer.getComponent().getClassName());
        assertEquals("3001", offer.getStringExtra("wzid"));
        assertEquals("妇科体检套餐限时优惠", offer.getStringExtra("head"));
        tapRow(a, R.id.include_listview_recy_listid_sec, 2); // one flagged 淘宝 opens its url outside
        assertEquals("http://shop.clinic.example/item/3003", nextStarted(a).getDataString());
        tapRow(a, R.id.include_listview_recy_listid, 1);
        assertEquals("1002", nextStarted(a).getStringExtra("wzid"));

        // A related item reloads this same activity with a new id instead of starting another
        // screen, so the title and price change in place.
        tapRow(a, R.id.include_listview_recy_listid_three, 1);
        waitFor(() -> text(a, R.id.xmzd_title).equals("子宫肌瘤"));
        assertEquals("700元起", text(a, R.id.include_jiage_jiage));
    }

    @Test
    public void diseaseShowsItsTabsAndSections() {
        Jbzd_Activity a = start(Jbzd_Activity.class, new Intent().putExtra("id", "201"));
        waitFor(() -> text(a, R.id.jbzd_title).equals("宫颈糜烂"));
        assertEquals("宫颈糜烂常见表现包括不适、疼痛等，症状轻重因人而异。", text(a, R.id.xmzd_xmxq_item_text1));
        assertEquals("适合宫颈糜烂相关问题的就诊人群，具体以医生面诊为准。", text(a, R.id.xmzd_xmxq_item_text4));
        // The second tab rewrites the same item_text1 and item_text4 views, so the same ids now
        // show that tab's text.
        a.findViewById(R.id.include_jbrb2).performClick();
        assertEquals("治疗\n周期", text(a, R.id.xmzd_xmxq_item_a));
        assertEquals("一般1至3周，视病情而定。", text(a, R.id.xmzd_xmxq_item_text1));
        assertEquals("专科医生坐诊，检查设备齐全，诊疗规范。", text(a, R.id.xmzd_xmxq_item_text4));
        // The third tab reveals view_zlxg_jbzd, whose pager and folding section are checked next.
        a.findViewById(R.id.include_jbrb3).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_zlxg_jbzd).getVisibility());
        assertEquals(5, pages(a, R.id.viewpager_jbrg));
        assertEquals("预防护理", text(a, R.id.include_xmzd_e));
        click(a, R.id.include_xmzd_e);
        assertEquals("注意休息，清淡饮食，按时复诊。", shown(a, R.id.include_xmzd_f));
        assertEquals(6, pages(a, R.id.viewpager_zhuanjia));
        assertEquals(5, count(a, R.id.include_listview_recy_listid));

        tapRow(a, R.id.include_listview_recy_listid_sec, 1);
        Intent offer = nextStarted(a);
        assertEquals(Web_Activity.class.getName(), offer.getComponent().getClassName());
        assertEquals("3002", offer.getStringExtra("wzid"));

        // As on the project screen, a related item reloads the disease screen in place.
        tapRow(a, R.id.include_listview_recy_listid_three, 0);
        waitFor(() -> text(a, R.id.jbzd_title).equals("子宫肌瘤"));
    }

    /** Youhui_Adapter's listener is shared: after an article screen, the disease screen's offer tap is its own again. */
    @Test
    public void diseaseOfferTapWorksAfterAnArticle() {
        // open returns the controller, so this screen can be paused, stopped and resumed around a
        // second one.
        ActivityController<Jbzd_Activity> c = open(Jbzd_Activity.class,
                new Intent().putExtra("id", "201"));
        Jbzd_Activity a = c.get();
        waitFor(() -> text(a, R.id.jbzd_title).equals("宫颈糜烂"));
        // The article row's intent is used below to build a real Web_Activity, so both screens
        // have set up the shared adapter listener.
        tapRow(a, R.id.include_listview_recy_listid, 0);
        c.pause().stop();
        ActivityController<Web_Activity> w = Robolectric.buildActivity(Web_Activity.class, nextStarted(a)).setup();
        // An fx_url ending in the article id shows that the article screen has loaded.
        waitFor(() -> w.get().fx_url.endsWith("aid=1001"));
        w.pause().stop().destroy();
        // Back on the disease screen, its offer row must start Web_Activity with its own wzid.
        c.restart().start().resume();

        tapRow(a, R.id.include_listview_recy_listid_sec, 0);
        Intent offer = nextStarted(a);
        assertEquals(Web_Activity.class.getName(), offer.getComponent().getClassName());
        assertEquals("3001", offer.getStringExtra("wzid"));
    }

    /**
     * findViewById returns null for an id that is not in the layout, so this throws
     * NullPointerException and does not return an empty string.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a folding section's body, which must be shown. */
    static String shown(Activity a, int id) {
        assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        return text(a, id);
    }

    static int pages(Activity a, int id) {
        return ((ViewPager) a.findViewById(id)).getAdapter().getCount();
    }

    /**
     * A ViewPager only creates its page views on layout, so it is measured and laid out at 1080 by
     * 600 before its first child is taken.
     */
    static View firstPage(Activity a, int id) {
        ViewPager vp = a.findViewById(id);
        vp.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        vp.layout(0, 0, 1080, 600);
        return vp.getChildAt(0);
    }

    /** The row's first text: a title, or the only text of a tile. */
    static String rowText(Activity a, int id, int i) {
        // List rows carry list_item_text_title. Tiles such as the yb list only have
        // yibao_item_text, which is used when the title is missing.
        View v = row(a, id, i);
        TextView t = v.findViewById(R.id.list_item_text_title);
        if (t == null) t = v.findViewById(R.id.yibao_item_text);
        return t.getText().toString();
    }

    static void tapRow(Activity a, int id, int i) {
        row(a, id, i).performClick();
        // Idling runs anything the click posted to the main looper, so callers can check
        // nextStarted or the page right away.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
