/*
 * Checks that News_Activity and Anli_Activity list a first page of ten rows and append more after
 * a pull up. A row tap must start Web_Activity with the row's wzid and the screen's own head
 * extra.
 */
package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;
import static yd.view.sz.activity.XmjbJobTest.settle;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import yd.view.sz.JobTest;
import yd.view.sz.R;

/** News of a department and the clinic's techniques (News_Activity), and cases (Anli_Activity): a row opens the article. */
public class NewsJobTest extends JobTest {

    /**
     * The head checked is the one passed to the screen, so the same list screen opens articles
     * under either title.
     */
    private static void opens(Activity a, RecyclerView rv, int i, String wzid, String head) {
        row(rv, i).performClick();
        Intent next = nextStarted(a);
        assertEquals(Web_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(wzid, next.getStringExtra("wzid"));
        assertEquals(head, next.getStringExtra("head"));
    }

    @Test
    public void newsTechniquesAndCasesOpenArticles() {
        News_Activity news = start(News_Activity.class, new Intent().putExtra("ksid", "1").putExtra("head", "科室动态"));
        RecyclerView rv = news.findViewById(R.id.pullable_recyid_newslist);
        settle();
        assertEquals("科室动态", ((TextView) news.findViewById(R.id.head_text_name)).getText().toString());
        assertEquals(10, count(rv));
        pullUp(rv);
        // A pull up appends the next page: two more news rows here, and one more case further
        // down.
        waitFor(() -> count(rv) == 12);
        opens(news, rv, 0, "1001", "科室动态");

        News_Activity tech = start(News_Activity.class, new Intent().putExtra("ksid", "1").putExtra("head", "技术优势"));
        RecyclerView trv = tech.findViewById(R.id.pullable_recyid_newslist);
        settle();
        assertEquals(10, count(trv));
        opens(tech, trv, 0, "2501", "技术优势");

        Anli_Activity cases = start(Anli_Activity.class, new Intent().putExtra("ksid", "1").putExtra("head", "成功案例"));
        RecyclerView crv = cases.findViewById(R.id.pullable_recyid);
        settle();
        assertEquals(10, count(crv));
        pullUp(crv);
        waitFor(() -> count(crv) == 11);
        // Row 10 is the first appended row, so its tap checks that rows from the second page open
        // their own article.
        opens(cases, crv, 10, "2011", "成功案例");
    }
}
