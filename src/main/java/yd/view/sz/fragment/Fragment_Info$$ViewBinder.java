/*
 * Connects seven views in an inflated Fragment_Info layout to that fragment's package-visible
 * fields; ButterKnife.bind hands the work to this class. bind looks each id up as a required view,
 * which throws and names the quoted field when the id is absent, then casts the view to the
 * field's type. unbind nulls the same seven fields, so the fragment holds no view references once
 * it is unbound.
 */
package yd.view.sz.fragment;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

public class Fragment_Info$$ViewBinder<T extends yd.view.sz.fragment.Fragment_Info> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view: look the id up in source, then cast it to the target
    // field's declared type. A view of the wrong type fails with an error that names the field.
    view = finder.findRequiredView(source, R.id.info_grid_RecyclerView, "field 'info_grid'");
    target.info_grid = finder.castView(view, R.id.info_grid_RecyclerView, "field 'info_grid'");
    view = finder.findRequiredView(source, R.id.info_list_RecyclerView1, "field 'list_RecyclerView1'");
    target.list_RecyclerView1 = finder.castView(view, R.id.info_list_RecyclerView1, "field 'list_RecyclerView1'");
    view = finder.findRequiredView(source, R.id.info_list_RecyclerView2, "field 'list_RecyclerView2'");
    target.list_RecyclerView2 = finder.castView(view, R.id.info_list_RecyclerView2, "field 'list_RecyclerView2'");
    view = finder.findRequiredView(source, R.id.user_info_lychick, "field 'user_info_lychick'");
    target.user_info_lychick = finder.castView(view, R.id.user_info_lychick, "field 'user_info_lychick'");
    // The descriptions name fields rather than ids, so setting_tx feeds tx, and setting_textinfo
    // feeds text_name.
    view = finder.findRequiredView(source, R.id.setting_tx, "field 'tx'");
    target.tx = finder.castView(view, R.id.setting_tx, "field 'tx'");
    view = finder.findRequiredView(source, R.id.setting_textinfo2, "field 'text_vs'");
    target.text_vs = finder.castView(view, R.id.setting_textinfo2, "field 'text_vs'");
    view = finder.findRequiredView(source, R.id.setting_textinfo, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.setting_textinfo, "field 'text_name'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView, after which any fragment code reaching these
   * fields gets null.
   */
  @Override public void unbind(T target) {
    target.info_grid = null;
    target.list_RecyclerView1 = null;
    target.list_RecyclerView2 = null;
    target.user_info_lychick = null;
    target.tx = null;
    target.text_vs = null;
    target.text_name = null;
  }
}
