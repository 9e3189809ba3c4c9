/*
 * Contract for fetching Zhuanjia data by ksid, uid and page, answered through an
 * OnZhuanjiaLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnZhuanjiaLintener;

public interface ZhuanjiaModel {
    void getZhuanjia(OnZhuanjiaLintener lintener, String ksid, String uid, int page);
}
