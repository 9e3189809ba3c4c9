/*
 * Connects each @Bind field of News_Activity to its view in the source. bind looks up every id,
 * casts the view to the field's type and assigns it. unbind sets the same fields back to null.
 * bind has to run after the layout is inflated, so that every id can be found.
 */
package yd.view.sz.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import yd.view.sz.R;
import yd.view.sz.view.ExpandFooterView;
import yd.view.sz.view.ExpandHeaderView;

public class News_Activity$$ViewBinder<T extends News_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description if the id is absent. castView checks
   * that the view matches the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_ibtn_menu, "field 'headMenu'");
    target.headMenu = finder.castView(view, R.id.head_ibtn_menu, "field 'headMenu'");
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'headName'");
    target.headName = finder.castView(view, R.id.head_text_name, "field 'headName'");
    view = finder.findRequiredView(source, R.id.recy_header_newslist, "field 'recyheader'");
    target.recyheader = finder.castView(view, R.id.recy_header_newslist, "field 'recyheader'");
    view = finder.findRequiredView(source, R.id.recy_footer_newslist, "field 'recyFooter'");
    target.recyFooter = finder.castView(view, R.id.recy_footer_newslist, "field 'recyFooter'");
    view = finder.findRequiredView(source, R.id.pullable_recyid_newslist, "field 'Recy_Newslist'");
    target.Recy_Newslist = finder.castView(view, R.id.pullable_recyid_newslist, "field 'Recy_Newslist'");
    view = finder.findRequiredView(source, R.id.view_vp_newslist, "field 'view_vp_newslist'");
    // The field is declared as a plain View, so it is assigned without a cast.
    target.view_vp_newslist = view;
    view = finder.findRequiredView(source, R.id.include_xmzd_fvp, "field 'include_xmzd_fvp'");
    target.include_xmzd_fvp = finder.castView(view, R.id.include_xmzd_fvp, "field 'include_xmzd_fvp'");
  }

  /**
   * Clears the same seven fields that bind set, so the target no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.headMenu = null;
    target.headName = null;
    target.recyheader = null;
    target.recyFooter = null;
    target.Recy_Newslist = null;
    target.view_vp_newslist = null;
    target.include_xmzd_fvp = null;
  }
}
