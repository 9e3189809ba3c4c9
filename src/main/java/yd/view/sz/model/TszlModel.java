/*
 * Contract for fetching Tszl data by page number alone, answered through an OnTszlLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnTszlLintener;

public interface TszlModel {
    void getTszl(OnTszlLintener lintener, int page);
}
