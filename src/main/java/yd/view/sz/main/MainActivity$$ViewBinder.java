/*
 * Looks up eleven of MainActivity's views by id in a source and stores each one in its field, and
 * makes three header buttons call close, share and open_menu on the activity. bind needs the
 * activity's layout to be in place, because every lookup is required; unbind clears the same
 * eleven fields.
 */
package yd.view.sz.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import yd.view.sz.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the quoted field or method when the id is
   * absent from source, so every listed view must exist in the layout; castView then converts the
   * view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_ibtn_left, "field 'IbtnLeft' and method 'close'");
    target.IbtnLeft = finder.castView(view, R.id.head_ibtn_left, "field 'IbtnLeft'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap runs close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.head_ibtn_fx, "field 'IbtnFx' and method 'share'");
    target.IbtnFx = finder.castView(view, R.id.head_ibtn_fx, "field 'IbtnFx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.head_ibtn_menu, "field 'IbtnMenu' and method 'open_menu'");
    target.IbtnMenu = finder.castView(view, R.id.head_ibtn_menu, "field 'IbtnMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.open_menu();
      }
    });
    // From here on only fields are set; these views get no click listener from this binder.
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'TextName'");
    target.TextName = finder.castView(view, R.id.head_text_name, "field 'TextName'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragment_container'");
    target.fragment_container = finder.castView(view, R.id.fragment_container, "field 'fragment_container'");
    view = finder.findRequiredView(source, R.id.tab_rb_1, "field 'tabRb1'");
    target.tabRb1 = finder.castView(view, R.id.tab_rb_1, "field 'tabRb1'");
    view = finder.findRequiredView(source, R.id.tab_rb_2, "field 'tabRb2'");
    target.tabRb2 = finder.castView(view, R.id.tab_rb_2, "field 'tabRb2'");
    view = finder.findRequiredView(source, R.id.tab_rb_3, "field 'tabRb3'");
    target.tabRb3 = finder.castView(view, R.id.tab_rb_3, "field 'tabRb3'");
    view = finder.findRequiredView(source, R.id.tab_rb_5, "field 'tabRb5'");
    target.tabRb5 = finder.castView(view, R.id.tab_rb_5, "field 'tabRb5'");
    view = finder.findRequiredView(source, R.id.tab_rg_menu, "field 'tabRgMenu'");
    target.tabRgMenu = finder.castView(view, R.id.tab_rg_menu, "field 'tabRgMenu'");
    view = finder.findRequiredView(source, R.id.main_zxbtn, "field 'mainZxbtn'");
    target.mainZxbtn = finder.castView(view, R.id.main_zxbtn, "field 'mainZxbtn'");
  }

  /**
   * Only the references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.IbtnLeft = null;
    target.IbtnFx = null;
    target.IbtnMenu = null;
    target.TextName = null;
    target.fragment_container = null;
    target.tabRb1 = null;
    target.tabRb2 = null;
    target.tabRb3 = null;
    target.tabRb5 = null;
    target.tabRgMenu = null;
    target.mainZxbtn = null;
  }
}
