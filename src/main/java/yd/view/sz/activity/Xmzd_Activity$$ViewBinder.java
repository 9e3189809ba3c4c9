/*
 * Copies the views of the project detail layout into the fields of an Xmzd_Activity, and clears
 * them again. bind looks up each view by resource id in source through the finder and stores it on
 * target, cast to the field's type. unbind sets the same fields back to null.
 * Xmzd_Activity.initWidget calls ButterKnife.bind right after setContentView, and that call brings
 * this binder into play. Because every lookup is required, bind only works once the layout is in
 * place on source.
 */
package yd.view.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

public class Xmzd_Activity$$ViewBinder<T extends Xmzd_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs findRequiredView with castView. findRequiredView fails with an exception
   * naming the quoted field if the id is absent from source. castView fails the same way if the
   * view is not of the field's declared type. The one local view is reused for every lookup. The
   * quoted text only feeds those error messages, so a renamed field should get new text here too.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is the pull-to-refresh scroll container. The activity scrolls it back to the top in
    // init and again after each project load.
    view = finder.findRequiredView(source, R.id.xmzd_puallscrollview, "field 'pullableScrollView'");
    target.pullableScrollView = finder.castView(view, R.id.xmzd_puallscrollview, "field 'pullableScrollView'");
    view = finder.findRequiredView(source, R.id.xmzd_title, "field 'xmzdTitle'");
    target.xmzdTitle = finder.castView(view, R.id.xmzd_title, "field 'xmzdTitle'");
    // head_text_name supplies the analytics page name read in onResume, and each load overwrites
    // it with the project name.
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'head_text_name'");
    target.head_text_name = finder.castView(view, R.id.head_text_name, "field 'head_text_name'");
    // yb_textview shows the project summary. yb_recyclerView is the two-column grid of attribute
    // items that setXmjbInfo rebuilds on each load.
    view = finder.findRequiredView(source, R.id.xmzd_yb_textview, "field 'yb_textview'");
    target.yb_textview = finder.castView(view, R.id.xmzd_yb_textview, "field 'yb_textview'");
    view = finder.findRequiredView(source, R.id.xmzd_yb_recyclerView, "field 'yb_recyclerView'");
    target.yb_recyclerView = finder.castView(view, R.id.xmzd_yb_recyclerView, "field 'yb_recyclerView'");
    view = finder.findRequiredView(source, R.id.xmzd_jiage_recyclerView, "field 'jiage_recyclerView'");
    target.jiage_recyclerView = finder.castView(view, R.id.xmzd_jiage_recyclerView, "field 'jiage_recyclerView'");
    // Section containers such as this one are stored as plain View without castView, because the
    // activity only switches their visibility. The same holds for the other view_ fields below.
    view = finder.findRequiredView(source, R.id.view_jiage_xmzd, "field 'view_jiage_xmzd'");
    target.view_jiage_xmzd = view;
    view = finder.findRequiredView(source, R.id.xmzd_img, "field 'xmzd_img'");
    target.xmzd_img = finder.castView(view, R.id.xmzd_img, "field 'xmzd_img'");
    // The ids ending in 1, 2 and 3 go, in that order, to xmxq_renqun, xmxq_zhouqi and
    // xmxq_shixiang. The activity fills the second and third only when the project details are
    // expanded.
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_text1, "field 'xmxq_renqun'");
    target.xmxq_renqun = finder.castView(view, R.id.xmzd_xmxq_item_text1, "field 'xmxq_renqun'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_text2, "field 'xmxq_zhouqi'");
    target.xmxq_zhouqi = finder.castView(view, R.id.xmzd_xmxq_item_text2, "field 'xmxq_zhouqi'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_text3, "field 'xmxq_shixiang'");
    target.xmxq_shixiang = finder.castView(view, R.id.xmzd_xmxq_item_text3, "field 'xmxq_shixiang'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_ly1, "field 'xmzd_xmxq_ly1'");
    target.xmzd_xmxq_ly1 = finder.castView(view, R.id.xmzd_xmxq_ly1, "field 'xmzd_xmxq_ly1'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_ly2, "field 'xmzd_xmxq_ly2'");
    target.xmzd_xmxq_ly2 = finder.castView(view, R.id.xmzd_xmxq_ly2, "field 'xmzd_xmxq_ly2'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_ly3, "field 'xmzd_xmxq_ly3'");
    target.xmzd_xmxq_ly3 = finder.castView(view, R.id.xmzd_xmxq_ly3, "field 'xmzd_xmxq_ly3'");
    view = finder.findRequiredView(source, R.id.xmxq_xuline1, "field 'xmxq_xuline1'");
    target.xmxq_xuline1 = finder.castView(view, R.id.xmxq_xuline1, "field 'xmxq_xuline1'");
    view = finder.findRequiredView(source, R.id.xmxq_xuline2, "field 'xmxq_xuline2'");
    target.xmxq_xuline2 = finder.castView(view, R.id.xmxq_xuline2, "field 'xmxq_xuline2'");
    view = finder.findRequiredView(source, R.id.xmzd_more_xmxq, "field 'xmzd_more_xmxq'");
    target.xmzd_more_xmxq = finder.castView(view, R.id.xmzd_more_xmxq, "field 'xmzd_more_xmxq'");
    // A field's name need not match its id. include_jiage_jiage goes to xmzd_jiage, and
    // include_jiage_guanzhu goes to xmzd_guanzhu, the follow button whose icon tracks the loaded
    // status.
    view = finder.findRequiredView(source, R.id.include_jiage_jiage, "field 'xmzd_jiage'");
    target.xmzd_jiage = finder.castView(view, R.id.include_jiage_jiage, "field 'xmzd_jiage'");
    view = finder.findRequiredView(source, R.id.include_jiage_guanzhu, "field 'xmzd_guanzhu'");
    target.xmzd_guanzhu = finder.castView(view, R.id.include_jiage_guanzhu, "field 'xmzd_guanzhu'");
    // The two pagers are filled through addZj and addzlxg only when the loaded lists are
    // non-empty. Otherwise their parents view_zj_xmzd and view_zlxg_xmzd are hidden.
    view = finder.findRequiredView(source, R.id.viewpager_zhuanjia, "field 'viewpager_zhuanjia'");
    target.viewpager_zhuanjia = finder.castView(view, R.id.viewpager_zhuanjia, "field 'viewpager_zhuanjia'");
    view = finder.findRequiredView(source, R.id.viewpager_zlxg, "field 'viewpager_zlxg'");
    target.viewpager_zlxg = finder.castView(view, R.id.viewpager_zlxg, "field 'viewpager_zlxg'");
    view = finder.findRequiredView(source, R.id.view_zlxg_xmzd, "field 'view_zlxg_xmzd'");
    target.view_zlxg_xmzd = view;
    view = finder.findRequiredView(source, R.id.zlxg_item_more, "field 'zlxg_item_more'");
    target.zlxg_item_more = finder.castView(view, R.id.zlxg_item_more, "field 'zlxg_item_more'");
    view = finder.findRequiredView(source, R.id.view_yh_xmzd, "field 'view_yh_xmzd'");
    target.view_yh_xmzd = view;
    view = finder.findRequiredView(source, R.id.view_zj_xmzd, "field 'view_zj_xmzd'");
    target.view_zj_xmzd = view;
    view = finder.findRequiredView(source, R.id.view_xm_xmzd, "field 'view_xm_xmzd'");
    target.view_xm_xmzd = view;
    view = finder.findRequiredView(source, R.id.view_news_xmzd, "field 'view_news_xmzd'");
    target.view_news_xmzd = view;
    // The three list ids differ only by suffix: _sec feeds yh_recyclerView, _three feeds
    // xm_recyclerView, and the bare id feeds news_recyclerView. The header and more ids below
    // follow the same suffix scheme.
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid_sec, "field 'yh_recyclerView'");
    target.yh_recyclerView = finder.castView(view, R.id.include_listview_recy_listid_sec, "field 'yh_recyclerView'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid_three, "field 'xm_recyclerView'");
    target.xm_recyclerView = finder.castView(view, R.id.include_listview_recy_listid_three, "field 'xm_recyclerView'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid, "field 'news_recyclerView'");
    target.news_recyclerView = finder.castView(view, R.id.include_listview_recy_listid, "field 'news_recyclerView'");
    view = finder.findRequiredView(source, R.id.include_listview_headtitle_three, "field 'xm_head_title'");
    target.xm_head_title = finder.castView(view, R.id.include_listview_headtitle_three, "field 'xm_head_title'");
    view = finder.findRequiredView(source, R.id.include_listview_headtitle, "field 'news_head_title'");
    target.news_head_title = finder.castView(view, R.id.include_listview_headtitle, "field 'news_head_title'");
    view = finder.findRequiredView(source, R.id.include_listview_more_three, "field 'xm_more'");
    target.xm_more = finder.castView(view, R.id.include_listview_more_three, "field 'xm_more'");
    view = finder.findRequiredView(source, R.id.include_xmzd_a, "field 'include_xmzd_a'");
    target.include_xmzd_a = finder.castView(view, R.id.include_xmzd_a, "field 'include_xmzd_a'");
    view = finder.findRequiredView(source, R.id.include_xmzd_b, "field 'include_xmzd_b'");
    target.include_xmzd_b = finder.castView(view, R.id.include_xmzd_b, "field 'include_xmzd_b'");
    view = finder.findRequiredView(source, R.id.include_xmzd_c, "field 'include_xmzd_c'");
    target.include_xmzd_c = finder.castView(view, R.id.include_xmzd_c, "field 'include_xmzd_c'");
    view = finder.findRequiredView(source, R.id.include_xmzd_d, "field 'include_xmzd_d'");
    target.include_xmzd_d = finder.castView(view, R.id.include_xmzd_d, "field 'include_xmzd_d'");
    view = finder.findRequiredView(source, R.id.include_xmzd_e, "field 'include_xmzd_e'");
    target.include_xmzd_e = finder.castView(view, R.id.include_xmzd_e, "field 'include_xmzd_e'");
    view = finder.findRequiredView(source, R.id.include_xmzd_f, "field 'include_xmzd_f'");
    target.include_xmzd_f = finder.castView(view, R.id.include_xmzd_f, "field 'include_xmzd_f'");
    view = finder.findRequiredView(source, R.id.include_xmzd_g, "field 'include_xmzd_g'");
    target.include_xmzd_g = finder.castView(view, R.id.include_xmzd_g, "field 'include_xmzd_g'");
    view = finder.findRequiredView(source, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    target.Recy_botmGridview = finder.castView(view, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    // The activity refills include_xmzd_fvp with environment data on each load. view_zlhj_item,
    // bound after it, is the block that the include_xmzd_g header shows and hides.
    view = finder.findRequiredView(source, R.id.include_xmzd_fvp, "field 'include_xmzd_fvp'");
    target.include_xmzd_fvp = finder.castView(view, R.id.include_xmzd_fvp, "field 'include_xmzd_fvp'");
    view = finder.findRequiredView(source, R.id.view_zlhj_item, "field 'view_zlhj_item'");
    target.view_zlhj_item = view;
    view = finder.findRequiredView(source, R.id.xmzd_jiage_more, "field 'xmzd_jiage_more'");
    target.xmzd_jiage_more = finder.castView(view, R.id.xmzd_jiage_more, "field 'xmzd_jiage_more'");
    // spinner_ks is read as text when a booking is submitted, and its placeholder entry blocks
    // submission.
    view = finder.findRequiredView(source, R.id.include_yy_spinner, "field 'spinner_ks'");
    target.spinner_ks = finder.castView(view, R.id.include_yy_spinner, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.include_listview_more, "field 'news_more'");
    target.news_more = finder.castView(view, R.id.include_listview_more, "field 'news_more'");
    view = finder.findRequiredView(source, R.id.include_listview_more_sec, "field 'youhui_more'");
    target.youhui_more = finder.castView(view, R.id.include_listview_more_sec, "field 'youhui_more'");
    view = finder.findRequiredView(source, R.id.zhuanjia_item_more, "field 'zj_more'");
    target.zj_more = finder.castView(view, R.id.zhuanjia_item_more, "field 'zj_more'");
    // The three consult controls are a Button, an ImageButton and a TextView. castView must match
    // each field's declared type, or bind fails.
    view = finder.findRequiredView(source, R.id.include_mzixun1, "field 'include_mzixun1'");
    target.include_mzixun1 = finder.castView(view, R.id.include_mzixun1, "field 'include_mzixun1'");
    view = finder.findRequiredView(source, R.id.include_mzixun2, "field 'include_mzixun2'");
    target.include_mzixun2 = finder.castView(view, R.id.include_mzixun2, "field 'include_mzixun2'");
    view = finder.findRequiredView(source, R.id.include_mzixun3, "field 'include_mzixun3'");
    target.include_mzixun3 = finder.castView(view, R.id.include_mzixun3, "field 'include_mzixun3'");
    // The booking form fields are read by the submit button and emptied by the reset button, both
    // bound next. Tapping include_yy_time also opens the date dialog, which writes into it.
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
    view = finder.findRequiredView(source, R.id.include_zhuanjia_btntel, "field 'includeZhuanjiaBtntel'");
    target.includeZhuanjiaBtntel = finder.castView(view, R.id.include_zhuanjia_btntel, "field 'includeZhuanjiaBtntel'");
    view = finder.findRequiredView(source, R.id.include_zhuanjia_btnzixun, "field 'includeZhuanjiaBtnzixun'");
    target.includeZhuanjiaBtnzixun = finder.castView(view, R.id.include_zhuanjia_btnzixun, "field 'includeZhuanjiaBtnzixun'");
    view = finder.findRequiredView(source, R.id.include_zhuanjia_hly, "field 'include_zhuanjia_hly'");
    target.include_zhuanjia_hly = finder.castView(view, R.id.include_zhuanjia_hly, "field 'include_zhuanjia_hly'");
    // This is the last binding. Any field added to the activity with @Bind needs a lookup pair
    // here and a matching null in unbind.
    view = finder.findRequiredView(source, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
    target.include_yuyue_headright = finder.castView(view, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the activity stops
   * holding those views. Code that runs after this must not touch them.
   */
  @Override public void unbind(T target) {
    target.pullableScrollView = null;
    target.xmzdTitle = null;
    target.head_text_name = null;
    target.yb_textview = null;
    target.yb_recyclerView = null;
    target.jiage_recyclerView = null;
    target.view_jiage_xmzd = null;
    target.xmzd_img = null;
    target.xmxq_renqun = null;
    target.xmxq_zhouqi = null;
    target.xmxq_shixiang = null;
    target.xmzd_xmxq_ly1 = null;
    target.xmzd_xmxq_ly2 = null;
    target.xmzd_xmxq_ly3 = null;
    target.xmxq_xuline1 = null;
    target.xmxq_xuline2 = null;
    target.xmzd_more_xmxq = null;
    target.xmzd_jiage = null;
    target.xmzd_guanzhu = null;
    target.viewpager_zhuanjia = null;
    target.viewpager_zlxg = null;
    target.view_zlxg_xmzd = null;
    target.zlxg_item_more = null;
    target.view_yh_xmzd = null;
    target.view_zj_xmzd = null;
    target.view_xm_xmzd = null;
    target.view_news_xmzd = null;
    target.yh_recyclerView = null;
    target.xm_recyclerView = null;
    target.news_recyclerView = null;
    target.xm_head_title = null;
    target.news_head_title = null;
    target.xm_more = null;
    target.include_xmzd_a = null;
    target.include_xmzd_b = null;
    target.include_xmzd_c = null;
    target.include_xmzd_d = null;
    target.include_xmzd_e = null;
    target.include_xmzd_f = null;
    target.include_xmzd_g = null;
    target.Recy_botmGridview = null;
    target.include_xmzd_fvp = null;
    target.view_zlhj_item = null;
    target.xmzd_jiage_more = null;
    target.spinner_ks = null;
    target.news_more = null;
    target.youhui_more = null;
    target.zj_more = null;
    target.include_mzixun1 = null;
    target.include_mzixun2 = null;
    target.include_mzixun3 = null;
    target.user_yuyue_name = null;
    target.user_yuyue_tel = null;
    target.user_yuyue_time = null;
    target.include_yy_submit = null;
    target.include_yy_clear = null;
    target.includeZhuanjiaBtntel = null;
    target.includeZhuanjiaBtnzixun = null;
    target.include_zhuanjia_hly = null;
    target.include_yuyue_headright = null;
  }
}
