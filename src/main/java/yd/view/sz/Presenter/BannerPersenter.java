/*
 * Declares the banner request, parameterized by type id and page number.
 */
package yd.view.sz.Presenter;

public interface BannerPersenter {
    void getBanner(final String typeid, final int PageNum);
}
