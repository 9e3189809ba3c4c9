/*
 * Drives the booking flow against the in-process Store. A schedule cell starts Yuyue_Activity with
 * date, ksid and shiduan extras. Its submit writes a Store.Booking, which UserYuyue then lists.
 * The form embedded in Search_Activity writes a booking the same way. Bookings are found again by
 * a username made unique with System.nanoTime, so tests that share the store do not match each
 * other's rows. Cells are read through view holders, so each RecyclerView is laid out or
 * null-checked before a cell is looked up.
 */
package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.info.UserYuyue;
import yd.view.sz.tools.SystemTool;

/** Issue 12: the expert's schedule, the booking screen, the booking forms of other screens, my bookings. */
public class BookingJobTest extends JobTest {

    /**
     * Returns the first stored booking whose username equals name, or null when none does. The
     * scan holds the store's monitor, the same lock other code takes on store(), so the list is
     * not read while a locked write is in progress.
     */
    private static Store.Booking booking(String name) {
        synchronized (store()) {
            for (Store.Booking b : store().bookings) {
                if (name.equals(b.username)) return b;
            }
        }
        return null;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this throws
     * NullPointerException unless the list was laid out first or the position was checked.
     */
    private static TextView cell(RecyclerView rv, int pos, int id) {
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    @Test
    public void scheduleShiftOpensBookingThatIsStoredAndListed() {
        // Member 2 is signed in, and the stored booking's mid is checked against it at the end.
        signIn("2");
        Paiban_Activity pb = start(Paiban_Activity.class, new Intent().putExtra("zjname", "王丽华"));
        RecyclerView rv = pb.findViewById(R.id.paiban_list_recy);
        // The adapter stays null until the screen sets it, so the wait must come before layout and
        // any cell lookup.
        waitFor(() -> rv.getAdapter() != null);
        layout(rv);
        assertEquals(8, rv.getAdapter().getItemCount()); // the header and all seven days
        // Walking positions down from 7 to 1 leaves day at the smallest row whose text2 count line
        // is not 0. It leaves none at the smallest row whose text4 count is 0. Position 0 is the
        // header and is never visited.
        int day = 0, none = 0;
        for (int p = 7; p >= 1; p--) {
            if (!cell(rv, p, R.id.pb_item_text2).getText().toString().endsWith("\n0")) day = p;
            if (cell(rv, p, R.id.pb_item_text4).getText().toString().endsWith("\n0")) none = p;
        }
        // The fixture week must hold both an open text2 shift and a closed text4 shift, or the
        // clicks below would land on the header.
        assertTrue(day > 0 && none > 0);

        // A closed shift only toasts and starts nothing, so the next nextStarted sees the booking
        // screen alone.
        cell(rv, none, R.id.pb_item_text4).performClick();
        assertEquals("专家无此时段排班", lastToast());
        cell(rv, day, R.id.pb_item_text2).performClick();
        Intent next = nextStarted(pb);
        assertEquals(Yuyue_Activity.class.getName(), next.getComponent().getClassName());
        // The first line of the date cell holds month and day. Replacing 月 with a dash, dropping 日
        // and prefixing the year from SystemTool.getDataTime gives the expected extra. For
        // example, 3月4日 becomes year-3-4.
        String md = cell(rv, day, R.id.pb_item_text1).getText().toString().split("\n")[0];
        assertEquals(SystemTool.getDataTime().substring(0, 4) + "-" + md.replace("月", "-").replace("日", ""),
                next.getStringExtra("date"));
        assertEquals("1", next.getStringExtra("ksid"));
        assertEquals("白班", next.getStringExtra("shiduan"));

        // The intent fired by the schedule is started as it is, so the booking screen gets exactly
        // the extras checked above.
        Yuyue_Activity yy = start(Yuyue_Activity.class, next);
        // With ksid 1 the department is already selected, so only name and phone are left to fill.
        assertEquals("妇科", ((Spinner) yy.findViewById(R.id.yySpinner)).getSelectedItem().toString());
        // An empty name and phone are refused with a toast, and nothing is stored.
        click(yy, R.id.yy_submit);
        assertEquals("请输入预约完整信息", lastToast());
        String name = "排班预约" + System.nanoTime();
        ((EditText) yy.findViewById(R.id.yyetname)).setText(name);
        ((EditText) yy.findViewById(R.id.yyettel)).setText("13900000012");
        click(yy, R.id.yy_submit);
        waitForToast("预约成功");
        // After a successful submit the screen finishes itself.
        assertTrue(yy.isFinishing());
        // The booking takes the expert from the zjname extra, the shift and department from the
        // intent, and the mid of the signed-in member.
        Store.Booking b = booking(name);
        assertEquals("王丽华", b.yy_zj);
        assertEquals("白班", b.shiduan);
        assertEquals("妇科", b.keshi);
        assertEquals("2", b.mid);

        UserYuyue mine = start(UserYuyue.class);
        ListView list = mine.findViewById(R.id.yuyue_listview);
        waitFor(() -> list.getAdapter() != null);
        layout(list);
        // Child 0 must be the booking just made, so UserYuyue has to put the newest booking first.
        assertEquals(name, ((TextView) list.getChildAt(0).findViewById(R.id.user_yuyue_name)).getText().toString());
        assertEquals("王丽华", ((TextView) list.getChildAt(0).findViewById(R.id.user_yuyue_zj)).getText().toString());
    }

    /** Scrolled down and back on a short screen, only shifts with places are drawn booked, the header never. */
    @Test
    public void scrolledScheduleDrawsOnlyOpenShiftsBooked() {
        Paiban_Activity pb = start(Paiban_Activity.class, new Intent().putExtra("zjname", "王丽华"));
        RecyclerView rv = pb.findViewById(R.id.paiban_list_recy);
        waitFor(() -> rv.getAdapter() != null);
        int green = android.support.v4.content.ContextCompat.getColor(pb, R.color.lvse);
        // A viewport 120 pixels high holds only a few rows, so scrolling makes rows recycle their
        // view holders across positions.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 120);
        // Fifteen steps of 40 down and fifteen of 40 up bring the list back to the top, and each
        // step re-binds rows.
        for (int i = 0; i < 30; i++) {
            rv.scrollBy(0, i < 15 ? 40 : -40); // down the week and back: rows are recycled
            for (int p = 0; p < 8; p++) {
                // Rows that are off screen have no holder and are skipped.
                if (rv.findViewHolderForAdapterPosition(p) == null) continue;
                for (int id : new int[] {R.id.pb_item_text2, R.id.pb_item_text3, R.id.pb_item_text4}) {
                    TextView c = cell(rv, p, id);
                    // A cell counts as open only when it is not the header and its count line is
                    // not 0. Exactly those cells must carry the lvse colour. A recycled cell that
                    // keeps an earlier green background fails, and so does a header cell.
                    boolean open = p > 0 && !c.getText().toString().endsWith("\n0");
                    boolean drawn = c.getBackground() instanceof android.graphics.drawable.ColorDrawable
                            && ((android.graphics.drawable.ColorDrawable) c.getBackground()).getColor() == green;
                    assertEquals(p + ": " + c.getText(), open, drawn);
                }
            }
        }
    }

    /** The forms inside the other screens share YuyuePersenterImpl; the search screen's stands for them. */
    @Test
    public void bookingFormInsideAScreenSendsThroughThePresenter() {
        signIn("2");
        Search_Activity a = start(Search_Activity.class);
        Spinner ks = a.findViewById(R.id.include_yy_spinner);
        ((EditText) a.findViewById(R.id.include_yy_name)).setText("表单预约" + System.nanoTime());
        // The generated name is read back from the field so the booking can be looked up by it
        // later.
        String name = ((TextView) a.findViewById(R.id.include_yy_name)).getText().toString();
        ((EditText) a.findViewById(R.id.include_yy_tel)).setText("13900000013");
        // Tapping the time field shows a DatePickerDialog, which is picked up as the latest
        // dialog.
        click(a, R.id.include_yy_time);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 appears as 05 in the field.
        d.updateDate(2030, 4, 8);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's button message and the date listener run before
        // the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2030-05-08", ((TextView) a.findViewById(R.id.include_yy_time)).getText().toString());
        click(a, R.id.include_yy_submit); // still on "请选择科室"
        assertEquals("请输入预约完整信息", lastToast());
        // Picking a real department is the only change from the refused submit; that department is
        // the keshi checked below.
        ks.setSelection(3);
        click(a, R.id.include_yy_submit);
        waitForToast("预约成功");
        Store.Booking b = booking(name);
        assertEquals("产科", b.keshi);
        assertEquals("2030-05-08", b.date);
        assertEquals("13900000013", b.mobile);
        // The mid is that of the member signed in at the top of this test.
        assertEquals("2", b.mid);
    }
}
