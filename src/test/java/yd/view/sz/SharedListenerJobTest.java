/*
 * Checks, on three screens, that tapping a row opens that row even after the user has left a
 * screen and come back. The screens are the disease-project list, the followed list and the main
 * tabs. Each case taps one row, opens and closes the screen it started, then taps another row. It
 * then compares the started intent's extras with the store's data.
 */
package yd.view.sz;

import static org.junit.Assert.assertEquals;
import static yd.view.sz.activity.XmjbJobTest.settle;
import static yd.view.sz.activity.XmjbJobTest.title;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import java.util.LinkedHashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import yd.view.sz.activity.Xmjb_Activity;
import yd.view.sz.info.GuanzhuJobTest;
import yd.view.sz.info.UserGuanzhu;
import yd.view.sz.main.MainActivity;

/**
 * Issue 18: the list adapters share one click listener per class, so a list, or a tab, opens the
 * tapped row again after a detail screen or another tab has used its adapter class.
 */
public class SharedListenerJobTest extends JobTest {

    /** Opens the screen that c's activity started, lets it load, and goes back. */
    static void openAndBack(ActivityController<? extends Activity> c) throws Exception {
        // Takes the intent the first tap started. Without this, the next nextStarted call would
        // return that intent instead of the one being checked.
        Intent i = nextStarted(c.get());
        // Pauses and stops c, as happens when a new screen covers it.
        c.pause().stop();
        // Builds the started activity from the intent's class name, so any target screen works
        // here.
        ActivityController<? extends Activity> d = Robolectric.buildActivity(
                Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
        settle();
        d.pause().stop().destroy();
        // Restart, start and resume are the steps an activity goes through when it is shown again.
        c.restart().start().resume();
    }

    @Test
    public void listsOpenTheTappedRowAfterComingBack() throws Exception {
        ActivityController<Xmjb_Activity> xc = open(Xmjb_Activity.class, new Intent().putExtra("ksid", "1"));
        RecyclerView rv = xc.get().findViewById(R.id.pullable_recyid);
        settle();
        row(rv, 0).performClick(); // a disease: Jbzd_Activity
        openAndBack(xc);
        // The title is read before the tap so that the started id can be matched to its project by
        // name.
        String name = title(rv, 2);
        row(rv, 2).performClick();
        // Finds the project whose name is that title; get throws if none matches.
        assertEquals(store().projects.stream().filter(p -> p.name.equals(name)).findFirst().get().id,
                nextStarted(xc.get()).getStringExtra("id"));

        LinkedHashSet<String> follows = new LinkedHashSet<>();
        // Follows every project whose keshiid is "1", each keyed as type:id, in store order.
        store().projects.stream().filter(p -> p.keshiid.equals("1")).forEach(p -> follows.add(p.type + ":" + p.id));
        GuanzhuJobTest.member("1801", follows);
        signIn("1801");
        ActivityController<UserGuanzhu> gc = open(UserGuanzhu.class, new Intent());
        RecyclerView gz = gc.get().findViewById(R.id.user_guanzhu_recyclerView);
        // The followed list is expected to show ten rows.
        waitFor(() -> count(gz) == 10);
        row(gz, 0).performClick();
        openAndBack(gc);
        String followed = title(gz, 1);
        row(gz, 1).performClick();
        assertEquals(followed, nextStarted(gc.get()).getStringExtra("head"));

        ActivityController<MainActivity> mc = open(MainActivity.class, new Intent());
        MainActivity main = mc.get();
        settle();
        click(main, R.id.tab_rb_3);
        settle();
        ((Spinner) main.findViewById(R.id.include_spinner1)).setSelection(2, false); // 儿科: 3005 only
        // Waits for the filtered list to come down to one row before switching tabs.
        waitFor(() -> count(main, R.id.pullable_recyid) == 1);
        click(main, R.id.tab_rb_1);
        RecyclerView offers = main.findViewById(R.id.include_listview_recy_listid_sec);
        row(offers, 0).performClick();
        assertEquals(store().offers.get(0).id, nextStarted(main).getStringExtra("wzid"));
        // Pausing and resuming main checks that the offers list still opens the same row
        // afterwards.
        mc.pause().resume();
        row(offers, 0).performClick();
        assertEquals(store().offers.get(0).id, nextStarted(main).getStringExtra("wzid"));
    }
}
