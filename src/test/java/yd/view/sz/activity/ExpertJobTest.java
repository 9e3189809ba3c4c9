/*
 * Checks the expert detail screen opened by zjid. It covers the profile lines and a week schedule
 * whose day cells either start a booking or refuse a closed shift. It also checks that a follow
 * lands on the expert being shown and that recommendation rows reload the screen with another
 * expert. It reuses text and tapRow from DetailJobTest, and member and follows from FollowJobTest.
 */
package yd.view.sz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static yd.view.sz.activity.DetailJobTest.tapRow;
import static yd.view.sz.activity.DetailJobTest.text;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.bean.Paiban;

/** The expert detail screen (ZhuanJia_zdActivity), opened by "zjid" as the expert pagers open it. */
public class ExpertJobTest extends JobTest {

    @Test
    public void expertShowsProfileWeekAndRecommendations() {
        // A fresh signed-in member with no follows, so the follow made below is the only one the
        // store can hold.
        String mid = FollowJobTest.member("h8-expert");
        ZhuanJia_zdActivity a = start(ZhuanJia_zdActivity.class,
                new Intent().putExtra("head", "王丽华").putExtra("zjid", "501"));
        waitFor(() -> text(a, R.id.head_text_name).equals("王丽华"));
        assertEquals("职称：主任医师", text(a, R.id.zjzd_line_zc));
        assertEquals("擅长妇科各类常见病、疑难病的诊治。", text(a, R.id.zjzd_line_xm));
        assertTrue(text(a, R.id.zjzd_line_jianjie).startsWith("毕业于医科大学"));
        // The week is read from the activity's zj field, so open and closed days come from the
        // same data the rows show.
        List<Paiban> week = a.zj.getZj().getPaiban();
        assertEquals(7, week.size());
        assertEquals(8, count(a, R.id.zj_zd_paiban)); // a header row and the seven days

        // After the loop, open is the last day whose bai is not 0 and closed the last day whose
        // bai is 0. Row index is day plus one, because row 0 is the header.
        int open = -1, closed = -1;
        for (int i = 0; i < week.size(); i++) {
            if (week.get(i).getBai().equals("0")) closed = i; else open = i;
        }
        row(a, R.id.zj_zd_paiban, open + 1).findViewById(R.id.pb_item_text2).performClick();
        Intent booking = nextStarted(a);
        assertEquals(Yuyue_Activity.class.getName(), booking.getComponent().getClassName());
        assertEquals("1", booking.getStringExtra("ksid"));
        assertEquals("王丽华", booking.getStringExtra("zjname"));
        assertEquals("白班", booking.getStringExtra("shiduan"));
        assertEquals(week.get(open).getDatetime(), booking.getStringExtra("date"));
        row(a, R.id.zj_zd_paiban, closed + 1).findViewById(R.id.pb_item_text2).performClick();
        assertEquals("专家无此时段排班", lastToast());

        // A tap on a day of the week keeps this expert: the follow that follows goes to 501.
        tapRow(a, R.id.zj_zd_paiban, 1);
        // The follow must be stored under type 3 and id 501 even after the day tap above.
        click(a, R.id.zj_zd_guanzhu);
        waitForToast("关注成功");
        assertTrue(FollowJobTest.follows(mid, "3:501"));

        assertEquals(4, count(a, R.id.include_listview_recy_listid));
        tapRow(a, R.id.include_listview_recy_listid, 0);
        // The recommendation reloads this activity with the other expert instead of starting a new
        // screen.
        waitFor(() -> text(a, R.id.head_text_name).equals("李静"));
        assertEquals("职称：副主任医师", text(a, R.id.zjzd_line_zc));
    }

    /** Back from another expert's page (through the expert list), a recommendation tap reloads this one. */
    @Test
    public void recommendationTapWorksAfterAnotherExpertsPage() {
        ActivityController<ZhuanJia_zdActivity> c = open(ZhuanJia_zdActivity.class,
                new Intent().putExtra("zjid", "501"));
        ZhuanJia_zdActivity a = c.get();
        waitFor(() -> text(a, R.id.head_text_name).equals("王丽华"));
        // A second instance of the same screen is opened and destroyed while the first one is
        // stopped. The resumed first one must still act on its own recommendation taps.
        c.pause().stop();
        ActivityController<ZhuanJia_zdActivity> other = open(ZhuanJia_zdActivity.class,
                new Intent().putExtra("zjid", "512"));
        waitFor(() -> text(other.get(), R.id.head_text_name).equals("孙伟"));
        other.pause().stop().destroy();
        c.restart().start().resume();

        tapRow(a, R.id.include_listview_recy_listid, 1);
        waitFor(() -> text(a, R.id.head_text_name).equals("张敏"));
    }
}
