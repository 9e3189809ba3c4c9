/*
 * Checks `MainActivity`'s shell. Tabs are hidden and shown fragments, checked through the radio
 * button, the header title and the one visible page. The tests also cover the header's menu and
 * share buttons, the exit dialog on back, the centre button's popup, and the fragment count and
 * `EventBus` registration across recreation. The last test holds the `Store` lock while the info
 * tab is left, so its reply comes late, and checks that its progress dialog still closes.
 */
package yd.view.sz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import de.greenrobot.event.EventBus;

import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.activity.Dialog_share;
import yd.view.sz.activity.Web;
import yd.view.sz.fragment.Fragment_Info;
import yd.view.sz.fragment.Fragment_Youhui;
import yd.view.sz.fragment.Fragment_home;
import yd.view.sz.fragment.Fragment_xmjb;

/** MainActivity: the four tabs, the header buttons, the exit dialog, the share picker, the centre button. */
public class MainJobTest extends JobTest {

    /** The one tab page that is shown. */
    private static Class<?> shown(MainActivity main) {
        // Fails if more than one page is visible and returns null if none is.
        Class<?> type = null;
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertEquals(null, type);
                type = f.getClass();
            }
        }
        return type;
    }

    private static void assertTab(MainActivity main, int rb, int title, Class<?> page) {
        assertTrue(((RadioButton) main.findViewById(rb)).isChecked());
        assertEquals(main.getString(title), ((TextView) main.findViewById(R.id.head_text_name)).getText().toString());
        assertEquals(page, shown(main));
    }

    @Test
    public void tabsAndHeaderButtons() {
        // `fragment_id` counts tabs from 0, so 2 selects the third (`tab_rb_3`); 1 and 3 select
        // projects and the mine tab.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("fragment_id", 2));
        assertTab(main, R.id.tab_rb_3, R.string.h_youhui, Fragment_Youhui.class);
        click(main, R.id.tab_rb_1);
        assertTab(main, R.id.tab_rb_1, R.string.app_name, Fragment_home.class);
        click(main, R.id.tab_rb_2);
        assertTab(main, R.id.tab_rb_2, R.string.jbxm, Fragment_xmjb.class);
        click(main, R.id.tab_rb_5);
        assertTab(main, R.id.tab_rb_5, R.string.wo, Fragment_Info.class);
        click(main, R.id.tab_rb_1);
        assertTab(main, R.id.tab_rb_1, R.string.app_name, Fragment_home.class);
        // Each tab's page is made once and then hidden or shown, so four visits leave four
        // fragments.
        assertEquals(4, main.getFragmentManager().getFragments().size());

        // The home page as the first page: no back button on a tab.
        MainActivity home = start(MainActivity.class);
        assertTab(home, R.id.tab_rb_1, R.string.app_name, Fragment_home.class);
        // The home page opened first has no back button in the header.
        assertEquals(View.GONE, home.findViewById(R.id.head_ibtn_left).getVisibility());

        click(home, R.id.head_ibtn_menu);
        assertEquals(Menu_Activity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.head_ibtn_fx);
        Intent share = nextStarted(home);
        assertEquals(Dialog_share.class.getName(), share.getComponent().getClassName());

        Dialog_share picker = start(Dialog_share.class, share);
        GridView grid = picker.findViewById(R.id.diaolg_share_grid);
        // Position 1 of the share grid is the WeChat entry the toast names.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        waitForToast("微信分享成功");
    }

    @Test
    public void backAsksBeforeLeaving() {
        // The first instance stays open so the test can show that exiting closes it too.
        MainActivity first = start(MainActivity.class);
        // The menu's projects entry and the tab bars of other screens open a further MainActivity.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("fragment_id", 1));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(d).getTitle().toString());
        assertFalse(main.isFinishing());
        // The negative button only closes the dialog.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());

        // This time only a key-down is sent, and the dialog still opens, so the key-down alone is
        // enough.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // Exiting finishes every `MainActivity`, not just the current one.
        assertTrue(first.isFinishing());
    }

    @Test
    public void centreButtonOpensConsultWindow() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_zxbtn);
        PopupWindow w = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(w.isShowing());
        w.getContentView().findViewById(R.id.more_window_zixun).performClick();
        Intent web = nextStarted(main);
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertEquals(main.getString(R.string.zxurl), web.getStringExtra("url"));
        // Choosing either entry also dismisses the popup.
        assertFalse(w.isShowing());

        click(main, R.id.main_zxbtn);
        assertTrue(w.isShowing());
        w.getContentView().findViewById(R.id.more_window_tel).performClick();
        assertEquals("拨打电话", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(w.isShowing());
    }

    @Test
    public void recreatedMainKeepsOnePagePerTabAndLeavesTheEventBus() {
        ActivityController<MainActivity> mc = open(MainActivity.class, new Intent());
        MainActivity old = mc.get();
        click(old, R.id.tab_rb_3);
        // After the recreation the old instance must have left the `EventBus`.
        mc.recreate(); // a rotation
        MainActivity main = mc.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EventBus.getDefault().isRegistered(old));
        // The old instance had made home and the third tab. The new one reuses those restored
        // pages instead of adding more, so the count stays at 2.
        assertEquals(2, main.getFragmentManager().getFragments().size());
        assertTab(main, R.id.tab_rb_3, R.string.h_youhui, Fragment_Youhui.class);
        click(main, R.id.tab_rb_1);
        assertTab(main, R.id.tab_rb_1, R.string.app_name, Fragment_home.class);
        mc.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(main));
    }

    @Test
    public void infoTabLeftBeforeItsReplyClosesItsDialog() {
        signIn("1801");
        ProgressDialog pd;
        // Holding the `Store` lock keeps the server from answering until the activity is
        // destroyed.
        synchronized (store()) { // the server answers once the tab is left
            ActivityController<MainActivity> mc = open(MainActivity.class, new Intent().putExtra("fragment_id", 3));
            // Opened on tab 3, the mine page is the only fragment, so it is at index 0.
            pd = ((Fragment_Info) mc.get().getFragmentManager().getFragments().get(0)).pd;
            mc.pause().stop().destroy();
        }
        // The reply arrives after destruction and must still dismiss the dialog.
        waitFor(() -> !pd.isShowing());
    }
}
