/*
 * Declares the request for Anli data by type id and page number.
 */
package yd.view.sz.Presenter;

public interface AnliPersenter {
    void getAnli(String typeid, final int PageNum);
}
