package yd.view.sz.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;

import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.tools.PreferenceHelper;

/** The start: the guide pages on a first run, then MainActivity on its home tab. */
public class StartTest extends JobTest {

    @Test
    public void firstRunShowsGuideThenHome() {
        LoadActivity load = start(LoadActivity.class);
        ViewPager pager = load.findViewById(R.id.load_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pager.getChildAt(1).findViewById(R.id.load_btnid).performClick();
        assertEquals("1", PreferenceHelper.readString(load, "start", "flag", "0"));
        Intent next = nextStarted(load);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        TextView title = main.findViewById(R.id.head_text_name);
        assertEquals(main.getString(R.string.app_name), title.getText().toString());
        System.out.println("Home tab: " + title.getText());
    }

    @Test
    public void laterRunOpensMain() {
        PreferenceHelper.write(context(), "start", "flag", "1");
        LoadActivity load = start(LoadActivity.class);
        waitFor(() -> shadowOf(load).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(load).getComponent().getClassName());
    }
}
