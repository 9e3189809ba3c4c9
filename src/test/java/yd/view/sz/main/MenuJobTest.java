/*
 * Drives the side menu from the home header and checks which screen each of its eleven rows
 * starts. The test opens MainActivity and clicks the menu button to get the Intent that starts
 * Menu_Activity. Every tap finishes the menu, so that Intent is reused to start a fresh
 * Menu_Activity for each tap. The store's departments tie the ksid extra of the first eight rows
 * to the labels shown on those rows.
 */
package yd.view.sz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import backend.Store;
import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.activity.Pindao_Activity;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.activity.Zhuanjia_listActivity;

/** Menu_Activity: each entry closes the menu and opens its screen. */
public class MenuJobTest extends JobTest {

    /** Opens the menu as the home header does, taps entry i, and returns what it started. */
    private static Intent tapEntry(Intent open, int i, String[] label) {
        Menu_Activity menu = start(Menu_Activity.class, new Intent(open));
        RecyclerView list = menu.findViewById(R.id.menu_listid);
        // Rows get view holders only once the list has been measured and laid out. The fixed
        // 1080x1920 size gives the list a phone-sized screen to lay them out on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(11, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        // The label goes back to the caller through the one-element array, since the method
        // already returns the started Intent.
        label[0] = ((TextView) row.findViewById(R.id.setting_item_text2)).getText().toString();
        row.performClick();
        // A tap must finish the menu, which is why tapEntry starts a new Menu_Activity each time
        // it is called.
        assertTrue(menu.isFinishing());
        return nextStarted(menu);
    }

    @Test
    public void entriesOpenTheirScreens() {
        Store s = store();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.head_ibtn_menu);
        Intent open = nextStarted(main);
        assertEquals(Menu_Activity.class.getName(), open.getComponent().getClassName());
        String[] label = new String[1];
        // Rows 0 to 7 must open Pindao_Activity with the tapped label as head. The department
        // whose id equals the ksid must have its name inside that label. get() throws when no
        // department has that id, which fails the test.
        for (int i = 0; i < 8; i++) {
            Intent in = tapEntry(open, i, label);
            assertEquals(Pindao_Activity.class.getName(), in.getComponent().getClassName());
            assertEquals(label[0], in.getStringExtra("head"));
            String ksid = in.getStringExtra("ksid");
            String dept = s.departments.stream().filter(d -> d.id.equals(ksid)).findFirst().get().name;
            assertTrue(label[0] + " -> " + dept, label[0].contains(dept));
        }
        Intent in = tapEntry(open, 8, label);
        assertEquals(Zhuanjia_listActivity.class.getName(), in.getComponent().getClassName());
        // Row 8 opens the expert list with an empty ksid rather than a department id.
        assertEquals("", in.getStringExtra("ksid"));
        in = tapEntry(open, 9, label);
        assertEquals(MainActivity.class.getName(), in.getComponent().getClassName());
        // Row 9 starts MainActivity again. Started with that Intent, it must show the jbxm string
        // as its title instead of its usual one.
        MainActivity projects = start(MainActivity.class, in);
        assertEquals(projects.getString(R.string.jbxm),
                ((TextView) projects.findViewById(R.id.head_text_name)).getText().toString());
        in = tapEntry(open, 10, label);
        assertEquals(Web_Activity.class.getName(), in.getComponent().getClassName());
        // Row 10 opens a web page chosen by its wzid extra.
        assertEquals("97836", in.getStringExtra("wzid"));
    }
}
