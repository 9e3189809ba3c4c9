/*
 * Tests the offers tab of MainActivity. It pages through all departments up to an empty page, with
 * one divider. Rows open by their flag: a browser view intent, or Web. With activity checking
 * turned on and no app to take the link, a toast is shown instead. Finally it narrows by
 * department and then by flag, and checks the Web_Activity article id.
 */
package yd.view.sz.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static yd.view.sz.activity.XmjbJobTest.settle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;

import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.activity.Web;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.main.MainActivity;

/** The offers tab (Fragment_Youhui): every department's offers, paged to the end, filtered; an offer opens by its flag. */
public class YouhuiTabJobTest extends JobTest {

    @Test
    public void tabOffersPageFilterAndOpen() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_rb_3);
        settle();
        RecyclerView rv = main.findViewById(R.id.pullable_recyid);
        View end = main.findViewById(R.id.view_botm_recy);
        assertEquals(10, count(rv));
        pullUp(rv);
        // Page 2 adds four offers: 10 become 14.
        waitFor(() -> count(rv) == 14);
        // Checked after two pages, so a divider added per page would fail.
        assertEquals(1, rv.getItemDecorationCount()); // one divider, however many pages came
        pullUp(rv); // page 3 is empty: the list ends
        waitFor(() -> end.getVisibility() == View.VISIBLE);
        assertEquals(14, count(rv));

        row(rv, 13).performClick(); // 3014, 淘宝: the browser
        Intent next = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://shop.clinic.example/item/3014", next.getDataString());
        // From here on, Robolectric's startActivity fails for an intent no activity resolves, like
        // a phone without a browser. The app then shows the toast below.
        shadowOf(main.getApplication()).checkActivities(true); // a phone with no app for the link
        row(rv, 13).performClick();
        assertEquals("没有可以打开此链接的应用", lastToast());
        row(rv, 8).performClick(); // 3009, 团购: Web
        next = nextStarted(main);
        assertEquals(Web.class.getName(), next.getComponent().getClassName());
        assertEquals("洁牙套餐团购", next.getStringExtra("head"));

        ((Spinner) main.findViewById(R.id.include_spinner1)).setSelection(1, false); // 妇科
        // The department narrows the list to 4 offers, and the flag then narrows those 4 to 2.
        waitFor(() -> count(rv) == 4);
        ((Spinner) main.findViewById(R.id.include_spinner2)).setSelection(1, false); // 活动
        waitFor(() -> count(rv) == 2);
        row(rv, 1).performClick();
        next = nextStarted(main);
        assertEquals(Web_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("wzid"));
    }
}
