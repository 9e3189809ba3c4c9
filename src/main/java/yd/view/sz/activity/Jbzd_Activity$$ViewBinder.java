/*
 * Connects Jbzd_Activity's view fields to the views of its inflated layout for ButterKnife. bind
 * looks up each id on the given source and stores the view, cast to the field's declared type, in
 * the matching package-visible field of the target. unbind sets the same fields back to null, so
 * the activity stops holding those views. ButterKnife.bind(this) in the activity's initWidget
 * reaches bind, so the layout must already be set by then. Each field name and type here must stay
 * in step with its @Bind declaration in the activity.
 */
package yd.view.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

/**
 * 疾病终端页面
 */

public class Jbzd_Activity$$ViewBinder<T extends yd.view.sz.activity.Jbzd_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one find-and-cast pair per field, in a fixed order. findRequiredView throws if the id is
   * absent from source, and castView throws if the found view is not of the field's type. The
   * quoted "field '...'" text only names the field in that error message, so a wrong string does
   * not change the binding, but it does mislead the error. A failure in one pair throws out of
   * bind and leaves every later field unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The scroll container is bound first; the activity's init scrolls it to the top right after
    // binding.
    view = finder.findRequiredView(source, R.id.jbzd_puallscrollview, "field 'pullableScrollView'");
    target.pullableScrollView = finder.castView(view, R.id.jbzd_puallscrollview, "field 'pullableScrollView'");
    view = finder.findRequiredView(source, R.id.jbzd_title, "field 'jbzdTitle'");
    target.jbzdTitle = finder.castView(view, R.id.jbzd_title, "field 'jbzdTitle'");
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'head_text_name'");
    target.head_text_name = finder.castView(view, R.id.head_text_name, "field 'head_text_name'");
    // Ids and field names do not always share a prefix. This xmzd_ id fills a yb_ field, and the
    // xmzd_xmxq_ ids below fill the jbxq_ and jbzd_jbxq_ fields. Renaming either side means
    // updating both this line and the activity's @Bind.
    view = finder.findRequiredView(source, R.id.xmzd_yb_textview, "field 'yb_textview'");
    target.yb_textview = finder.castView(view, R.id.xmzd_yb_textview, "field 'yb_textview'");
    view = finder.findRequiredView(source, R.id.xmzd_yb_recyclerView, "field 'yb_recyclerView'");
    target.yb_recyclerView = finder.castView(view, R.id.xmzd_yb_recyclerView, "field 'yb_recyclerView'");
    view = finder.findRequiredView(source, R.id.jbzd_img, "field 'jbzd_img'");
    target.jbzd_img = finder.castView(view, R.id.jbzd_img, "field 'jbzd_img'");
    // Bound as an ImageButton because the activity swaps its image between the followed and
    // not-followed drawables and listens for taps on it.
    view = finder.findRequiredView(source, R.id.include_jbzd_guanzhu, "field 'jbzd_guanzhu'");
    target.jbzd_guanzhu = finder.castView(view, R.id.include_jbzd_guanzhu, "field 'jbzd_guanzhu'");
    view = finder.findRequiredView(source, R.id.viewpager_zhuanjia, "field 'viewpager_zhuanjia'");
    target.viewpager_zhuanjia = finder.castView(view, R.id.viewpager_zhuanjia, "field 'viewpager_zhuanjia'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_text1, "field 'jbxq_text1'");
    target.jbxq_text1 = finder.castView(view, R.id.xmzd_xmxq_item_text1, "field 'jbxq_text1'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_text2, "field 'jbxq_text2'");
    target.jbxq_text2 = finder.castView(view, R.id.xmzd_xmxq_item_text2, "field 'jbxq_text2'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_text3, "field 'jbxq_text3'");
    target.jbxq_text3 = finder.castView(view, R.id.xmzd_xmxq_item_text3, "field 'jbxq_text3'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_text4, "field 'jbxq_text4'");
    target.jbxq_text4 = finder.castView(view, R.id.xmzd_xmxq_item_text4, "field 'jbxq_text4'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_a, "field 'jbxq_texta'");
    target.jbxq_texta = finder.castView(view, R.id.xmzd_xmxq_item_a, "field 'jbxq_texta'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_b, "field 'jbxq_textb'");
    target.jbxq_textb = finder.castView(view, R.id.xmzd_xmxq_item_b, "field 'jbxq_textb'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_c, "field 'jbxq_textc'");
    target.jbxq_textc = finder.castView(view, R.id.xmzd_xmxq_item_c, "field 'jbxq_textc'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_d, "field 'jbxq_textd'");
    target.jbxq_textd = finder.castView(view, R.id.xmzd_xmxq_item_d, "field 'jbxq_textd'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_ly1, "field 'jbzd_jbxq_ly1'");
    target.jbzd_jbxq_ly1 = finder.castView(view, R.id.xmzd_xmxq_ly1, "field 'jbzd_jbxq_ly1'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_ly2, "field 'jbzd_jbxq_ly2'");
    target.jbzd_jbxq_ly2 = finder.castView(view, R.id.xmzd_xmxq_ly2, "field 'jbzd_jbxq_ly2'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_ly3, "field 'jbzd_jbxq_ly3'");
    target.jbzd_jbxq_ly3 = finder.castView(view, R.id.xmzd_xmxq_ly3, "field 'jbzd_jbxq_ly3'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_ly4, "field 'jbzd_jbxq_ly4'");
    target.jbzd_jbxq_ly4 = finder.castView(view, R.id.xmzd_xmxq_ly4, "field 'jbzd_jbxq_ly4'");
    view = finder.findRequiredView(source, R.id.xmxq_xuline, "field 'jbxq_xuline'");
    target.jbxq_xuline = finder.castView(view, R.id.xmxq_xuline, "field 'jbxq_xuline'");
    view = finder.findRequiredView(source, R.id.xmxq_xuline1, "field 'jbxq_xuline1'");
    target.jbxq_xuline1 = finder.castView(view, R.id.xmxq_xuline1, "field 'jbxq_xuline1'");
    view = finder.findRequiredView(source, R.id.xmxq_xuline2, "field 'jbxq_xuline2'");
    target.jbxq_xuline2 = finder.castView(view, R.id.xmxq_xuline2, "field 'jbxq_xuline2'");
    // Fields typed as plain View take the found view directly, with no castView, since any view
    // fits; only the required-view check applies.
    view = finder.findRequiredView(source, R.id.view_yh_jbzd, "field 'view_yh_jbzd'");
    target.view_yh_jbzd = view;
    view = finder.findRequiredView(source, R.id.view_zj_jbzd, "field 'view_zj_jbzd'");
    target.view_zj_jbzd = view;
    // Here the id and the field differ in the middle part: view_xm_jbzd is stored in view_jb_jbzd,
    // which the activity shows or hides around the related-item list.
    view = finder.findRequiredView(source, R.id.view_xm_jbzd, "field 'view_jb_jbzd'");
    target.view_jb_jbzd = view;
    view = finder.findRequiredView(source, R.id.view_news_jbzd, "field 'view_news_jbzd'");
    target.view_news_jbzd = view;
    // The three list RecyclerViews come from ids ending in _sec, _three and no suffix. This
    // mapping decides which field gets which list: _sec is the discount list, _three the
    // related-item list, and the bare id the article list.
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
    view = finder.findRequiredView(source, R.id.include_xmzd_fvp, "field 'include_xmzd_fvp'");
    target.include_xmzd_fvp = finder.castView(view, R.id.include_xmzd_fvp, "field 'include_xmzd_fvp'");
    view = finder.findRequiredView(source, R.id.viewpager_jbrg, "field 'viewpager_jbrg'");
    target.viewpager_jbrg = finder.castView(view, R.id.viewpager_jbrg, "field 'viewpager_jbrg'");
    view = finder.findRequiredView(source, R.id.view_zlhj_item, "field 'view_zlhj_item'");
    target.view_zlhj_item = view;
    view = finder.findRequiredView(source, R.id.include_jbrg, "field 'include_jbrg'");
    target.include_jbrg = finder.castView(view, R.id.include_jbrg, "field 'include_jbrg'");
    // Unlike its neighbours typed View, this field is a LinearLayout, so it goes through castView
    // and throws if the layout puts another view type under this id.
    view = finder.findRequiredView(source, R.id.view_zlxg_jbzd, "field 'view_zlxg_jbzd'");
    target.view_zlxg_jbzd = finder.castView(view, R.id.view_zlxg_jbzd, "field 'view_zlxg_jbzd'");
    view = finder.findRequiredView(source, R.id.view_jbxq_jbzd, "field 'view_jbxq_jbzd'");
    target.view_jbxq_jbzd = view;
    view = finder.findRequiredView(source, R.id.zlxg_item_more2, "field 'zlxg_item_more2'");
    target.zlxg_item_more2 = finder.castView(view, R.id.zlxg_item_more2, "field 'zlxg_item_more2'");
    view = finder.findRequiredView(source, R.id.include_listview_more, "field 'news_more'");
    target.news_more = finder.castView(view, R.id.include_listview_more, "field 'news_more'");
    // Bound as a Spinner. The activity calls getSelectedItem on it when a reservation is
    // submitted, so if the layout changes this id to another view type, the failure comes here at
    // bind time rather than at submit.
    view = finder.findRequiredView(source, R.id.include_yy_spinner, "field 'spinner_ks'");
    target.spinner_ks = finder.castView(view, R.id.include_yy_spinner, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.include_listview_more_three, "field 'xm_more'");
    target.xm_more = finder.castView(view, R.id.include_listview_more_three, "field 'xm_more'");
    view = finder.findRequiredView(source, R.id.zhuanjia_item_more, "field 'zj_more'");
    target.zj_more = finder.castView(view, R.id.zhuanjia_item_more, "field 'zj_more'");
    // The three include_mzixun views have different types (Button, ImageButton, TextView) and each
    // is cast separately, so the layout must keep those exact types under these ids.
    view = finder.findRequiredView(source, R.id.include_mzixun1, "field 'include_mzixun1'");
    target.include_mzixun1 = finder.castView(view, R.id.include_mzixun1, "field 'include_mzixun1'");
    view = finder.findRequiredView(source, R.id.include_mzixun2, "field 'include_mzixun2'");
    target.include_mzixun2 = finder.castView(view, R.id.include_mzixun2, "field 'include_mzixun2'");
    view = finder.findRequiredView(source, R.id.include_mzixun3, "field 'include_mzixun3'");
    target.include_mzixun3 = finder.castView(view, R.id.include_mzixun3, "field 'include_mzixun3'");
    // The reservation name, phone and time fields are bound as TextView; the activity reads their
    // text on submit and empties it on the clear button.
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
    // Bound so that init can hide this layout with GONE right after binding.
    view = finder.findRequiredView(source, R.id.include_zhuanjia_hly, "field 'include_zhuanjia_hly'");
    target.include_zhuanjia_hly = finder.castView(view, R.id.include_zhuanjia_hly, "field 'include_zhuanjia_hly'");
    view = finder.findRequiredView(source, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
    target.include_yuyue_headright = finder.castView(view, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
  }

  /**
   * Clears each field that bind assigned, in the same order. Listeners the activity set on those
   * views are not removed. After this the activity's view fields are null, so nothing should touch
   * them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.pullableScrollView = null;
    target.jbzdTitle = null;
    target.head_text_name = null;
    target.yb_textview = null;
    target.yb_recyclerView = null;
    target.jbzd_img = null;
    target.jbzd_guanzhu = null;
    target.viewpager_zhuanjia = null;
    target.jbxq_text1 = null;
    target.jbxq_text2 = null;
    target.jbxq_text3 = null;
    target.jbxq_text4 = null;
    target.jbxq_texta = null;
    target.jbxq_textb = null;
    target.jbxq_textc = null;
    target.jbxq_textd = null;
    target.jbzd_jbxq_ly1 = null;
    target.jbzd_jbxq_ly2 = null;
    target.jbzd_jbxq_ly3 = null;
    target.jbzd_jbxq_ly4 = null;
    target.jbxq_xuline = null;
    target.jbxq_xuline1 = null;
    target.jbxq_xuline2 = null;
    target.view_yh_jbzd = null;
    target.view_zj_jbzd = null;
    target.view_jb_jbzd = null;
    target.view_news_jbzd = null;
    target.yh_recyclerView = null;
    target.xm_recyclerView = null;
    target.news_recyclerView = null;
    target.xm_head_title = null;
    target.news_head_title = null;
    target.include_xmzd_a = null;
    target.include_xmzd_b = null;
    target.include_xmzd_c = null;
    target.include_xmzd_d = null;
    target.include_xmzd_e = null;
    target.include_xmzd_f = null;
    target.include_xmzd_g = null;
    target.Recy_botmGridview = null;
    target.include_xmzd_fvp = null;
    target.viewpager_jbrg = null;
    target.view_zlhj_item = null;
    target.include_jbrg = null;
    target.view_zlxg_jbzd = null;
    target.view_jbxq_jbzd = null;
    target.zlxg_item_more2 = null;
    target.news_more = null;
    target.spinner_ks = null;
    target.xm_more = null;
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
