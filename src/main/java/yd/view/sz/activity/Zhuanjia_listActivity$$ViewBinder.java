/*
 * Binds the nine view fields of the expert list activity to their layout views, and clears them
 * again. bind looks each id up in the source with findRequiredView and casts the result to the
 * field's declared type with castView. unbind sets every one of those fields back to null.
 */
package yd.view.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

public class Zhuanjia_listActivity$$ViewBinder<T extends Zhuanjia_listActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the field description
    // string is what its error message names.
    view = finder.findRequiredView(source, R.id.include_spinner1, "field 'spinner_ks'");
    target.spinner_ks = finder.castView(view, R.id.include_spinner1, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.include_spinner2, "field 'spinner_fl'");
    target.spinner_fl = finder.castView(view, R.id.include_spinner2, "field 'spinner_fl'");
    view = finder.findRequiredView(source, R.id.include_spinner3, "field 'spinner_time'");
    target.spinner_time = finder.castView(view, R.id.include_spinner3, "field 'spinner_time'");
    view = finder.findRequiredView(source, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    target.Recy_botmGridview = finder.castView(view, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    view = finder.findRequiredView(source, R.id.pullable_recyid_zjlist, "field 'pullableRecyid'");
    target.pullableRecyid = finder.castView(view, R.id.pullable_recyid_zjlist, "field 'pullableRecyid'");
    view = finder.findRequiredView(source, R.id.recy_header_zjlist, "field 'Header'");
    target.Header = finder.castView(view, R.id.recy_header_zjlist, "field 'Header'");
    view = finder.findRequiredView(source, R.id.recy_footer_zjlist, "field 'Footer'");
    target.Footer = finder.castView(view, R.id.recy_footer_zjlist, "field 'Footer'");
    view = finder.findRequiredView(source, R.id.view_botm_recy_zjlist, "field 'view_botm'");
    // No castView call here, because view_botm is declared as a plain View.
    target.view_botm = view;
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'head'");
    target.head = finder.castView(view, R.id.head_text_name, "field 'head'");
  }

  /**
   * Nulls every field bound above, so the activity no longer holds references to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.spinner_ks = null;
    target.spinner_fl = null;
    target.spinner_time = null;
    target.Recy_botmGridview = null;
    target.pullableRecyid = null;
    target.Header = null;
    target.Footer = null;
    target.view_botm = null;
    target.head = null;
  }
}
