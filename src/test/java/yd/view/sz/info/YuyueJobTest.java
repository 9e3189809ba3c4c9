/*
 * Checks `UserYuyue`'s bookings list in both states. Signed in, it shows the member's bookings,
 * which the test adds directly to the `Store`; signed out, it toasts a sign-in prompt and sets no
 * adapter.
 */
package yd.view.sz.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedHashSet;

import org.junit.Test;

import backend.Store;
import yd.view.sz.JobTest;
import yd.view.sz.R;

/** My bookings: the signed-in member's bookings; signed out, a sign-in prompt. */
public class YuyueJobTest extends JobTest {

    @Test
    public void signedInListsOwnBookings() {
        // An account with no follows, made only so "1102" can sign in and own a booking.
        GuanzhuJobTest.member("1102", new LinkedHashSet<>());
        Store s = store();
        // The booking is added under the `Store`'s lock, like every other change to it.
        synchronized (s) {
            Store.Booking b = new Store.Booking();
            b.mid = "1102";
            b.keshi = "儿科";
            b.username = "李四";
            b.mobile = "13900001102";
            b.yy_zj = "";
            b.reg_date = "1709251200";
            b.yy_date = "1709568000";
            s.bookings.add(b);
        }
        signIn("1102");
        UserYuyue a = start(UserYuyue.class);
        ListView lv = a.findViewById(R.id.yuyue_listview);
        // The adapter is set only once the reply arrives.
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(1, lv.getAdapter().getCount());
        // `getView` builds the row directly, so no layout pass is needed.
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("李四", ((TextView) row.findViewById(R.id.user_yuyue_name)).getText().toString());
        assertEquals("13900001102", ((TextView) row.findViewById(R.id.user_yuyue_tel)).getText().toString());
        assertEquals("儿科", ((TextView) row.findViewById(R.id.user_yuyue_ks)).getText().toString());
    }

    @Test
    public void signedOutAsksToSignIn() {
        UserYuyue a = start(UserYuyue.class);
        assertEquals("请先登录", lastToast());
        // Signed out, no request is made and the list gets no adapter.
        assertNull(((ListView) a.findViewById(R.id.yuyue_listview)).getAdapter());
    }
}
