/*
 * Connects Search_Activity's view fields to the views in its content layout and later detaches
 * them. bind looks up each view by its resource id inside source and stores it on the target,
 * casting it to the field's type where the field is narrower than View. unbind sets those same
 * fields back to null. Each id and field pair must agree with the @Bind annotations on
 * Search_Activity, and bind must run after the layout is set, because every lookup here is
 * required.
 */
package yd.view.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

/**
 * Reads and writes the target's fields directly, so those fields must stay non-private and this
 * class must stay in the same package as Search_Activity.
 */
public class Search_Activity$$ViewBinder<T extends yd.view.sz.activity.Search_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step uses findRequiredView, which throws if source holds no view with that id, and
   * castView, which throws if the view is not of the field's type; the quoted field name only
   * feeds those error messages. One failing lookup therefore stops bind midway, leaving the later
   * fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for each lookup; its value only matters between a findRequiredView call and
    // the assignment right after it.
    View view;
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    // Field names need not echo ids: Recy_hot is paired with include_listview_hotsearch, so
    // renaming either side means editing both this pair and the matching @Bind annotation.
    view = finder.findRequiredView(source, R.id.include_listview_hotsearch, "field 'Recy_hot'");
    target.Recy_hot = finder.castView(view, R.id.include_listview_hotsearch, "field 'Recy_hot'");
    // The section containers are plain View fields, so they are stored uncast and only ever need
    // setVisibility.
    view = finder.findRequiredView(source, R.id.view_news_ser, "field 'view_news_ser'");
    target.view_news_ser = view;
    view = finder.findRequiredView(source, R.id.view_yh_ser, "field 'view_yh_ser'");
    target.view_yh_ser = view;
    view = finder.findRequiredView(source, R.id.view_zj_ser, "field 'view_zj_ser'");
    target.view_zj_ser = view;
    view = finder.findRequiredView(source, R.id.view_hot_ser, "field 'view_hot_ser'");
    target.view_hot_ser = view;
    view = finder.findRequiredView(source, R.id.view_xm_ser, "field 'view_xm_ser'");
    target.view_xm_ser = view;
    view = finder.findRequiredView(source, R.id.view_yuyue_ser, "field 'view_yuyue_ser'");
    target.view_yuyue_ser = view;
    view = finder.findRequiredView(source, R.id.view_bottom_ser, "field 'view_bottom_ser'");
    target.view_bottom_ser = view;
    view = finder.findRequiredView(source, R.id.include_yy_spinner, "field 'include_yy_spinner'");
    target.include_yy_spinner = finder.castView(view, R.id.include_yy_spinner, "field 'include_yy_spinner'");
    // The three list ids differ only by suffix (none, _sec, _three) and feed recy_news,
    // recy_youhui and recy_xm in that order; swapping them would put results under the wrong
    // header.
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid, "field 'recy_news'");
    target.recy_news = finder.castView(view, R.id.include_listview_recy_listid, "field 'recy_news'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid_sec, "field 'recy_youhui'");
    target.recy_youhui = finder.castView(view, R.id.include_listview_recy_listid_sec, "field 'recy_youhui'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid_three, "field 'recy_xm'");
    target.recy_xm = finder.castView(view, R.id.include_listview_recy_listid_three, "field 'recy_xm'");
    view = finder.findRequiredView(source, R.id.include_listview_more, "field 'include_listview_more'");
    target.include_listview_more = finder.castView(view, R.id.include_listview_more, "field 'include_listview_more'");
    view = finder.findRequiredView(source, R.id.include_listview_more_sec, "field 'include_listview_more_sec'");
    target.include_listview_more_sec = finder.castView(view, R.id.include_listview_more_sec, "field 'include_listview_more_sec'");
    // Same suffix order for the header-right labels: _sec goes to yh_right, _three to xm_right,
    // and the bare id to news_right.
    view = finder.findRequiredView(source, R.id.include_listview_headright_sec, "field 'yh_right'");
    target.yh_right = finder.castView(view, R.id.include_listview_headright_sec, "field 'yh_right'");
    view = finder.findRequiredView(source, R.id.include_listview_headright_three, "field 'xm_right'");
    target.xm_right = finder.castView(view, R.id.include_listview_headright_three, "field 'xm_right'");
    view = finder.findRequiredView(source, R.id.include_listview_headright, "field 'news_right'");
    target.news_right = finder.castView(view, R.id.include_listview_headright, "field 'news_right'");
    view = finder.findRequiredView(source, R.id.viewpager_zhuanjia, "field 'viewpager_zhuanjia'");
    target.viewpager_zhuanjia = finder.castView(view, R.id.viewpager_zhuanjia, "field 'viewpager_zhuanjia'");
    view = finder.findRequiredView(source, R.id.include_listview_headtitle, "field 'news_head'");
    target.news_head = finder.castView(view, R.id.include_listview_headtitle, "field 'news_head'");
    view = finder.findRequiredView(source, R.id.include_listview_headtitle_sec, "field 'yh_head'");
    target.yh_head = finder.castView(view, R.id.include_listview_headtitle_sec, "field 'yh_head'");
    view = finder.findRequiredView(source, R.id.include_listview_headtitle_three, "field 'xm_head'");
    target.xm_head = finder.castView(view, R.id.include_listview_headtitle_three, "field 'xm_head'");
    // The expert section takes its title and its more label from include_vp_text and
    // include_vp_headright, ids separate from the headtitle and headright ids of the list blocks.
    view = finder.findRequiredView(source, R.id.include_vp_text, "field 'zj_head'");
    target.zj_head = finder.castView(view, R.id.include_vp_text, "field 'zj_head'");
    view = finder.findRequiredView(source, R.id.include_vp_headright, "field 'zj_more'");
    target.zj_more = finder.castView(view, R.id.include_vp_headright, "field 'zj_more'");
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
    view = finder.findRequiredView(source, R.id.include_zhuanjia_btnzixun, "field 'include_zhuanjia_btnzixun'");
    target.include_zhuanjia_btnzixun = finder.castView(view, R.id.include_zhuanjia_btnzixun, "field 'include_zhuanjia_btnzixun'");
    view = finder.findRequiredView(source, R.id.include_zhuanjia_btntel, "field 'include_zhuanjia_btntel'");
    target.include_zhuanjia_btntel = finder.castView(view, R.id.include_zhuanjia_btntel, "field 'include_zhuanjia_btntel'");
    // head_text_name is a header outside the included list blocks; it is required too, so the
    // layout must contain it.
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'head'");
    target.head = finder.castView(view, R.id.head_text_name, "field 'head'");
    view = finder.findRequiredView(source, R.id.zhuanjia_item_more, "field 'zhuanjia_item_more'");
    target.zhuanjia_item_more = finder.castView(view, R.id.zhuanjia_item_more, "field 'zhuanjia_item_more'");
    view = finder.findRequiredView(source, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
    target.include_yuyue_headright = finder.castView(view, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
  }

  /**
   * Clears each field that bind assigned, so the target stops referencing views that outlive their
   * layout; after this, any access to those fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.searchEditText = null;
    target.Recy_hot = null;
    target.view_news_ser = null;
    target.view_yh_ser = null;
    target.view_zj_ser = null;
    target.view_hot_ser = null;
    target.view_xm_ser = null;
    target.view_yuyue_ser = null;
    target.view_bottom_ser = null;
    target.include_yy_spinner = null;
    target.recy_news = null;
    target.recy_youhui = null;
    target.recy_xm = null;
    target.include_listview_more = null;
    target.include_listview_more_sec = null;
    target.yh_right = null;
    target.xm_right = null;
    target.news_right = null;
    target.viewpager_zhuanjia = null;
    target.news_head = null;
    target.yh_head = null;
    target.xm_head = null;
    target.zj_head = null;
    target.zj_more = null;
    target.user_yuyue_name = null;
    target.user_yuyue_tel = null;
    target.user_yuyue_time = null;
    target.include_yy_submit = null;
    target.include_yy_clear = null;
    target.include_zhuanjia_btnzixun = null;
    target.include_zhuanjia_btntel = null;
    target.head = null;
    target.zhuanjia_item_more = null;
    target.include_yuyue_headright = null;
  }
}
