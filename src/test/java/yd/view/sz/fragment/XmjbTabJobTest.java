/*
 * Tests the projects tab of MainActivity. It checks paging across all departments, narrowing by
 * department and then by flag, and which detail screen a row opens. The second test opens the
 * activity on that fragment while holding the store's monitor, so the server has not answered yet.
 * It keeps the fragment's ProgressDialog, pauses, stops and destroys the activity, then releases
 * the monitor and waits for the dialog to close.
 */
package yd.view.sz.fragment;

import static org.junit.Assert.assertEquals;
import static yd.view.sz.activity.XmjbJobTest.settle;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.activity.Jbzd_Activity;
import yd.view.sz.activity.Xmzd_Activity;
import yd.view.sz.main.MainActivity;

/** The projects tab (Fragment_xmjb): every department's projects and diseases, paged and filtered. */
public class XmjbTabJobTest extends JobTest {

    @Test
    public void tabListPagesFiltersAndOpens() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_rb_2);
        settle();
        RecyclerView rv = main.findViewById(R.id.pullable_recyid);
        // Across all departments, page 1 holds 10 rows and page 2 another 10.
        assertEquals(10, count(rv));
        pullUp(rv);
        waitFor(() -> count(rv) == 20);

        ((Spinner) main.findViewById(R.id.include_spinner1)).setSelection(1, false); // 妇科
        // Selecting a department reloads page 1 with that department's 10 rows.
        waitFor(() -> count(rv) == 10);
        row(rv, 0).performClick(); // 201, a disease
        Intent next = nextStarted(main);
        assertEquals(Jbzd_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("id"));

        ((Spinner) main.findViewById(R.id.include_spinner2)).setSelection(3, false); // 无痛 (t)
        // The flag filter combines with the department and leaves 2 rows.
        waitFor(() -> count(rv) == 2);
        row(rv, 1).performClick(); // 209, a project
        next = nextStarted(main);
        assertEquals(Xmzd_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("209", next.getStringExtra("id"));
    }

    @Test
    public void tabLeftBeforeItsReplyClosesItsDialog() {
        ProgressDialog pd;
        synchronized (store()) { // the server answers once the tab is left
            // fragment_id 1 opens MainActivity on this tab directly. Its request is still waiting
            // for the monitor.
            ActivityController<MainActivity> mc = open(MainActivity.class, new Intent().putExtra("fragment_id", 1));
            // The tab's fragment is the first one the manager holds. Its pd is taken before the
            // activity is torn down.
            pd = ((Fragment_xmjb) mc.get().getFragmentManager().getFragments().get(0)).pd;
            mc.pause().stop().destroy();
        }
        // The reply arrives only after destroy, and the dialog must still end up closed.
        waitFor(() -> !pd.isShowing());
    }
}
