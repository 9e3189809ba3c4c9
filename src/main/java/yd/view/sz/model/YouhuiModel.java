/*
 * Contract for fetching Youhui data by ksid, flag and page, answered through an OnYouhuiLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnYouhuiLintener;

public interface YouhuiModel {
    void getYouhui(OnYouhuiLintener lintener, String ksid, String flag, int page);
}
