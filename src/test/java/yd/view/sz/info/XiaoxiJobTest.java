/*
 * Checks push messages from arrival to deletion. A custom push is delivered to `MyReceiver`, which
 * sets its static `xiaoxi` flag and saves a `PushBean` in the "push" `LiteOrm` database.
 * `MyXiaoxi` lists what is saved, opens the url from the extras in `Web`, and deletes a row from
 * both the list and the database after a slide reveals its delete view. With nothing saved, the
 * empty view shows instead of the list.
 */
package yd.view.sz.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.litesuits.orm.LiteOrm;

import java.util.List;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.activity.Web;
import yd.view.sz.bean.PushBean;
import yd.view.sz.wxapi.MyReceiver;

/** Messages: a push is saved by MyReceiver; MyXiaoxi lists it, opens its url, and deletes it. */
public class XiaoxiJobTest extends JobTest {

    /**
     * Reads every `PushBean` straight from the "push" database, so a test sees exactly what is
     * stored.
     */
    static List<PushBean> saved() {
        return LiteOrm.newCascadeInstance(context(), "push").query(PushBean.class);
    }

    /** Drags the row at y from right to left across the list. */
    static void slideOpen(ListView lv, int y) {
        long t = SystemClock.uptimeMillis();
        int[] xs = {300, 250, 180, 100};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, xs[i], y, 0));
        }
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushIsListedOpenedAndDeleted() {
        // The flag is static, so it is cleared first to show this delivery is what set it.
        MyReceiver.xiaoxi = false;
        JPushInterface.deliverCustomMessage(context(), "义诊通知", "本周六妇科专家义诊",
                "{\"url\":\"http://wap.app.example/plus/view.php?aid=1002\"}");
        // The receiver runs on the main looper, so it has to be idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyReceiver.xiaoxi);
        assertEquals(1, saved().size());

        MyXiaoxi a = start(MyXiaoxi.class);
        ListView lv = a.findViewById(R.id.include_listview);
        // With a saved message the empty view is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.xiaoxi_ly).getVisibility());
        assertEquals(1, lv.getAdapter().getCount());
        View row = lv.getChildAt(0);
        assertEquals("义诊通知", ((TextView) row.findViewById(R.id.xiaoxi_item_title)).getText().toString());
        assertEquals("本周六妇科专家义诊", ((TextView) row.findViewById(R.id.xiaoxi_item_content)).getText().toString());

        lv.performItemClick(row, 0, 0);
        Intent open = nextStarted(a);
        assertEquals(Web.class.getName(), open.getComponent().getClassName());
        // The row's title is passed as the header, and `Web` loads the url taken from the push's
        // extras.
        assertEquals("义诊通知", open.getStringExtra("head"));
        Web web = start(Web.class, open);
        WebView wv = web.findViewById(R.id.web_page_webview);
        assertEquals("http://wap.app.example/plus/view.php?aid=1002", shadowOf(wv).getLastLoadedUrl());

        // The drag runs through the vertical middle of the first row.
        slideOpen(lv, row.getTop() + row.getHeight() / 2);
        assertTrue("row slid open", row.getScrollX() > 0);
        // The view revealed by the slide deletes the message from the adapter and from the
        // database.
        row.findViewById(R.id.holder).performClick();
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(0, saved().size());
    }

    @Test
    public void noMessagesShowsEmptyView() {
        MyXiaoxi a = start(MyXiaoxi.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.xiaoxi_ly).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.include_listview).getVisibility());
    }
}
