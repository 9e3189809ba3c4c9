package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;
import static yd.view.sz.activity.XmjbJobTest.settle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;

import yd.view.sz.JobTest;
import yd.view.sz.R;

/** A department's offers (YouhuiActivity, from the channel's "more"): filtered by flag; an offer opens by its flag. */
public class YouhuiJobTest extends JobTest {

    @Test
    public void departmentOffersFilterAndOpen() {
        Pindao_Activity channel = start(Pindao_Activity.class, new Intent().putExtra("ksid", "1").putExtra("head", "妇科"));
        settle();
        click(channel, R.id.include_listview_more_sec);
        YouhuiActivity a = start(YouhuiActivity.class, nextStarted(channel));
        RecyclerView rv = a.findViewById(R.id.pullable_recyid);
        settle();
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
        row(rv, 0).performClick(); // the browser, for this screen's row, not the channel's
        next = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://shop.clinic.example/item/3003", next.getDataString());
        assertEquals(View.GONE, a.findViewById(R.id.view_botm_recy).getVisibility());
    }
}
