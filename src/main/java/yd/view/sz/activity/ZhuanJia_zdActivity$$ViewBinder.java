/*
 * Copies views from a layout into the fields of a ZhuanJia_zdActivity and later clears them. bind
 * looks up each id in the source through the ButterKnife finder, casts the view to the field's
 * declared type and stores it on the target; unbind sets the same twenty-seven fields back to
 * null. The activity's fields hold views only between the two calls, so bind has to run after the
 * layout is set and before any field is read.
 */
package yd.view.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

/**
 * The type parameter lets one binder serve ZhuanJia_zdActivity or any subclass, because every
 * assignment touches only fields declared on ZhuanJia_zdActivity.
 */
public class ZhuanJia_zdActivity$$ViewBinder<T extends ZhuanJia_zdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws, naming the quoted field, when the id is
   * absent from source. A layout missing any of these ids therefore stops binding at that point
   * and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view into the matching
    // castView call.
    View view;
    // The quoted text only describes the field in error messages. The cast on the next line checks
    // against the field's declared type, so a view of another class fails there rather than here.
    view = finder.findRequiredView(source, R.id.zjzd_puallscrollview, "field 'pullableScrollView'");
    target.pullableScrollView = finder.castView(view, R.id.zjzd_puallscrollview, "field 'pullableScrollView'");
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'head_text_name'");
    target.head_text_name = finder.castView(view, R.id.head_text_name, "field 'head_text_name'");
    view = finder.findRequiredView(source, R.id.zj_zd_img, "field 'zjZdImg'");
    target.zjZdImg = finder.castView(view, R.id.zj_zd_img, "field 'zjZdImg'");
    view = finder.findRequiredView(source, R.id.zjzd_line_name, "field 'zjzdLineName'");
    target.zjzdLineName = finder.castView(view, R.id.zjzd_line_name, "field 'zjzdLineName'");
    view = finder.findRequiredView(source, R.id.zjzd_line_zc, "field 'zjzdLineZc'");
    target.zjzdLineZc = finder.castView(view, R.id.zjzd_line_zc, "field 'zjzdLineZc'");
    view = finder.findRequiredView(source, R.id.zjzd_line_gz, "field 'zjzdLineGz'");
    target.zjzdLineGz = finder.castView(view, R.id.zjzd_line_gz, "field 'zjzdLineGz'");
    view = finder.findRequiredView(source, R.id.zjzd_line_xm, "field 'zjzdLineXm'");
    target.zjzdLineXm = finder.castView(view, R.id.zjzd_line_xm, "field 'zjzdLineXm'");
    view = finder.findRequiredView(source, R.id.zjzd_line_jianjie, "field 'zjzdLineJianjie'");
    target.zjzdLineJianjie = finder.castView(view, R.id.zjzd_line_jianjie, "field 'zjzdLineJianjie'");
    view = finder.findRequiredView(source, R.id.zjzd_line_more, "field 'zjzdLineMore'");
    target.zjzdLineMore = finder.castView(view, R.id.zjzd_line_more, "field 'zjzdLineMore'");
    // Several field names differ from their ids, such as spinner_ks for include_yy_spinner; only
    // the id decides which view is found, and ids from included layouts are searched in the same
    // source.
    view = finder.findRequiredView(source, R.id.include_yy_spinner, "field 'spinner_ks'");
    target.spinner_ks = finder.castView(view, R.id.include_yy_spinner, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    target.Recy_botmGridview = finder.castView(view, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    view = finder.findRequiredView(source, R.id.include_listview_headtitle, "field 'listview_headtitle'");
    target.listview_headtitle = finder.castView(view, R.id.include_listview_headtitle, "field 'listview_headtitle'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid, "field 'listview_recy'");
    target.listview_recy = finder.castView(view, R.id.include_listview_recy_listid, "field 'listview_recy'");
    view = finder.findRequiredView(source, R.id.zj_zd_paiban, "field 'zj_zd_paiban'");
    target.zj_zd_paiban = finder.castView(view, R.id.zj_zd_paiban, "field 'zj_zd_paiban'");
    view = finder.findRequiredView(source, R.id.include_listview_xuline, "field 'include_listview_xuline'");
    target.include_listview_xuline = finder.castView(view, R.id.include_listview_xuline, "field 'include_listview_xuline'");
    view = finder.findRequiredView(source, R.id.include_listview_more, "field 'include_listview_more'");
    target.include_listview_more = finder.castView(view, R.id.include_listview_more, "field 'include_listview_more'");
    view = finder.findRequiredView(source, R.id.zj_zd_guanzhu, "field 'zj_zd_guanzhu'");
    target.zj_zd_guanzhu = finder.castView(view, R.id.zj_zd_guanzhu, "field 'zj_zd_guanzhu'");
    view = finder.findRequiredView(source, R.id.zj_zd_paiban_head, "field 'pd_head'");
    target.pd_head = finder.castView(view, R.id.zj_zd_paiban_head, "field 'pd_head'");
    view = finder.findRequiredView(source, R.id.include_listview_headright, "field 'list_right'");
    target.list_right = finder.castView(view, R.id.include_listview_headright, "field 'list_right'");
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
    view = finder.findRequiredView(source, R.id.zj_zd_yuyue, "field 'zj_zd_yuyue'");
    target.zj_zd_yuyue = finder.castView(view, R.id.zj_zd_yuyue, "field 'zj_zd_yuyue'");
    view = finder.findRequiredView(source, R.id.zj_zd_zixun, "field 'zj_zd_zixun'");
    target.zj_zd_zixun = finder.castView(view, R.id.zj_zd_zixun, "field 'zj_zd_zixun'");
    view = finder.findRequiredView(source, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
    target.include_yuyue_headright = finder.castView(view, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
  }

  /**
   * Drops every reference that bind set, so any of these fields read afterwards is null. Listeners
   * and adapters already attached to the views are left as they are.
   */
  @Override public void unbind(T target) {
    target.pullableScrollView = null;
    target.head_text_name = null;
    target.zjZdImg = null;
    target.zjzdLineName = null;
    target.zjzdLineZc = null;
    target.zjzdLineGz = null;
    target.zjzdLineXm = null;
    target.zjzdLineJianjie = null;
    target.zjzdLineMore = null;
    target.spinner_ks = null;
    target.Recy_botmGridview = null;
    target.listview_headtitle = null;
    target.listview_recy = null;
    target.zj_zd_paiban = null;
    target.include_listview_xuline = null;
    target.include_listview_more = null;
    target.zj_zd_guanzhu = null;
    target.pd_head = null;
    target.list_right = null;
    target.user_yuyue_name = null;
    target.user_yuyue_tel = null;
    target.user_yuyue_time = null;
    target.include_yy_submit = null;
    target.include_yy_clear = null;
    target.zj_zd_yuyue = null;
    target.zj_zd_zixun = null;
    target.include_yuyue_headright = null;
  }
}
