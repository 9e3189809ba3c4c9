/*
 * Copies each widget that the Web_Activity layout must contain into the matching package-private
 * field of a Web_Activity, and clears those same fields again. ButterKnife calls bind with a
 * Finder that looks views up by resource id in source, and later calls unbind with the same
 * target. Every lookup is a required one, so binding stops at the first id the inflated layout
 * lacks, and a view of the wrong class fails in castView; both failures carry the field
 * description string. Both methods cover the same 29 fields, so a field added to one must be added
 * to the other.
 */
package yd.view.sz.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ybao.pullrefreshview.view.PullableScrollView;

import yd.view.sz.R;
import yd.view.sz.view.MyRadioButton;

/**
 * Generic over T so that Web_Activity and any subclass of it can be bound; it writes the fields
 * directly, which works only because those fields are package-private and this class sits in the
 * same package.
 */
public class Web_Activity$$ViewBinder<T extends yd.view.sz.activity.Web_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view with findRequiredView, then casts it to the field's declared type; the
   * order only decides which missing view is reported first. Web_Activity.initWidget calls
   * ButterKnife.bind(this) after setContentView, so the layout is already inflated when these
   * lookups run.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Scratch slot reused for each lookup before the view is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.web_puallscrollview, "field 'puallscrollview'");
    target.puallscrollview = finder.castView(view, R.id.web_puallscrollview, "field 'puallscrollview'");
    view = finder.findRequiredView(source, R.id.view_bottom_web, "field 'view_bottom_web'");
    // Stored without castView because the target field is a plain View; the same holds for
    // view_youhui_web and view_news_web below.
    target.view_bottom_web = view;
    view = finder.findRequiredView(source, R.id.web_lyid, "field 'web_ly'");
    target.web_ly = finder.castView(view, R.id.web_lyid, "field 'web_ly'");
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'head_text'");
    target.head_text = finder.castView(view, R.id.head_text_name, "field 'head_text'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid, "field 'news_RecyclerView'");
    target.news_RecyclerView = finder.castView(view, R.id.include_listview_recy_listid, "field 'news_RecyclerView'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid_sec, "field 'yh_RecyclerView'");
    target.yh_RecyclerView = finder.castView(view, R.id.include_listview_recy_listid_sec, "field 'yh_RecyclerView'");
    view = finder.findRequiredView(source, R.id.include_yy_spinner, "field 'spinner_ks'");
    target.spinner_ks = finder.castView(view, R.id.include_yy_spinner, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.web_recyclerView, "field 'web_recyclerView'");
    target.web_recyclerView = finder.castView(view, R.id.web_recyclerView, "field 'web_recyclerView'");
    view = finder.findRequiredView(source, R.id.view_youhui_web, "field 'view_youhui_web'");
    target.view_youhui_web = view;
    view = finder.findRequiredView(source, R.id.view_news_web, "field 'view_news_web'");
    target.view_news_web = view;
    view = finder.findRequiredView(source, R.id.include_vp_banner, "field 'include_vp_banner'");
    target.include_vp_banner = finder.castView(view, R.id.include_vp_banner, "field 'include_vp_banner'");
    view = finder.findRequiredView(source, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    target.Recy_botmGridview = finder.castView(view, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    // The four MyRadioButton tabs are bound one by one; the activity later sets itself as their
    // click listener and switches on these same ids.
    view = finder.findRequiredView(source, R.id.tab_webrb_1, "field 'tab_webrb_1'");
    target.tab_webrb_1 = finder.castView(view, R.id.tab_webrb_1, "field 'tab_webrb_1'");
    view = finder.findRequiredView(source, R.id.tab_webrb_2, "field 'tab_webrb_2'");
    target.tab_webrb_2 = finder.castView(view, R.id.tab_webrb_2, "field 'tab_webrb_2'");
    view = finder.findRequiredView(source, R.id.tab_webrb_3, "field 'tab_webrb_3'");
    target.tab_webrb_3 = finder.castView(view, R.id.tab_webrb_3, "field 'tab_webrb_3'");
    view = finder.findRequiredView(source, R.id.tab_webrb_4, "field 'tab_webrb_4'");
    target.tab_webrb_4 = finder.castView(view, R.id.tab_webrb_4, "field 'tab_webrb_4'");
    view = finder.findRequiredView(source, R.id.include_listview_more, "field 'news_more'");
    target.news_more = finder.castView(view, R.id.include_listview_more, "field 'news_more'");
    view = finder.findRequiredView(source, R.id.include_listview_more_sec, "field 'yh_more'");
    target.yh_more = finder.castView(view, R.id.include_listview_more_sec, "field 'yh_more'");
    view = finder.findRequiredView(source, R.id.include_listview_headtitle, "field 'news_head'");
    target.news_head = finder.castView(view, R.id.include_listview_headtitle, "field 'news_head'");
    view = finder.findRequiredView(source, R.id.include_mzixun1, "field 'include_mzixun1'");
    target.include_mzixun1 = finder.castView(view, R.id.include_mzixun1, "field 'include_mzixun1'");
    view = finder.findRequiredView(source, R.id.include_mzixun2, "field 'include_mzixun2'");
    target.include_mzixun2 = finder.castView(view, R.id.include_mzixun2, "field 'include_mzixun2'");
    view = finder.findRequiredView(source, R.id.include_mzixun3, "field 'include_mzixun3'");
    target.include_mzixun3 = finder.castView(view, R.id.include_mzixun3, "field 'include_mzixun3'");
    view = finder.findRequiredView(source, R.id.include_yy_name, "field 'user_yuyue_name'");
    target.user_yuyue_name = finder.castView(view, R.id.include_yy_name, "field 'user_yuyue_name'");
    view = finder.findRequiredView(source, R.id.include_yy_tel, "field 'user_yuyue_tel'");
    target.user_yuyue_tel = finder.castView(view, R.id.include_yy_tel, "field 'user_yuyue_tel'");
    view = finder.findRequiredView(source, R.id.include_yy_time, "field 'user_yuyue_time'");
    target.user_yuyue_time = finder.castView(view, R.id.include_yy_time, "field 'user_yuyue_time'");
    view = finder.findRequiredView(source, R.id.include_yy_submit, "field 'include_yy_submit'");
    target.include_yy_submit = finder.castView(view, R.id.include_yy_submit, "field 'include_yy_submit'");
    view = finder.findRequiredView(source, R.id.include_yy_clear, "field 'include_yy_clear'");
    target.include_yy_clear = finder.castView(view, R.id.include_yy_clear, "field 'include_yy_clear'");
    view = finder.findRequiredView(source, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
    target.include_yuyue_headright = finder.castView(view, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
    // Bound last, so if any earlier id is missing this field stays unassigned because bind stops
    // at the failure.
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
  }

  /**
   * Sets every field that bind filled back to null so the activity no longer holds the views; any
   * field read after this returns null.
   */
  @Override public void unbind(T target) {
    target.puallscrollview = null;
    target.view_bottom_web = null;
    target.web_ly = null;
    target.head_text = null;
    target.news_RecyclerView = null;
    target.yh_RecyclerView = null;
    target.spinner_ks = null;
    target.web_recyclerView = null;
    target.view_youhui_web = null;
    target.view_news_web = null;
    target.include_vp_banner = null;
    target.Recy_botmGridview = null;
    target.tab_webrb_1 = null;
    target.tab_webrb_2 = null;
    target.tab_webrb_3 = null;
    target.tab_webrb_4 = null;
    target.news_more = null;
    target.yh_more = null;
    target.news_head = null;
    target.include_mzixun1 = null;
    target.include_mzixun2 = null;
    target.include_mzixun3 = null;
    target.user_yuyue_name = null;
    target.user_yuyue_tel = null;
    target.user_yuyue_time = null;
    target.include_yy_submit = null;
    target.include_yy_clear = null;
    target.include_yuyue_headright = null;
    target.searchEditText = null;
  }
}
