/*
 * Connects Xmjb_Activity's annotated view fields to views looked up by id, and clears them again.
 * bind fetches each view with findRequiredView, whose text argument names the field in the error
 * raised when the id is absent. castView then converts the view to the field's declared type.
 * unbind sets the same nine fields back to null, so the activity stops referencing them.
 */
package yd.view.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

public class Xmjb_Activity$$ViewBinder<T extends yd.view.sz.activity.Xmjb_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_spinner1, "field 'spinner_ks'");
    target.spinner_ks = finder.castView(view, R.id.include_spinner1, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.include_spinner2, "field 'spinner_fl'");
    target.spinner_fl = finder.castView(view, R.id.include_spinner2, "field 'spinner_fl'");
    view = finder.findRequiredView(source, R.id.include_spinner3, "field 'spinner_time'");
    target.spinner_time = finder.castView(view, R.id.include_spinner3, "field 'spinner_time'");
    view = finder.findRequiredView(source, R.id.pullable_recyid, "field 'pullableRecyid'");
    target.pullableRecyid = finder.castView(view, R.id.pullable_recyid, "field 'pullableRecyid'");
    view = finder.findRequiredView(source, R.id.recy_header, "field 'Header'");
    target.Header = finder.castView(view, R.id.recy_header, "field 'Header'");
    view = finder.findRequiredView(source, R.id.recy_footer, "field 'Footer'");
    target.Footer = finder.castView(view, R.id.recy_footer, "field 'Footer'");
    // view_botm and view_head_youhui are plain View fields, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_botm_recy, "field 'view_botm'");
    target.view_botm = view;
    view = finder.findRequiredView(source, R.id.view_head_youhui, "field 'view_head_youhui'");
    target.view_head_youhui = view;
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'head'");
    target.head = finder.castView(view, R.id.head_text_name, "field 'head'");
  }

  /**
   * Each field bound in bind is cleared here, so a field added to one method has to be added to
   * the other as well.
   */
  @Override public void unbind(T target) {
    target.spinner_ks = null;
    target.spinner_fl = null;
    target.spinner_time = null;
    target.pullableRecyid = null;
    target.Header = null;
    target.Footer = null;
    target.view_botm = null;
    target.view_head_youhui = null;
    target.head = null;
  }
}
