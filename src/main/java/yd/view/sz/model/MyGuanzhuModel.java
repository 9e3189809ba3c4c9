/*
 * Contract for a paged fetch keyed by type and uid, answered through an OnMyGuanzhuLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnMyGuanzhuLintener;

public interface MyGuanzhuModel {
    void getGuanzhu(OnMyGuanzhuLintener lintener, String type, String uid, int page);
}
