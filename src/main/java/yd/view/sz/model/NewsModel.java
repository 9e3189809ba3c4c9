/*
 * Contract for a paged News fetch by ksid plus an unpaged variant, both answered through one
 * OnNewsLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnNewsLintener;

public interface NewsModel {
    void getNews(OnNewsLintener lintener, String ksid, int page);

    void getNews_Images(OnNewsLintener lintener, String ksid);
}
