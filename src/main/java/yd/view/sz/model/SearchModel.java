/*
 * Contract for a keyword search and a hot-list fetch with no arguments, both sharing one
 * OnSearchLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnSearchLintener;

public interface SearchModel {
    void getSearch(OnSearchLintener lintener, String keyword);

    void getHot(OnSearchLintener lintener);
}
