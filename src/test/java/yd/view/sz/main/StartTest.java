/*
 * Runs the launch flow under Robolectric. When the start/flag preference is not set, LoadActivity
 * shows a two-page ViewPager whose button writes the flag as "1" and starts MainActivity. When the
 * flag is already "1", LoadActivity moves on to MainActivity by itself, though not at once, and a
 * back press cancels that. show and collect print every visible, non-empty text under a view,
 * depth-first and joined with " | ", so the console reads in screen order.
 */
package yd.view.sz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.tools.PreferenceHelper;

/**
 * The start: the guide pages on a first run, then MainActivity on its home tab. It prints what
 * the screens show (the README's start command runs it).
 */
public class StartTest extends JobTest {

    private static void show(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println(screen + ": " + String.join(" | ", texts));
    }

    private static void collect(View v, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so texts on
        // hidden pages or tabs are left out.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void firstRunShowsGuideThenHome() {
        LoadActivity load = start(LoadActivity.class);
        ViewPager pager = load.findViewById(R.id.load_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        show("Guide page 1", pager.getChildAt(0));
        pager.setCurrentItem(1);
        // Idling the main looper runs the work that setCurrentItem posted, so page 2 has settled
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        show("Guide page 2", pager.getChildAt(1));
        pager.getChildAt(1).findViewById(R.id.load_btnid).performClick();
        // The button must have stored flag "1" in the start preferences. Reading back the default
        // "0" would mean the flag was never written.
        assertEquals("1", PreferenceHelper.readString(load, "start", "flag", "0"));
        Intent next = nextStarted(load);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        TextView title = main.findViewById(R.id.head_text_name);
        assertEquals(main.getString(R.string.app_name), title.getText().toString());
        RecyclerView news = main.findViewById(R.id.include_listview_recy_listid);
        // The news list fills some time after the start. The test therefore waits until the list
        // has an adapter and at least one row before printing the screen.
        waitFor(() -> news.getAdapter() != null && news.getChildCount() > 0);
        show("Home tab", main.getWindow().getDecorView());
    }

    @Test
    public void laterRunOpensMain() {
        PreferenceHelper.write(context(), "start", "flag", "1");
        LoadActivity load = start(LoadActivity.class);
        // With the flag set, the next activity is not started at once, hence the wait for it
        // before the check.
        waitFor(() -> shadowOf(load).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(load).getComponent().getClassName());
    }

    @Test
    public void backOnLaterRunOpensNothing() throws InterruptedException {
        PreferenceHelper.write(context(), "start", "flag", "1");
        ActivityController<LoadActivity> c = open(LoadActivity.class, new Intent());
        LoadActivity load = c.get();
        load.onBackPressed();
        c.pause().stop().destroy();
        // The 2.5-second sleep and the looper idle give any delayed start time to fire. After the
        // back press and destroy, no activity may have been started.
        Thread.sleep(2500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(load).peekNextStartedActivity());
    }
}
