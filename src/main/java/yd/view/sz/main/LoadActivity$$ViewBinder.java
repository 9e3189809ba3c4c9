/*
 * Looks up load_viewpager in the source and assigns it to the target's load_Viewpager field on
 * bind, failing if the view is missing, and clears that field on unbind.
 */
package yd.view.sz.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

public class LoadActivity$$ViewBinder<T extends LoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_viewpager, "field 'load_Viewpager'");
    target.load_Viewpager = finder.castView(view, R.id.load_viewpager, "field 'load_Viewpager'");
  }

  @Override public void unbind(T target) {
    target.load_Viewpager = null;
  }
}
