/*
 * Connects the views of Fragment_xmjb's layout to its fields, and later releases them. bind looks
 * up each id in the source view, casts it to the field's declared type and assigns it; unbind
 * nulls the same seven fields so the fragment stops holding the view tree.
 */
package yd.view.sz.fragment;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

public class Fragment_xmjb$$ViewBinder<T extends Fragment_xmjb> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error message raised when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.include_spinner1, "field 'spinner_ks'");
    target.spinner_ks = finder.castView(view, R.id.include_spinner1, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.include_spinner2, "field 'spinner_fl'");
    target.spinner_fl = finder.castView(view, R.id.include_spinner2, "field 'spinner_fl'");
    view = finder.findRequiredView(source, R.id.include_spinner3, "field 'spinner_time'");
    target.spinner_time = finder.castView(view, R.id.include_spinner3, "field 'spinner_time'");
    view = finder.findRequiredView(source, R.id.pullable_recyid, "field 'pullableRecyid'");
    target.pullableRecyid = finder.castView(view, R.id.pullable_recyid, "field 'pullableRecyid'");
    view = finder.findRequiredView(source, R.id.recy_footer, "field 'Footer'");
    target.Footer = finder.castView(view, R.id.recy_footer, "field 'Footer'");
    view = finder.findRequiredView(source, R.id.recy_header, "field 'Header'");
    target.Header = finder.castView(view, R.id.recy_header, "field 'Header'");
    // view_botm is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_botm_recy, "field 'view_botm'");
    target.view_botm = view;
  }

  @Override
  public void unbind(T target) {
    // Each field bound in bind is cleared here; a field added to one method must be added to the
    // other.
    target.spinner_ks = null;
    target.spinner_fl = null;
    target.spinner_time = null;
    target.pullableRecyid = null;
    target.Footer = null;
    target.Header = null;
    target.view_botm = null;
  }
}
