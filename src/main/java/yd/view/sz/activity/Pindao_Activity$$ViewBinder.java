/*
 * Fills the view fields of a Pindao_Activity from its inflated layout and clears them again,
 * following ButterKnife's ViewBinder contract. bind walks a fixed list of resource ids and finds
 * each view in the given source through the Finder. It casts each view to the declared field type
 * and stores it on the target, and unbind sets the same 32 fields back to null. The two methods
 * must cover the same fields so that no view reference outlives an unbind. bind has to run after
 * the layout is set, because every lookup here is a required one.
 */
package yd.view.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

/**
 * Typed on Pindao_Activity or any subclass so ButterKnife can hand it the activity instance
 * directly. It writes the activity's package-private fields, which is possible only because this
 * binder sits in the same package.
 */
public class Pindao_Activity$$ViewBinder<T extends yd.view.sz.activity.Pindao_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, which is the activity itself when
   * ButterKnife.bind(activity) is used. The single local, view, is reused for every lookup. Fields
   * are assigned strictly in order, so a failed lookup stops binding partway and leaves every
   * later field unset.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when the id is not
    // found. castView does the same when the view is not the field's type, for example if
    // pindao_gridview_id held a ListView instead of a RecyclerView.
    view = finder.findRequiredView(source, R.id.pindao_gridview_id, "field 'Recy_Gridview'");
    target.Recy_Gridview = finder.castView(view, R.id.pindao_gridview_id, "field 'Recy_Gridview'");
    view = finder.findRequiredView(source, R.id.pindao_gridview_id2, "field 'Recy_Gridview2'");
    target.Recy_Gridview2 = finder.castView(view, R.id.pindao_gridview_id2, "field 'Recy_Gridview2'");
    view = finder.findRequiredView(source, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    target.Recy_botmGridview = finder.castView(view, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    view = finder.findRequiredView(source, R.id.include_listview_headright, "field 'includeListview_right'");
    target.includeListview_right = finder.castView(view, R.id.include_listview_headright, "field 'includeListview_right'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid, "field 'Recy_Newlist'");
    target.Recy_Newlist = finder.castView(view, R.id.include_listview_recy_listid, "field 'Recy_Newlist'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid_sec, "field 'Recy_Youhuilist'");
    target.Recy_Youhuilist = finder.castView(view, R.id.include_listview_recy_listid_sec, "field 'Recy_Youhuilist'");
    view = finder.findRequiredView(source, R.id.viewpager_zhuanjia, "field 'Vp_zj'");
    target.Vp_zj = finder.castView(view, R.id.viewpager_zhuanjia, "field 'Vp_zj'");
    view = finder.findRequiredView(source, R.id.include_vp_banner, "field 'Vp_banner'");
    target.Vp_banner = finder.castView(view, R.id.include_vp_banner, "field 'Vp_banner'");
    view = finder.findRequiredView(source, R.id.include_listview_headtitle_sec, "field 'includeListviewHeadtitleSec'");
    target.includeListviewHeadtitleSec = finder.castView(view, R.id.include_listview_headtitle_sec, "field 'includeListviewHeadtitleSec'");
    view = finder.findRequiredView(source, R.id.include_listview_headright_sec, "field 'includeListviewHeadrightSec'");
    target.includeListviewHeadrightSec = finder.castView(view, R.id.include_listview_headright_sec, "field 'includeListviewHeadrightSec'");
    view = finder.findRequiredView(source, R.id.include_vp_text, "field 'includeVpText'");
    target.includeVpText = finder.castView(view, R.id.include_vp_text, "field 'includeVpText'");
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_text_name, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.zhuanjia_item_vg, "field 'zhuanjiaItemVg'");
    target.zhuanjiaItemVg = finder.castView(view, R.id.zhuanjia_item_vg, "field 'zhuanjiaItemVg'");
    view = finder.findRequiredView(source, R.id.include_zhuanjia_btntel, "field 'includeZhuanjiaBtntel'");
    target.includeZhuanjiaBtntel = finder.castView(view, R.id.include_zhuanjia_btntel, "field 'includeZhuanjiaBtntel'");
    view = finder.findRequiredView(source, R.id.include_zhuanjia_btnzixun, "field 'includeZhuanjiaBtnzixun'");
    target.includeZhuanjiaBtnzixun = finder.castView(view, R.id.include_zhuanjia_btnzixun, "field 'includeZhuanjiaBtnzixun'");
    view = finder.findRequiredView(source, R.id.head_ibtn_left, "field 'headIbtnLeft'");
    target.headIbtnLeft = finder.castView(view, R.id.head_ibtn_left, "field 'headIbtnLeft'");
    // view_youhui and view_news are declared as plain View, so the found view is stored without a
    // cast and any widget type carrying that id is accepted.
    view = finder.findRequiredView(source, R.id.view_youhui_pindao, "field 'view_youhui'");
    target.view_youhui = view;
    view = finder.findRequiredView(source, R.id.view_news_pindao, "field 'view_news'");
    target.view_news = view;
    view = finder.findRequiredView(source, R.id.include_yy_spinner, "field 'spinner_ks'");
    target.spinner_ks = finder.castView(view, R.id.include_yy_spinner, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.include_listview_more, "field 'news_more'");
    target.news_more = finder.castView(view, R.id.include_listview_more, "field 'news_more'");
    view = finder.findRequiredView(source, R.id.include_listview_more_sec, "field 'youhui_more'");
    target.youhui_more = finder.castView(view, R.id.include_listview_more_sec, "field 'youhui_more'");
    view = finder.findRequiredView(source, R.id.zhuanjia_item_more, "field 'zj_more'");
    target.zj_more = finder.castView(view, R.id.zhuanjia_item_more, "field 'zj_more'");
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
    // searchEditText is resolved the same way as the include_ views, although the activity uses it
    // only as a touch target that opens the search screen.
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
  }

  /**
   * Drops every reference set in bind so the target no longer holds the view hierarchy. Any field
   * added to bind needs a matching line here, and activity code that touches these fields after
   * this call will find null.
   */
  @Override public void unbind(T target) {
    target.Recy_Gridview = null;
    target.Recy_Gridview2 = null;
    target.Recy_botmGridview = null;
    target.includeListview_right = null;
    target.Recy_Newlist = null;
    target.Recy_Youhuilist = null;
    target.Vp_zj = null;
    target.Vp_banner = null;
    target.includeListviewHeadtitleSec = null;
    target.includeListviewHeadrightSec = null;
    target.includeVpText = null;
    target.head_title = null;
    target.zhuanjiaItemVg = null;
    target.includeZhuanjiaBtntel = null;
    target.includeZhuanjiaBtnzixun = null;
    target.headIbtnLeft = null;
    target.view_youhui = null;
    target.view_news = null;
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
    target.include_yuyue_headright = null;
    target.searchEditText = null;
  }
}
