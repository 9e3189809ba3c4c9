/*
 * Declares a paged news request and a separate image request keyed by type id.
 */
package yd.view.sz.Presenter;

public interface NewsPersenter {
    void getNews(String typeid, final int PageNum);
    void getNews_Images(String typeid);
}
