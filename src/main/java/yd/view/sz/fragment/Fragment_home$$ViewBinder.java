/*
 * Connects each view field of a Fragment_home to the view with the matching resource id inside its
 * inflated layout, and clears those fields again. bind looks every id up in source through the
 * finder, casts it to the field's declared type and writes it straight into the target's
 * package-private field. unbind sets the same fields back to null. Fragment_home calls
 * ButterKnife.bind right after inflating and ButterKnife.unbind in onDestroyView, so the fields
 * hold views only between those two calls.
 */
package yd.view.sz.fragment;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

/**
 * Typed on T, so the same binder serves Fragment_home and any subclass of it. It writes the fields
 * directly, which is why they cannot be private in Fragment_home.
 */
public class Fragment_home$$ViewBinder<T extends Fragment_home> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is absent from source, or the view found there is not of
   * the field's type, ButterKnife fails with a message carrying the quoted field description.
   * Fields assigned before that point stay set. source is the inflated fragment view handed to
   * ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every pair. castView takes its target type from the
    // assignment, so a layout element of another class fails only here, at run time.
    view = finder.findRequiredView(source, R.id.home_gridview_id, "field 'Recy_Gridview'");
    target.Recy_Gridview = finder.castView(view, R.id.home_gridview_id, "field 'Recy_Gridview'");
    view = finder.findRequiredView(source, R.id.home_gridview_id2, "field 'Recy_Gridview2'");
    target.Recy_Gridview2 = finder.castView(view, R.id.home_gridview_id2, "field 'Recy_Gridview2'");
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
    view = finder.findRequiredView(source, R.id.zhuanjia_item_vg, "field 'zhuanjiaItemVg'");
    target.zhuanjiaItemVg = finder.castView(view, R.id.zhuanjia_item_vg, "field 'zhuanjiaItemVg'");
    view = finder.findRequiredView(source, R.id.include_zhuanjia_btntel, "field 'includeZhuanjiaBtntel'");
    target.includeZhuanjiaBtntel = finder.castView(view, R.id.include_zhuanjia_btntel, "field 'includeZhuanjiaBtntel'");
    view = finder.findRequiredView(source, R.id.include_zhuanjia_btnzixun, "field 'includeZhuanjiaBtnzixun'");
    target.includeZhuanjiaBtnzixun = finder.castView(view, R.id.include_zhuanjia_btnzixun, "field 'includeZhuanjiaBtnzixun'");
    // root is the PullRefreshLayout around the page. Header, bound further down, is the
    // ExpandHeaderView whose refresh callback Fragment_home registers in onResume.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    // spinner_ks and the include_yy name, tel and time fields below make up the appointment form
    // that Fragment_home.onClick reads on submit.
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
    view = finder.findRequiredView(source, R.id.header, "field 'Header'");
    target.Header = finder.castView(view, R.id.header, "field 'Header'");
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
    // A new field must be added both here and in unbind. Its id must also exist in the
    // fragment_home layout, or binding fails on every inflate.
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
  }

  /**
   * Nulls the same fields that bind set. Fragment_home's reply handlers test Recy_Newlist,
   * Recy_Youhuilist, Vp_zj and Vp_banner for null afterwards, so a late network reply returns
   * early instead of touching a destroyed view.
   */
  @Override public void unbind(T target) {
    target.Recy_Gridview = null;
    target.Recy_Gridview2 = null;
    target.includeListview_right = null;
    target.Recy_Newlist = null;
    target.Recy_Youhuilist = null;
    target.Vp_zj = null;
    target.Vp_banner = null;
    target.includeListviewHeadtitleSec = null;
    target.includeListviewHeadrightSec = null;
    target.includeVpText = null;
    target.zhuanjiaItemVg = null;
    target.includeZhuanjiaBtntel = null;
    target.includeZhuanjiaBtnzixun = null;
    target.root = null;
    target.spinner_ks = null;
    target.news_more = null;
    target.youhui_more = null;
    target.zj_more = null;
    target.include_mzixun1 = null;
    target.include_mzixun2 = null;
    target.include_mzixun3 = null;
    target.Header = null;
    target.user_yuyue_name = null;
    target.user_yuyue_tel = null;
    target.user_yuyue_time = null;
    target.include_yy_submit = null;
    target.include_yy_clear = null;
    target.include_yuyue_headright = null;
    target.searchEditText = null;
  }
}
