/*
 * Checks two article screens against the server's data. The first is an article with its related
 * list, share intent, tab switching and an offer row; the second is the clinic guide switching
 * between two articles. Page text is read from the WebView shadow's last loadDataWithBaseURL, so
 * waitFor polls until the wanted article's HTML has been loaded.
 */
package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yd.view.sz.activity.DetailJobTest.rowText;
import static yd.view.sz.activity.DetailJobTest.tapRow;
import static yd.view.sz.activity.DetailJobTest.text;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import yd.view.sz.JobTest;
import yd.view.sz.R;

/** The article screen (Web_Activity: "wzid", "head") and the clinic guide (JzznActivity: "wzid"). */
public class ArticleJobTest extends JobTest {

    @Test
    public void articleShowsBodyPrevNextRelatedAndShares() {
        Web_Activity a = start(Web_Activity.class, new Intent().putExtra("wzid", "1002").putExtra("head", "新闻动态"));
        // Waits on the body text, then checks the bold title and the related rows once it is
        // there.
        waitFor(() -> page(a).contains("妇科专家义诊活动圆满举行。"));
        assertTrue(page(a).contains("<b>妇科：专家义诊活动圆满举行</b>"));
        assertEquals("新闻动态", text(a, R.id.head_text_name));
        assertEquals(5, count(a, R.id.include_listview_recy_listid));
        assertEquals("● 妇科：春季常见病预防提醒", rowText(a, R.id.include_listview_recy_listid, 0));

        click(a, R.id.head_ibtn_fx);
        // The share button starts Dialog_share with the article's view url and its title.
        Intent share = nextStarted(a);
        assertEquals(Dialog_share.class.getName(), share.getComponent().getClassName());
        assertEquals("http://wap.app.example/plus/view.php?aid=1002", share.getStringExtra("url"));
        assertEquals("妇科：专家义诊活动圆满举行", share.getStringExtra("head"));

        // tab_webrb_1 loads another article and tab_webrb_2 brings back 1002, each one into a new
        // page.
        click(a, R.id.tab_webrb_1);
        waitFor(() -> page(a).contains("<b>妇科：春季常见病预防提醒</b>"));
        click(a, R.id.tab_webrb_2);
        waitFor(() -> page(a).contains("<b>妇科：专家义诊活动圆满举行</b>"));
        // Tapping related row 1 loads that article and moves the share url to its aid, 1003.
        tapRow(a, R.id.include_listview_recy_listid, 1);
        waitFor(() -> page(a).contains("<b>妇科：新设备正式投入使用</b>"));
        assertEquals("http://wap.app.example/plus/view.php?aid=1003", a.fx_url);

        // Waits for at least one offer row before tapping one.
        waitFor(() -> count(a, R.id.include_listview_recy_listid_sec) > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_youhui_web).getVisibility());
        tapRow(a, R.id.include_listview_recy_listid_sec, 0); // an offer flagged 活动 opens here
        waitFor(() -> page(a).contains("<b>妇科体检套餐限时优惠</b>"));
    }

    @Test
    public void guideShowsItsArticleAndTheSecondTabs() {
        JzznActivity a = start(JzznActivity.class, new Intent().putExtra("wzid", "99493").putExtra("head", "就诊流程"));
        // a.web is the guide's only WebView, read directly.
        waitFor(() -> data(a.web).contains("预约挂号—到院取号"));
        assertEquals("就诊流程", text(a, R.id.head_text_name));
        // performClick does not idle the looper; waitFor does that.
        a.findViewById(R.id.include_jzznrb2).performClick();
        waitFor(() -> data(a.web).contains("夜门诊时间：周一至周五"));
        assertEquals("夜门诊", text(a, R.id.head_text_name));
        a.findViewById(R.id.include_jzznrb1).performClick();
        waitFor(() -> data(a.web).contains("预约挂号—到院取号"));
    }

    /** A guide article that the server no longer has: the loading dialog goes away. */
    @Test
    public void guideWithoutItsArticleClosesTheLoadingDialog() {
        JzznActivity a = start(JzznActivity.class, new Intent().putExtra("wzid", "90000").putExtra("head", "就诊流程"));
        // pd is the activity's loading dialog, and the test passes once it stops showing.
        waitFor(() -> !a.pd.isShowing());
    }

    /** The page that the article screen's current WebView shows (it makes one per article). */
    private static String page(Web_Activity a) {
        LinearLayout ly = a.findViewById(R.id.web_lyid);
        // Gives an empty result while no WebView has been added yet, so waitFor keeps polling
        // instead of failing.
        return ly.getChildCount() == 0 ? "" : data((WebView) ly.getChildAt(0));
    }

    private static String data(WebView web) {
        ShadowWebView.LoadDataWithBaseURL d = shadowOf(web).getLastLoadDataWithBaseURL();
        // Empty until the view has loaded data at least once.
        return d == null ? "" : d.data;
    }
}
