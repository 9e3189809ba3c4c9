/*
 * Contract for fetching Banner data by ksid and page, answered through an OnBannerLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnBannerLintener;

public interface BannerModel {
    void getBanner(OnBannerLintener lintener, String ksid, int page);
}
