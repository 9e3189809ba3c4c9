/*
 * Contract for fetching Anli data by ksid and page, answered through an OnAnliLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnAnliLintener;

public interface AnliModel {
    void getAnli(OnAnliLintener lintener, String ksid, int page);
}
