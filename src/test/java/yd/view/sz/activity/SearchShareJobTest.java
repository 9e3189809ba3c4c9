/*
 * Tests the search screen's hot words and result sections, the share picker, the in-app web page
 * and the mall's image save. Text typed into searchEditText drives the search. Each keyword shows
 * or hides result sections, checked by visibility, and a row tap is followed to the intent it
 * starts. Shares are read back from ShadowLog entries under the ShareSDK tag. The saved image is
 * found from the toast text and the media scanner broadcast.
 */
package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import yd.view.sz.JobTest;
import yd.view.sz.R;

/** Issue 13: search, share, the in-app web page and the health mall. */
public class SearchShareJobTest extends JobTest {

    /**
     * Lays the list out so position 0 has a holder, taps it and returns the intent that tap
     * started.
     */
    private static Intent tapRow(Search_Activity a, int recyId) {
        RecyclerView rv = a.findViewById(recyId);
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        return nextStarted(a);
    }

    @Test
    public void hotWordsAndKeywordsShowResultsThatOpenTheirScreens() {
        Search_Activity a = start(Search_Activity.class);
        RecyclerView hot = a.findViewById(R.id.include_listview_hotsearch);
        EditText box = a.findViewById(R.id.searchEditText);
        waitFor(() -> hot.getAdapter() != null);

        // A word with no results leaves only the booking section showing, and all four result
        // sections must be hidden.
        box.setText("没有这个词");
        waitFor(() -> a.findViewById(R.id.view_yuyue_ser).getVisibility() == View.VISIBLE);
        for (int id : new int[]{R.id.view_news_ser, R.id.view_yh_ser, R.id.view_xm_ser, R.id.view_zj_ser}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }

        // Clearing the box brings the hot word list back.
        box.setText("");
        assertEquals(View.VISIBLE, hot.getVisibility());
        layout(hot);
        assertEquals(8, hot.getAdapter().getItemCount());
        // The hot word is found by its text and not by a fixed position. The loop throws
        // NullPointerException if the word is not among the laid-out holders.
        int p = 0;
        while (!"体检".equals(((TextView) hot.findViewHolderForAdapterPosition(p).itemView
                .findViewById(R.id.grid_title_item)).getText().toString())) p++;
        hot.findViewHolderForAdapterPosition(p).itemView.performClick();
        // Tapping a hot word copies it into the box, which runs the search for it.
        assertEquals("体检", box.getText().toString());
        waitFor(() -> a.findViewById(R.id.view_xm_ser).getVisibility() == View.VISIBLE);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.include_listview_recy_listid_three)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.include_listview_recy_listid_sec)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.include_listview_recy_listid)).getAdapter().getItemCount());

        Intent xm = tapRow(a, R.id.include_listview_recy_listid_three);
        assertEquals(Xmzd_Activity.class.getName(), xm.getComponent().getClassName());
        assertEquals("入职体检", xm.getStringExtra("head"));
        Intent yh = tapRow(a, R.id.include_listview_recy_listid_sec);
        assertEquals(Web_Activity.class.getName(), yh.getComponent().getClassName());
        assertEquals("妇科体检套餐限时优惠", yh.getStringExtra("head"));
        Intent news = tapRow(a, R.id.include_listview_recy_listid);
        assertEquals(Web_Activity.class.getName(), news.getComponent().getClassName());
        assertTrue(!news.getStringExtra("wzid").isEmpty());

        // Searching a name must hide the sections left from the previous search.
        box.setText("王丽华");
        waitFor(() -> a.findViewById(R.id.view_zj_ser).getVisibility() == View.VISIBLE);
        for (int id : new int[]{R.id.view_news_ser, R.id.view_yh_ser, R.id.view_xm_ser}) {
            assertEquals("issue 19: a section keeps 体检's results", View.GONE, a.findViewById(id).getVisibility());
        }
        ViewPager zj = a.findViewById(R.id.viewpager_zhuanjia);
        // Layout makes the pager create its page, so the card can be found.
        layout(zj);
        zj.findViewById(R.id.zhuanjia_item_ly).performClick();
        Intent expert = nextStarted(a);
        assertEquals(ZhuanJia_zdActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("王丽华", expert.getStringExtra("head"));

        box.setText("骨折康复");
        // A word that matches no expert hides the expert section again.
        waitFor(() -> a.findViewById(R.id.view_zj_ser).getVisibility() == View.GONE);
    }

    @Test
    public void sharePickerSharesToEachPlatform() {
        // as MainActivity's share button starts it
        Dialog_share d = start(Dialog_share.class, new Intent().putExtra("head", "no").putExtra("url", "no"));
        GridView gv = d.findViewById(R.id.diaolg_share_grid);
        // Grid positions 0 to 3 map to these platforms in order, and each share ends with its own
        // toast.
        String[] toasts = {"QQ分享成功", "微信分享成功", "微博分享成功", "朋友圈分享成功"};
        for (int i = 0; i < 4; i++) {
            gv.performItemClick(gv.getAdapter().getView(i, null, gv), i, i);
            waitForToast(toasts[i]);
        }
        // Reading from the end assumes one log line per share, so size-4 is the first share and
        // size-2 the third.
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("ShareSDK");
        String link = "http://a.app.qq.com/o/simple.jsp?pkgname=yd.view.sz";
        // With head and url both set to no, the shares carry a fixed link and text instead of the
        // extras.
        assertTrue(shared.get(shared.size() - 4).msg.contains("titleUrl=" + link));
        assertTrue(shared.get(shared.size() - 2).msg.contains("text=为深港妇女儿童 提供高品质医疗" + link));

        // as an article's share starts it
        String page = "http://wap.app.example/plus/view.php?aid=1";
        Dialog_share d2 = start(Dialog_share.class, new Intent().putExtra("head", "文章").putExtra("url", page));
        GridView gv2 = d2.findViewById(R.id.diaolg_share_grid);
        gv2.performItemClick(gv2.getAdapter().getView(2, null, gv2), 2, 2);
        shared = ShadowLog.getLogsForTag("ShareSDK");
        // With real extras the shared text is the head followed directly by the url.
        assertTrue(shared.get(shared.size() - 1).msg.contains("text=文章" + page));
    }

    @Test
    public void webPageLoadsUnderItsTitle() {
        String url = "http://wap.app.example/plus/view.php?aid=1";
        Web w = start(Web.class, new Intent().putExtra("url", url).putExtra("head", "在线咨询"));
        assertEquals("在线咨询", ((TextView) w.findViewById(R.id.web_page_title)).getText().toString());
        WebView wv = w.findViewById(R.id.web_page_webview);
        // The page is loaded straight from the url extra, and the title comes from head.
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        assertTrue(shadowOf(wv).getWebViewClient() != null);
        click(w, R.id.web_page_back);
        assertTrue(w.isFinishing());
    }

    @Test
    public void mallTapSavesQrImageToGallery() {
        JkMall m = start(JkMall.class);
        // The toast carries the saved file's path after a fixed prefix, which is cut off to find
        // the file.
        click(m, R.id.jkmall_ly);
        String said = lastToast();
        assertTrue(said, said.startsWith("图片已保存到 "));
        File saved = new File(said.substring("图片已保存到 ".length()));
        assertTrue(saved.length() > 0);
        boolean scanned = false;
        // The save must be announced by an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast whose data
        // path is the saved file.
        for (Intent i : shadowOf(m.getApplication()).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())
                    && saved.getAbsolutePath().equals(i.getData().getPath());
        }
        assertTrue(scanned);
    }
}
