/*
 * Declares a keyword search request and a parameterless hot-entries request.
 */
package yd.view.sz.Presenter;

public interface SearchPersenter {
    void getSearch(String Keyword);
    void getHot();
}
