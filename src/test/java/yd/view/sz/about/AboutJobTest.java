/*
 * Drives the about screen through its three tabs and checks what each one shows. These are the
 * picture pager against the store's environment pictures, the introduction loaded into the
 * WebView, and the map marker with the map and route toggle. Which tab is selected is checked
 * through fragment visibility and the white and gray tab backgrounds.
 */
package yd.view.sz.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;

import java.util.List;

import org.junit.Test;

import backend.Store;
import yd.view.sz.JobTest;
import yd.view.sz.R;

/** About the clinic: three tabs (environment pictures, introduction, map and route). */
public class AboutJobTest extends JobTest {

    /**
     * Assumes the view's background is a ColorDrawable; any other drawable makes the cast throw.
     */
    static int background(AboutYDActivity a, int id) {
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    static String text(AboutYDActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchShowPicturesIntroAndMap() {
        // Read from the running server's store, so the expected pictures are the data that server
        // holds.
        List<Store.Picture> pictures = store().environment;
        int white = context().getColor(R.color.white), gray = context().getColor(R.color.aboutyd_gray_bg);
        AboutYDActivity a = start(AboutYDActivity.class, new Intent().putExtra("flag", "1"));
        ViewPager vp = a.findViewById(R.id.aboutyd_fra1_viewpager);
        // The count and caption are checked only after the pager has an adapter.
        waitFor(() -> vp.getAdapter() != null);
        assertEquals(pictures.size(), vp.getAdapter().getCount());
        assertEquals(pictures.get(0).title, text(a, R.id.aboutyd_fra1_tv));
        // The right arrow turns to page 1, and the caption follows the page.
        click(a, R.id.aboutyd_fra1_right);
        assertEquals(1, vp.getCurrentItem());
        assertEquals(pictures.get(1).title, text(a, R.id.aboutyd_fra1_tv));
        click(a, R.id.aboutyd_fra1_left);
        assertEquals(pictures.get(0).title, text(a, R.id.aboutyd_fra1_tv));

        click(a, R.id.aboutyd_rlat2);
        // fragments is an activity field indexed by tab, 0 to 2.
        assertTrue(a.fragments.get(1).isVisible());
        assertFalse(a.fragments.get(0).isVisible());
        assertEquals(white, background(a, R.id.aboutyd_rlat2));
        assertEquals(gray, background(a, R.id.aboutyd_rlat1));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.aboutyd_lin2).getVisibility());
        WebView web = a.findViewById(R.id.aboutyd_fra2_web);
        // The WebView shadow records the last loadDataWithBaseURL call, and polling waits until
        // one has happened.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("关于示例医院"));

        click(a, R.id.aboutyd_rlat3);
        assertTrue(a.fragments.get(2).isVisible());
        assertFalse(a.fragments.get(1).isVisible());
        assertEquals(white, background(a, R.id.aboutyd_rlat3));
        assertEquals(gray, background(a, R.id.aboutyd_rlat2));
        // The clinic (app_name 示例诊所) in the geocoding stand-in's table stubs/amap/addresses.properties.
        MapView map = a.findViewById(R.id.bmapView);
        boolean marked = false;
        for (Marker m : map.getMap().getMapScreenMarkers()) {
            // Matches within 1e-6 degrees on both axes, which is about a tenth of a metre.
            marked |= m.getPosition() != null && Math.abs(m.getPosition().latitude - 22.547074) < 1e-6
                    && Math.abs(m.getPosition().longitude - 114.107711) < 1e-6;
        }
        assertTrue("marker at the clinic", marked);
        // The image toggles between map and route. The first tap hides the map and shows the route
        // scroll view, and the second tap brings the map back.
        click(a, R.id.aboutyd_fra3_img);
        assertEquals("乘车路线", text(a, R.id.aboutyd_fra3_tv));
        assertEquals(View.GONE, map.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.aboutyd_fra3_scro).getVisibility());
        click(a, R.id.aboutyd_fra3_img);
        assertEquals("医院地图", text(a, R.id.aboutyd_fra3_tv));
        assertEquals(View.VISIBLE, map.getVisibility());

        // Going back to the first tab also checks that the third tab's highlight is cleared.
        click(a, R.id.aboutyd_rlat1);
        assertTrue(a.fragments.get(0).isVisible());
        assertEquals(white, background(a, R.id.aboutyd_rlat1));
        assertEquals(gray, background(a, R.id.aboutyd_rlat3));
    }

}
