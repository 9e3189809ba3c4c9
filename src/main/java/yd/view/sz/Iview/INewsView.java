/*
 * View contract receiving News through two setters, one per request kind, plus loading and error.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.News;

public interface INewsView {
    void showLoading();
    void hideLoading();
    void showError();
    void setNews(News news);
    void setNews_Images(News news);
}
